package com.sylavel.pdl.mvp.ui.adapter;

/**
 * Injection factory that builds a BorrowAdapter and passes it through the members injector.
 */
public final class BorrowAdapterFactory implements a.a.a_2 {
    private final a.a_2<BorrowAdapter> membersInjector;

    @Override
    public Object b() {
        return provide();
    }

    public BorrowAdapterFactory(a.a_2<BorrowAdapter> membersInjector) {
        // This null check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public BorrowAdapter provide() {
        return a.a.b_2.a(membersInjector, new BorrowAdapter());
    }

    public static a.a.a_2<BorrowAdapter> create(a.a_2<BorrowAdapter> membersInjector) {
        return new BorrowAdapterFactory(membersInjector);
    }
}
