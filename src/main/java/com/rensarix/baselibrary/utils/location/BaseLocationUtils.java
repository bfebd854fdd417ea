/*
 * Holds the state and helpers that location subclasses share: the per-request context, listener
 * and scene tag, a fixed update interval, a GPS check, opening the system location settings, reads
 * of cached coordinates and preference strings, and a coordinate conversion. Every helper catches
 * its own exceptions and returns null, false or an empty string, or does nothing, instead of
 * throwing.
 */
package com.rensarix.baselibrary.utils.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.Base;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.rensarix.baselibrary.utils.StringUtils;

public class BaseLocationUtils extends Base {

    public static final String TAG = "BaseLocationUtils";

    public static final String CUR_CITY_ID_KEY = "Config_gps_cur_City_Id";
    public static final String CUR_CITY_ID_ALT_KEY = "Config_gps_cur_CityId";
    public static final String LNG_KEY = "Config_Gps_lng";
    public static final String LAT_KEY = "Config_Gps_lat";

    public interface OnMyLocationListener {
        void onLocationResult(LocationModel locationModel);
    }

    /**
     * A subclass overwrites these on each new request, so callbacks reach only the latest
     * request's listener and tag.
     */
    protected Context context;
    protected OnMyLocationListener listener;
    protected String sceneTag;

    protected final int intervalMillis = 5000;

    /**
     * Any failure, including a null context, reports GPS as off.
     */
    public boolean isGpsEnabled(Context context) {
        try {
            LocationManager locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    public void openLocationSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the stored string unchanged; it returns null when the context is null, the key is
     * absent or the read throws.
     */
    public String getCachedLatitude(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return getBaseSpUtil(context).getString(LAT_KEY, null);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCachedLongitude(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return getBaseSpUtil(context).getString(LNG_KEY, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty key, a null context or a failed read all give "" rather than defaultValue.
     */
    public String getStringFromSp(Context mContext, String keyName, String defaultValue) {
        if (StringUtils.isEmptyText(keyName) || mContext == null) {
            return "";
        }
        try {
            return BaseSPUtil.readString(getBaseSharedPreferences(mContext), keyName, defaultValue);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The parameters are latitude then longitude, but the model receives longitude then latitude.
     * Traced with lat 0 and lng 0: z is 0 and theta is 0.000003, so the result is longitude 0.0065
     * and latitude 0.006.
     */
    public LocationModel convertToBaidu(double lat, double lng) {
        try {
            double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
            double x = lng, y = lat;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            double bd_lon = z * Math.cos(theta) + 0.0065;
            double bd_lat = z * Math.sin(theta) + 0.006;
            return new LocationModel(bd_lon, bd_lat);
        } catch (Exception e) {
            Logger.e(TAG, "gaoDeToBaidu  : " + e.getMessage());
        }
        return null;
    }
}
