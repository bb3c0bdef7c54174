package com.sylavel.pdl.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.TempPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void splashAndMainAskOnceAndTheBackgroundUpdatesFollow() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before launch, because the screens register their listeners
        // while starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppHarness.server();
        AppHarness.launch();
        // The background listener is registered once. The two LocationHelper listeners are one
        // each from the splash and Main screens.
        AppHarness.waitUntil("the background updates", () -> count(locations, BackgroundLocation.class) == 1);
        assertEquals(2, count(locations, LocationHelper.class));

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.59);
        here.setLongitude(114.3);
        // The fix goes to every listener registered for the network provider.
        locations.simulateLocation(here);
        // Coordinates are stored as decimal strings, so 30.59 reads back as "30.59".
        AppHarness.waitUntil("the location saved", () -> "30.59".equals(TempPreferences.getInstance(app).getString("latitude")));
        assertEquals("114.3", TempPreferences.getInstance(app).getString("longitude"));
        // the one-time requests are done, the background one stays
        assertEquals(0, count(locations, LocationHelper.class));
        assertEquals(1, count(locations, BackgroundLocation.class));
    }

    /**
     * isInstance also counts subclasses of the given class.
     */
    private static int count(ShadowLocationManager locations, Class<?> kind) {
        int n = 0;
        for (LocationListener l : locations.getLocationUpdateListeners()) {
            if (kind.isInstance(l)) n++;
        }
        return n;
    }
}
