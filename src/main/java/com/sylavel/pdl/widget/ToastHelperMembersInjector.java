package com.sylavel.pdl.widget;

import com.sylavel.pdl.mvp.ui.adapter.ListDialogAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ToastHelper. Each injection assigns adapterProvider.get() to the
 * adapter field.
 */
public final class ToastHelperMembersInjector implements MembersInjector<ToastHelper> {
    private final Provider<ListDialogAdapter> adapterProvider;

    public ToastHelperMembersInjector(Provider<ListDialogAdapter> adapterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ToastHelper> create(Provider<ListDialogAdapter> adapterProvider) {
        return new ToastHelperMembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(ToastHelper instance) {
        // Fails fast on a null target instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.adapter = adapterProvider.get();
    }

}
