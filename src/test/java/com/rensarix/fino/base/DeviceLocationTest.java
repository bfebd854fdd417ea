/*
 * Grants fine location and gives the shadow LocationManager a GPS fix. It then starts a request
 * through MyLocationUtils and waits until the listener receives a LocationModel. It checks the
 * listener's coordinates against the fix within 1e-6, and checks that MyLocationUtils then returns
 * them as strings.
 */
package com.rensarix.fino.base;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.rensarix.baselibrary.utils.location.LocationModel;
import com.rensarix.fino.base.utils.MyLocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B15: a location request reports the device's fix to the caller and keeps it for the request headers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {

    @Test
    public void fixReachesTheListenerAndTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before any request starts, so the request runs with fine
        // location held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // Gives the shadow location manager this fix before the request is made.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        AtomicReference<LocationModel> got = new AtomicReference<>();
        // init is called on the singleton before startLocation, with the same application context.
        MyLocationUtils.getInstance().init(app);
        MyLocationUtils.getInstance().startLocation(app, got::set, "test");
        BaseJobsSupport.await(() -> got.get() != null);

        assertEquals(121.4737, got.get().getLongitude(), 1e-6);
        assertEquals(31.2304, got.get().getLatitude(), 1e-6);
        // The getters return strings; 121.4737 is expected back exactly as "121.4737", with no
        // padding or rounding.
        assertEquals("121.4737", MyLocationUtils.getInstance().getLongitude(app));
        assertEquals("31.2304", MyLocationUtils.getInstance().getLatitude(app));
    }
}
