/*
 * Holds the APP instance and exposes its application context rather than the APP object itself.
 */
package com.sylavel.pdl.di.module;

import android.content.Context;

import com.sylavel.pdl.APP;

public class ApplicationModule {

    private APP app;

    public ApplicationModule(APP app){
        this.app = app;
    }

    /**
     * Throws NullPointerException if the module was built with a null app.
     */
    public Context getContext(){
        return app.getApplicationContext();
    }

}
