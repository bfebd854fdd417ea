/*
 * Parses an incoming push message as a JSON object of strings and, when it carries a non-empty
 * "notify_action_code", hands that code to the shared app action dispatcher. Otherwise the message
 * is only logged.
 */
package com.rensarix.fino.base.push;

import android.content.Context;
import android.text.TextUtils;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.thirdparty.push.AliPushUtils;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.commonAction.AppCommonAction;

import java.util.Map;

public class PushUtils extends AliPushUtils {
    private static final String TAG = "PushUtils";

    public final static String PUSH_MESSAGE_KEY = "push_message";


    public static void handleMessage(Context context, String message) {
        Logger.i(TAG, "handleMessage" + message);
        Map<String, String> map = JsonConversion.fromJson(message, Map.class);
        if (map == null) return;
        // doAction receives the full parsed map alongside the code, not just the code.
        String actionCode = map.get("notify_action_code");
        if (!TextUtils.isEmpty(actionCode)) {
            AppCommonAction.getInstance().doAction(context, actionCode, map);
        }
    }
}
