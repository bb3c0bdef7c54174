/*
 * Both methods return objects taken from each class's static getInstance rather than constructing
 * new ones. providePresenter supplies the user session and provideRepository the key-value store.
 */
package com.sylavel.pdl.di.module;

import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public class PresenterModule {

    public UserSessionImpl providePresenter(){
        return UserSessionImpl.getInstance();
    }

    public KeyValueStoreImpl provideRepository(){
        return KeyValueStoreImpl.getInstance();
    }

}
