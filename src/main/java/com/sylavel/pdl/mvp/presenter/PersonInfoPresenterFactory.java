package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

/**
 * Builds PersonInfoPresenter from a provider for its user API.
 */
public final class PersonInfoPresenterFactory implements a.a.a_2 {
    private final a.a_2<PersonInfoPresenter> membersInjector;
    private final javax.a.a_2<ApiDataModel> userApiProvider;

    public PersonInfoPresenterFactory(
        a.a_2<PersonInfoPresenter> membersInjector,
        javax.a.a_2<ApiDataModel> userApiProvider) {
        // Asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    public PersonInfoPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector, new PersonInfoPresenter(userApiProvider.b()));
    }

    public static a.a.a_2<PersonInfoPresenter> create(
        a.a_2<PersonInfoPresenter> membersInjector,
        javax.a.a_2<ApiDataModel> userApiProvider) {
        return new PersonInfoPresenterFactory(membersInjector, userApiProvider);
    }
}
