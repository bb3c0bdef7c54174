package com.sylavel.pdl.mvp.ui.adapter;

/**
 * Injection factory that builds a ListDialogAdapter and passes it through the members injector.
 */
public final class ListDialogAdapterFactory implements a.a.a_2 {
    private final a.a_2<ListDialogAdapter> membersInjector;

    @Override
    public Object b() {
        return provide();
    }

    public ListDialogAdapterFactory(a.a_2<ListDialogAdapter> membersInjector){
        // This is enforced only when assertions are enabled; otherwise null is accepted.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ListDialogAdapter provide() {
        return a.a.b_2.a(
                membersInjector, new ListDialogAdapter());
    }

    public static a.a.a_2<ListDialogAdapter> create(a.a_2<ListDialogAdapter> membersInjector) {
        return new ListDialogAdapterFactory(membersInjector);
    }
}
