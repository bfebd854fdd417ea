/*
 * Keeps the signed-in user's info, cached in memory and persisted in Hawk under storageKey, and
 * derives login state from the token it carries. getUserInfo loads from storage on first use.
 * saveUserInfo and logout write or delete that record, then rebuild the HTTP headers so later
 * requests follow the new state. updateToken puts a new token in through the same save path, and
 * getTokenJwtPayload reads the token's middle segment as JSON.
 */
package com.rensarix.fino.base.user;

import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.http.HttpHeaderUtils;
import com.rensarix.fino.base.model.UserInfo;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class UserManagerUtils {

    private final static String TAG = "BaseUserUtils";
    public static final String ORG_ID_KEY = "org_id";
    private static UserManagerUtils instance;
    public final String storageKey = "LOCAL_KEY_USER";
    private UserInfo userInfo;

    public static UserManagerUtils getInstance() {
        if (instance == null) {
            instance = new UserManagerUtils();
        }

        return instance;
    }

    public void logout() {
        // Does nothing when no info is held in memory or storage, so headers are rebuilt only when
        // a user was actually present.
        if (getUserInfo() != null) {
            userInfo = null;
            Hawk.delete(storageKey);
            HttpHeaderUtils.getInstance().updateHeaders(BaseApplication.getInstance());
        }
    }

    public String getToken() {
        if (getUserInfo() != null && getUserInfo().getToken() != null) {
            return getUserInfo().getToken();
        }
        return null;
    }

    /**
     * Takes the second dot-separated segment of the token, base64url-decodes it and parses it as
     * JSON. It returns null for an empty token or an empty payload, and for any failure such as a
     * token with no dot (index out of range) or text that is not JSON.
     */
    public JSONObject getTokenJwtPayload() {
        try {
            String tokenJwt = getToken();
            if (StringUtils.isEmptyText(tokenJwt)) {
                return null;
            }

            String[] split_string = tokenJwt.split("\\.");
            String base64EncodedBody = split_string[1];

            byte[] data = Base64.decode(base64EncodedBody, Base64.URL_SAFE);
            String text = new String(data, "UTF-8");

            if (!StringUtils.isEmptyText(text)) {
                return new JSONObject(text);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "getTockenJwt  : " + ex.getMessage());
            return null;
        }

        return null;
    }

    /**
     * The memory cache is used first. Storage is read only while the cached value is null, so when
     * no user was ever saved it is looked up again on every call.
     */
    public UserInfo getUserInfo() {

        if (userInfo == null) {
            userInfo = Hawk.get(storageKey);
        }

        return userInfo;
    }

    /**
     * Logged in means only that a non-empty token is present; the token's contents are not
     * checked.
     */
    public boolean isLoggedIn() {
        return !StringUtils.isEmptyText(getToken());
    }

    public void saveUserInfo(UserInfo info) {

        // keep the current token when the new info comes without one
        if ((userInfo != null && userInfo.getToken() != null)
                && (info != null && info.getToken() == null)) {
            info.setToken(userInfo.getToken());
        }

        // Headers are rebuilt last, after both storage and memory hold the new info, so they are
        // built from the new state.
        Hawk.put(storageKey, info);
        userInfo = info;
        HttpHeaderUtils.getInstance().updateHeaders(BaseApplication.getInstance());
    }

    /**
     * Skips an empty token and a token equal to the current one, so storage and headers change
     * only on a real change. Stored user info must exist: with none, getUserInfo returns null and
     * setToken throws.
     */
    public void updateToken(String authToken) throws Exception {
        if (StringUtils.isEmptyText(authToken)) {
            return;
        }
        if (authToken.equals(getToken())) {
            return;
        }

        getUserInfo().setToken(authToken);
        saveUserInfo(getUserInfo());
    }

}
