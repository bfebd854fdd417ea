/*
 * Keeps the user's chosen business city (id and name) in preferences and falls back to the GPS
 * city id held in the base shared preferences. getBusinessCityWithGPS builds a SelectBusinessCity
 * from the stored values and fills gaps from GPS. getBusinessCity(Context, listener) relies on it,
 * saves the result through setBusinessCity when it came from GPS or nothing complete is stored,
 * and reports to the listener. checkCityGps_Select offers to switch when the GPS city differs from
 * the business city. All callers share the singleton instance and its lazily created SPUtils.
 */
package com.rensarix.fino.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.rensarix.baselibrary.base.city.CityOb;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.model.AddressCode;
import com.rensarix.fino.base.model.SelectBusinessCity;

public class CityUtils extends com.rensarix.baselibrary.base.city.CityUtils {
    public static final String TAG = "CityUtils";
    private static final String Business_City_ID = "Business_City_ID";
    private static final String Business_City_Name = "Business_City_Name";
    /**
     * Created on first getInstance call and shared by every static-style caller, including the
     * calls this class makes to itself.
     */
    private static CityUtils instance;
    /**
     * Built by getSPUtils from the first context passed in; contexts passed later are ignored for
     * preference access.
     */
    private SPUtils spUtils;

    /**
     * Passes busCityId 0, so the overload compares the GPS city against the stored business city
     * id.
     */
    public boolean checkCityGps_Select(final Activity context, final BaseDialogOnClickListener cancelListener, final BaseDialogOnClickListener doListener) {
        return checkCityGps_Select(context, 0, cancelListener, doListener);
    }

    /**
     * Uses the combined stored/GPS city. Success always reports curCityId and curCityName from
     * that first lookup, even when the stored value is left in place.
     */
    public void getBusinessCity(Context mContext, OnCityCallBackListener onCityCallBackListener) {
        try {
            Logger.i(TAG, "initCity  : ");
            SelectBusinessCity businessCity = CityUtils.getInstance().getBusinessCityWithGPS(mContext);
            int curCityId = businessCity == null ? 0 : businessCity.getCityId();
            String curCityName = businessCity == null ? "" : businessCity.getCityName();
            Logger.i(TAG, "initCity  :" + curCityId + "|" + curCityName + "|");
            // An id of 0 or an empty name counts as no city, so onFailed fires and nothing is
            // saved; exceptions below also end in onFailed.
            if (StringUtils.isEmptyText(curCityName) || curCityId == 0) {
                if (onCityCallBackListener != null) {
                    onCityCallBackListener.onFailed();
                }
                return;
            }
            if (businessCity != null) {
                Logger.i(TAG, "initCity  is Gps: " + businessCity.isGps());
            } else {
                Logger.i(TAG, "businessCity  is null: ");
            }
            // A city that came from GPS is saved, so the next lookup finds it as the stored
            // business city.
            if (businessCity != null && businessCity.isGps()) {
                Logger.i(TAG, "initCity save Gps cityId : " + curCityId);
                CityUtils.getInstance().setBusinessCity(mContext, curCityId, curCityName);
                Logger.i(TAG, "initCity  get busCityId: " + CityUtils.getInstance().getCityId(mContext));
            } else {
                Logger.i(TAG, "initCity  : not gps city");
                // Re-reads only the stored values and overwrites them only when incomplete, so a
                // valid user choice is never replaced here.
                businessCity = CityUtils.getInstance().getBusinessCity(mContext);
                if (businessCity == null || StringUtils.isEmptyText(businessCity.getCityName()) || businessCity.getCityId() == 0) {
                    Logger.i(TAG, "initCity  : save business city");
                    CityUtils.getInstance().setBusinessCity(mContext, curCityId, curCityName);
                }
            }
            if (onCityCallBackListener != null) {
                onCityCallBackListener.onSuccess(curCityId, curCityName);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getBusinessCity  : " + e.getMessage());
            if (onCityCallBackListener != null) {
                onCityCallBackListener.onFailed();
            }
        }
    }

    public String getCityName(Context context) {
        // Returns null when no name has been stored.
        return getSPUtils(context).getString(Business_City_Name, null);
    }

    /**
     * Returns true when no dialog is needed: null context, no GPS fix, same city, or no name for
     * the GPS id. Returns false once the dialog is shown, and the outcome then arrives through the
     * listeners.
     */
    public boolean checkCityGps_Select(final Activity context, int busCityId, final BaseDialogOnClickListener cancelListener, final BaseDialogOnClickListener doListener) {
        if (context == null) {
            return true;
        }
        final int gpsCityId = getGpsCityId(context);
        Logger.i(TAG, "checkCityGps_Select  : " + gpsCityId);
        // A non-positive argument means "use the stored business id".
        busCityId = busCityId > 0 ? busCityId : getCityId(context);
        // GPS id 0 means no GPS city is known, so there is nothing to offer.
        if (gpsCityId == 0 || gpsCityId == busCityId) {
            return true;
        }
        final String gpsCityName = getGpsCityName(context, gpsCityId);
        if (StringUtils.isEmptyText(gpsCityName)) {
            return true;
        }
        // Cancel goes straight to cancelListener. Confirm saves the GPS city first and only then
        // calls doListener, so doListener sees the new city.
        DialogUtils.showConfirmDialog(context, null, "系统检测到你在" + gpsCityName + ",是否切换到" + gpsCityName, "取消", cancelListener, "切换", new BaseDialogOnClickListener() {
            @Override
            public void onClick(Dialog dialog, Object data) {
                try {
                    setBusinessCity(context, gpsCityId, gpsCityName);
                    if (doListener != null) {
                        doListener.onClick(dialog, data);
                    }
                } catch (Exception e) {
                    // Failures from saving or from doListener are only logged; the dialog's caller
                    // is not told.
                    Logger.e(TAG, "onClick  : " + e.getMessage());
                }
            }
        }, true);
        return false;
    }

    /**
     * Removes one trailing "市" only when it is the last character. "深圳市" becomes "深圳", "市中心" is
     * unchanged because its "市" is at index 0, not length-1. Null or empty input is returned as
     * is.
     */
    public String getCityName(String cityName) {
        if (StringUtils.isEmptyText(cityName)) {
            return cityName;
        }
        int index = cityName.lastIndexOf("市");
        if (index == cityName.length() - 1) {
            return cityName.substring(0, index);
        }
        return cityName;
    }

    /**
     * Reads stored values only and always marks the result as not GPS. It never returns null;
     * after an exception the object may be partly filled.
     */
    public SelectBusinessCity getBusinessCity(Context context) {
        SelectBusinessCity selectBusinessCity = new SelectBusinessCity();
        try {
            selectBusinessCity.setGps(false);
            selectBusinessCity.setCityId(getCityId(context));
            selectBusinessCity.setCityName(getCityName(context));
        } catch (Exception e) {
            Logger.e(TAG, "getBusinessCity  : " + e.getMessage());
        }
        return selectBusinessCity;
    }

    private String getGpsCityName(Context context, int cityId) {
        // Looks the id up as a string through the inherited getCityName(Context, String), then
        // strips the trailing city suffix.
        String str = getCityName(context, cityId + "");
        return getCityName(str);
    }

    public static CityUtils getInstance() {
        if (instance == null) {
            instance = new CityUtils();
        }
        return instance;
    }

    private SPUtils getSPUtils(Context context) {
        if (spUtils == null) {
            spUtils = new SPUtils(context);
        }
        return spUtils;
    }

    /**
     * Builds province/city/district ids from an area code and its parent record. When the parent
     * has parent_id 0, the parent is the province and the code serves as both city and district.
     * Otherwise the parent's parent is the province and the parent is the city. A non-numeric code
     * throws in Integer.valueOf, is logged, and yields null, as does a missing parent.
     */
    public AddressCode TranAdCode(Context context, String code) {
        if (StringUtils.isEmptyText(code)) {
            return null;
        }
        try {
            CityOb cityOb = getInstance().getParant(context, code);
            if (cityOb != null) {
                AddressCode addressCode = new AddressCode();
                if (cityOb.getParent_id() == 0) {
                    addressCode.setProvinceId(cityOb.getId());
                    addressCode.setCityId(Integer.valueOf(code));
                    addressCode.setDistrictId(Integer.valueOf(code));
                } else {
                    addressCode.setProvinceId(cityOb.getParent_id());
                    addressCode.setCityId(cityOb.getId());
                    addressCode.setDistrictId(Integer.valueOf(code));
                }
                return addressCode;
            }
        } catch (Exception e) {
            Logger.e(TAG, "TranAdCode  : " + e.getMessage());
        }
        return null;
    }

    /**
     * Id: the stored id, or the GPS id when none is stored (gps=true). Name: the stored name, or a
     * name looked up for that id (gps=true). For example, with stored id 0 and GPS id 5, the
     * result has id 5 and the name looked up for "5". The lookup still runs when the id stays 0.
     */
    public SelectBusinessCity getBusinessCityWithGPS(Context context) {
        SelectBusinessCity selectBusinessCity = new SelectBusinessCity();
        try {
            selectBusinessCity.setGps(false);
            int busCityId = getCityId(context);
            Logger.i(TAG, "getBusinessCityWithGPS  : " + busCityId);
            if (busCityId <= 0) {
                int gpsCityId = getGpsCityId(context);
                if (gpsCityId > 0) {
                    Logger.i(TAG, "getBusinessCityWithGPS  gpsCityId : " + gpsCityId);
                    busCityId = gpsCityId;
                    selectBusinessCity.setGps(true);
                }
            }
            selectBusinessCity.setCityId(busCityId);
            String busCityName = getCityName(context);
            Logger.i(TAG, "getBusinessCityWithGPS  : " + busCityName);
            if (StringUtils.isEmptyText(busCityName)) {
                String gpsCityName = getGpsCityName(context, busCityId);
                if (!StringUtils.isEmptyText(gpsCityName)) {
                    Logger.i(TAG, "getBusinessCityWithGPS  gpsCityName : " + gpsCityName);
                    selectBusinessCity.setGps(true);
                    busCityName = gpsCityName;
                }
            }
            selectBusinessCity.setCityName(busCityName);
        } catch (Exception e) {
            Logger.e(TAG, "getBusinessCity  : " + e.getMessage());
        }
        return selectBusinessCity;
    }

    /**
     * Returns the stored id, or 0 when unset or on error. When it is positive and differs from the
     * base preference value, it is passed to updateBussinessCityId on every read.
     */
    public int getCityId(Context context) {
        int cityid = 0;
        try {
            cityid = getSPUtils(context).getInt(Business_City_ID, 0);
            int base_cityId = getBaseSpUtil(context).getInt(BaseConstants.Base_Business_CityId, 0);
            Logger.i(TAG, "getbusinesscityId  :" + cityid + "|" + base_cityId);
            if (cityid != base_cityId && cityid > 0) {
                updateBussinessCityId(context, cityid);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getbusinesscityId  : " + e.getMessage());
        }
        return cityid;
    }

    /**
     * Falls back to a fixed default id only when the key is absent; a stored 0 is returned as 0.
     */
    public int getCityIdDefault(Context context) {
        int cityid = 440300;
        cityid = getSPUtils(context).getInt(Business_City_ID, cityid);
        return cityid;
    }

    /**
     * Same pattern as getCityIdDefault, with a fixed default name.
     */
    public String getCityNameDefault(Context context) {
        String cityName = "深圳";
        cityName = getSPUtils(context).getString(Business_City_Name, cityName);
        return cityName;
    }

    /**
     * Returns 0 for a null context, a missing value or any read error, and callers treat 0 as no
     * GPS city.
     */
    public int getGpsCityId(Context context) {
        if (context == null) {
            return 0;
        }
        int cityid = 0;
        try {
            getBaseSpUtil(context);
            SharedPreferences spUtils = getBaseSharedPreferences(context);
            cityid = BaseSPUtil.readInt(spUtils, BaseConstants.MAIZUO_gps_cur_CityId, 0);
        } catch (Exception e) {
            Logger.e(TAG, "getGpsCityId  : " + e.getMessage());
        }
        return cityid;
    }

    /**
     * Both keys are written and committed together before updateBussinessCityId runs, so the id
     * and name stay paired.
     */
    public void setBusinessCity(Context context, int cityid, String cityname) {
        try {
            Logger.i(TAG, "setBusinessCity  : " + cityid);
            getSPUtils(context).putInt(Business_City_ID, cityid);
            getSPUtils(context).putString(Business_City_Name, cityname);
            getSPUtils(context).commit();
            updateBussinessCityId(context, cityid);
        } catch (Exception e) {
            Logger.e(TAG, "setBusinessCity  : " + e.getMessage());
        }
    }

    /**
     * Callback for getBusinessCity: onSuccess carries a non-zero id and a non-empty name, and
     * onFailed covers both a missing city and exceptions.
     */
    public interface OnCityCallBackListener {
        void onSuccess(int cityId, String cityName);

        void onFailed();

    }
}
