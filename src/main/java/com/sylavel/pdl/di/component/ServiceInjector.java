/*
 * Declares injection entry points for five service-side types. ApplicationComponent implements it
 * by forwarding each argument to a members injector built once at construction.
 */
package com.sylavel.pdl.di.component;

import com.sylavel.pdl.location.LocationStore;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.service.GetuiIntentService;
import com.sylavel.pdl.statistics.UploadBiService;

public interface ServiceInjector {

    void injectListener(ApiClient listener);

    void injectLocationStore(LocationStore locationStore);

    void injectUploadBiService(UploadBiService uploadBiService);

    void injectGetuiIntentService(GetuiIntentService getuiIntentService);

    void injectAuthStateService(AuthStateService authStateService);

}
