/*
 * Checks the place picker that the pickLocation web action opens. The test grants location
 * permission and plants a GPS last-known fix and three geocoder addresses. It then builds the
 * picker from the intent the action started. The picker must centre its map on the fix and list
 * the nearby addresses. When the right-hand title text is tapped, it must send the chosen place
 * back as a pickLocation event and close. NearbyGeocoder replaces the platform geocoder for this
 * class through @Config.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.flow.activity.AddLocationActivity;
import com.rensarix.fino.flow.provider.LocationAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** F4: pick a place around the device's location for a web form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddLocationTest.NearbyGeocoder.class)
public class AddLocationTest {
    @Rule public StubServerRule server = new StubServerRule();

    /** The platform geocoder: the addresses it knows around any point. */
    @Implements(Geocoder.class)
    public static class NearbyGeocoder {
        /**
         * Static so the shadow and the test share it; it outlives a test, which is why the test
         * clears it before filling it.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the point and returns the first maxResults places in insertion order, so
            // maxResults 1 gives only the first; the subList is a view of the shared list.
            return places.subList(0, Math.min(maxResults, places.size()));
        }
    }

    /**
     * Builds an address whose feature name and first address line both carry the place name, at
     * the given coordinates.
     */
    private static Address place(String name, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, "上海市黄浦区" + name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Before
    public void signIn() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
    }

    @Test
    public void placeNearTheFixIsListedAndSentBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the picker can read the planted fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        NearbyGeocoder.places.clear();
        NearbyGeocoder.places.add(place("人民广场", 31.2317, 121.4726));
        NearbyGeocoder.places.add(place("外滩", 31.2400, 121.4900)); // about 1.9 km away: outside the 1000 m search
        NearbyGeocoder.places.add(place("大世界", 31.2330, 121.4790));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new LocationAction().execute(host, new JSParamActionReq("{}", "pickLocation"));
        AddLocationActivity pick = Robolectric.buildActivity(AddLocationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview);
        // Two rows rather than three: the place far from the fix is left out.
        AppTestSupport.waitFor(() -> list.getChildCount() == 2);
        LatLng centre = pick.mBinding.textureMapView.getMap().getCameraPosition().target;
        // The map centre's latitude must match the fix to within 1e-6.
        assertEquals(31.2304, centre.latitude, 1e-6);

        FlowTestSupport.JsEvents js = new FlowTestSupport.JsEvents();
        // The right title text confirms the pick; the events read below come from this click.
        pick.findViewById(com.rensarix.fino.base.R.id.right_text).performClick();
        js.close();
        assertEquals("pickLocation", js.events.get(0).getJsMethodName());
        String json = js.events.get(0).getJsonParam();
        // The first place, with its name and both coordinates, is what goes back to the page.
        assertTrue(json, json.contains("人民广场") && json.contains("31.2317") && json.contains("121.4726"));
        assertTrue(pick.isFinishing());
    }
}
