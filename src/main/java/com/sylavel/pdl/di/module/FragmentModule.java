/*
 * Both getters return the fragment's current host activity. They give null while the fragment is
 * not attached to an activity.
 */
package com.sylavel.pdl.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment){
        this.fragment = fragment;
    }

    public Context getContext(){
        return fragment.getActivity();
    }

    public Activity getActivity(){
        return fragment.getActivity();
    }

}
