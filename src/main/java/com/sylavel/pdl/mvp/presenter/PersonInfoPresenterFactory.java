/*
 * Builds a new PersonInfoPresenter on each get from the user API Provider and runs the members
 * injector on it before returning it; create wraps the constructor.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

public final class PersonInfoPresenterFactory implements dagger.internal.Factory<PersonInfoPresenter> {
    private final dagger.MembersInjector<PersonInfoPresenter> membersInjector;
    private final javax.inject.Provider<ApiDataModel> userApiProvider;

    public PersonInfoPresenterFactory(
        dagger.MembersInjector<PersonInfoPresenter> membersInjector,
        javax.inject.Provider<ApiDataModel> userApiProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider fails at the
        // first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public PersonInfoPresenter get() {
        return newInstance();
    }

    public PersonInfoPresenter newInstance() {
        // injectMembers hands back the same instance after injecting it.
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new PersonInfoPresenter(userApiProvider.get()));
    }

    public static dagger.internal.Factory<PersonInfoPresenter> create(
        dagger.MembersInjector<PersonInfoPresenter> membersInjector,
        javax.inject.Provider<ApiDataModel> userApiProvider) {
        // Equivalent to calling the constructor directly.
        return new PersonInfoPresenterFactory(membersInjector, userApiProvider);
    }
}
