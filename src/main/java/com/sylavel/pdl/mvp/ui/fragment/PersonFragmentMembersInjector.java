/*
 * Dagger member injector for PersonFragment. It copies a UserSessionImpl and a KeFuPresenter from
 * their providers into the fragment's fields.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.KeFuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragmentMembersInjector implements MembersInjector<PersonFragment> {
    private final Provider<UserSessionImpl> userSessionProvider;
    private final Provider<KeFuPresenter> presenterProvider;

    /**
     * The providers are only checked by assert, which does not run unless assertions are enabled.
     */
    public PersonFragmentMembersInjector(Provider<UserSessionImpl> userSessionProvider, Provider<KeFuPresenter> presenterProvider) {
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonFragment> create(Provider<UserSessionImpl> userSessionProvider, Provider<KeFuPresenter> presenterProvider) {
        return new PersonFragmentMembersInjector(userSessionProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PersonFragment instance) {
        // A null target is refused at once, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether the fragment shares instances depends on
        // their scope.
        instance.userSession = this.userSessionProvider.get();
        instance.keFuPresenter = this.presenterProvider.get();
    }
}
