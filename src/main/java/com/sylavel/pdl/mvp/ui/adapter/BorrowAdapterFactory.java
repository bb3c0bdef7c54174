/*
 * Dagger factory for BorrowAdapter. get delegates to provide, which builds a new adapter with its
 * no-argument constructor and runs the members injector on it before returning, so each call
 * yields a fresh, injected instance.
 */
package com.sylavel.pdl.mvp.ui.adapter;

public final class BorrowAdapterFactory implements dagger.internal.Factory<BorrowAdapter> {
    private final dagger.MembersInjector<BorrowAdapter> membersInjector;

    @Override
    public BorrowAdapter get() {
        return provide();
    }

    public BorrowAdapterFactory(dagger.MembersInjector<BorrowAdapter> membersInjector) {
        // The assert is checked only when Java assertions are enabled; otherwise a null injector
        // is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public BorrowAdapter provide() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BorrowAdapter());
    }

    public static dagger.internal.Factory<BorrowAdapter> create(dagger.MembersInjector<BorrowAdapter> membersInjector) {
        return new BorrowAdapterFactory(membersInjector);
    }
}
