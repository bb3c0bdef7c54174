package com.sylavel.pdl.widget;

import com.sylavel.pdl.mvp.ui.adapter.ListDialogAdapter;

/**
 * The adapter field is filled by ToastHelperMembersInjector. The constructor sets nothing.
 */
public class ToastHelper {

    public ToastHelper() {
    }

    ListDialogAdapter adapter;
}
