/*
 * Dagger factory for ListDialogAdapter. get forwards to provide, which creates a new adapter with
 * its no-argument constructor and runs members injection on it, so each call returns a distinct
 * instance ready for use.
 */
package com.sylavel.pdl.mvp.ui.adapter;

public final class ListDialogAdapterFactory implements dagger.internal.Factory<ListDialogAdapter> {
    private final dagger.MembersInjector<ListDialogAdapter> membersInjector;

    @Override
    public ListDialogAdapter get() {
        return provide();
    }

    public ListDialogAdapterFactory(dagger.MembersInjector<ListDialogAdapter> membersInjector){
        // Enforced only when Java assertions are enabled; otherwise a null injector is kept
        // without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ListDialogAdapter provide() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new ListDialogAdapter());
    }

    public static dagger.internal.Factory<ListDialogAdapter> create(dagger.MembersInjector<ListDialogAdapter> membersInjector) {
        return new ListDialogAdapterFactory(membersInjector);
    }
}
