package com.sylavel.pdl.mvp.model.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ContactLoader on each get() from the activity provider.
 */
public final class ContactLoaderFactory implements Factory<ContactLoader> {

    private final Provider<Activity> activityProvider;

    public ContactLoaderFactory(
            Provider<Activity> activityProvider) {
        // The check only runs with assertions enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public ContactLoader get() {
        return createLoader();
    }

    public ContactLoader createLoader() {
        return new ContactLoader(activityProvider.get());
    }

    public static Factory<ContactLoader> create(
            Provider<Activity> activityProvider) {
        return new ContactLoaderFactory(activityProvider);
    }
}
