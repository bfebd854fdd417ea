/*
 * Tracks privacy policy update state in shared preferences and builds the clickable agreement
 * texts used in consent, login and account-cancellation views. savePrivacyUpdate records a
 * server-supplied version and notice type, IsPrivacyShowForce and IsPrivacyShowRedDot compare the
 * stored accepted version with that pending version, and the two sync methods copy the pending
 * version into the accepted one to clear it. getInitPrivacyFlag combines the forced check with the
 * user's stored consent flag. The text builders attach ClickableSpans that open the agreement or
 * privacy page in WebViewActivity or the phone dialer, all colored through one cached theme color.
 * Most methods catch exceptions and fall back to false, null, no change or text without some
 * links.
 */
package com.rensarix.fino.base.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.SPUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PrivacyUtils implements NoProguard {
    /**
     * Preference key for the boolean consent flag; getInitPrivacyFlag treats a missing value as
     * not yet agreed.
     */
    public static final String SP_User_Privace_Flag = "SP_User_Privace_Flag";

    public static final String Server_NAME = "mall.cfg.privacy-policy-update";
    public static final String TAG = "PrivacyUtils";
    /**
     * Together with the two keys below, this stores the accepted version, the pending update
     * version and the pending notice type; a notice counts as pending only while the accepted
     * version is below the update version.
     */
    private static final String SP_KEY_CurrentVerion = "privacy_KEY_CurrentVerion";
    private static final String SP_KEY_UpdateVersion = "privacy_KEY_UpdateVersion";
    private static final String SP_KEY_Update_Type = "privacy_KEY_UpdateType";
    /**
     * Default accepted version, so a fresh install counts as having accepted version 1 and only
     * update versions of 2 or more can make a notice pending.
     */
    private static final int PrivacyVerison_Default = 1;

    /**
     * 是否强制弹窗
     */
    public static boolean IsPrivacyShowForce(Context context) {

        try {
            BaseSPUtil spUtil = new SPUtils(context);
            int CurrentVerion = spUtil.getInt(SP_KEY_CurrentVerion, PrivacyVerison_Default);
            int UpdateType = spUtil.getInt(SP_KEY_Update_Type, 0);
            int UpdateVersion = spUtil.getInt(SP_KEY_UpdateVersion, 0);
            // Example: accepted 1, update 2, type 1 gives true; with no saved update, the update
            // version defaults to 0 and this stays false.
            if (CurrentVerion < UpdateVersion && UpdateType == 1) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "IsPrivacyShowForce  : " + e.getMessage());
        }
        return false;
    }

    /*
     * 是否显示小红点通知
     * */
    public static boolean IsPrivacyShowRedDot(Context context) {
        try {

            BaseSPUtil spUtil = new SPUtils(context);
            int CurrentVerion = spUtil.getInt(SP_KEY_CurrentVerion, PrivacyVerison_Default);
            int UpdateType = spUtil.getInt(SP_KEY_Update_Type, 0);
            int UpdateVersion = spUtil.getInt(SP_KEY_UpdateVersion, 0);
            // Same comparison as the forced check but for type 2, so for any stored state at most
            // one of the two checks is true.
            if (CurrentVerion < UpdateVersion && UpdateType == 2) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "IsPrivacyShowRedHot  : " + e.getMessage());
        }
        return false;
    }


    /**
     * 同步同意问题
     *
     * @param context
     */
    public static void syncPrivacyVersionForce(Context context) {
        // Acts only while a forced notice is pending; copying the update version into the accepted
        // version makes both checks return false afterward, and any error is swallowed, leaving
        // the notice pending.
        if (!IsPrivacyShowForce(context)) {
            return;
        }
        try {
            BaseSPUtil spUtil = new SPUtils(context);
            int UpdateVersion = spUtil.getInt(SP_KEY_UpdateVersion, 0);
            if (UpdateVersion > 0) {
                spUtil.putInt(SP_KEY_CurrentVerion, UpdateVersion);
                spUtil.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 同步同意问题
     *
     * @param context
     */
    public static void syncPrivacyVersionRedDot(Context context) {
        // Same clearing step for the red-dot notice; because it first checks for type 2, calling
        // it while a forced notice is pending leaves that notice in place.
        if (!IsPrivacyShowRedDot(context)) {
            return;
        }
        try {
            BaseSPUtil spUtil = new SPUtils(context);
            int UpdateVersion = spUtil.getInt(SP_KEY_UpdateVersion, 0);
            if (UpdateVersion > 0) {
                spUtil.putInt(SP_KEY_CurrentVerion, UpdateVersion);
                spUtil.commit();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 强制更新或用户尚未同意时返回 true
     */
    public static boolean getInitPrivacyFlag(Context context) {
        try {
            BaseSPUtil spUtil = new SPUtils(context);
            // A pending forced notice asks for consent again even after the user agreed once; an
            // error while reading preferences makes this return false.
            if (IsPrivacyShowForce(context) || !spUtil.getBoolean(SP_User_Privace_Flag, false)) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "getInitPrivacyFlag  : " + e.getMessage());
        }
        return false;
    }


    private static void PrivacyNotification(PrivacyUpdate update) {
    }

    public static SpannableStringBuilder getPrivacyTxt(final Context context) {
        // The link spans below use fixed character offsets into this text, so any edit before or
        // inside the bracketed titles must move those offsets to match.
        String title = "感谢您使用星河优选！我们非常重视您的个人信息和隐私保护。为了更好地保护您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。在你同意《用户隐私政策》以后，我们将进行集成SDK的初始化工作，会收集你的IMEI、IMSI、设备 MAC 地址、Android ID、OAID、MEID、ICCID、SN、SUCI、SUPI、软件安装列表、位置、联系人、通话记录、日历、短信、本机电话号码、图片、音视频等个人信息，以保障App正常数据统计和安全风控，在你分享或接受被分享的信息时，需要在本地访问你的剪切板，读取其中包含的口令、分享码、链接等，以实现跳转，分享功能，我们会严格按照政策内容使用和保护您的个人信息，感谢您的信任，在使用APP的过程中，我们会基于您的授权获取以下权限，您有权拒绝或取消授权：";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
        try {
            // 《用户协议》在 title 中的位置
            Integer[] xyIstart = new Integer[]{59};
            // Each link covers six characters from its start index; an index past the text length
            // makes setSpan throw, which is logged and returns the text without that link or any
            // later one.
            Integer[] xyItags = new Integer[]{xyIstart[0] + 6};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.userAgreementUrl);
                }

                // Replaces the default link look with the cached theme color and no underline.
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, xyIstart[0], xyItags[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 《隐私政策》在 title 中的位置
            Integer[] ysIstart = new Integer[]{66};
            Integer[] ysItags = new Integer[]{ysIstart[0] + 6};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.privacyUrl);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, ysIstart[0], ysItags[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.e(TAG, "getPrivacyTxt  : " + e.getMessage());
        }
        return spanStr;
    }

    public static View getPrivacyView(final Context context) {

        try {
            View layout = XMLParseInstrumentation.inflate(context, R.layout.view_privacy_dialog_view, null);
            TextView txtPrivacy = layout.findViewById(R.id.tv_content);
            txtPrivacy.setText(getPrivacyTxt(context));
            // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the
            // transparent highlight hides the press color on the linked text.
            txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            txtPrivacy.setHighlightColor(Color.TRANSPARENT);
            return layout;
        } catch (Exception e) {
            Logger.e(TAG, "getPrivacyView  : " + e.getMessage());
        }
        // Returns null when inflating or setting up the view fails, so callers must check before
        // placing it in a dialog.
        return null;
    }

    public static SpannableStringBuilder getcancellationTxt(final Activity activity) {
        String title = "若您需要注销账号，请联系在线客服或拨打人工客服(400-000-0000),并自愿放弃您账号内的所有虚拟资产，收到申请后，客服将会在15个工作日内完成注销。";
        final String contactPhone = "400-000-0000";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
        try {
            Integer[] cpStart = new Integer[]{24};
            // The span length comes from contactPhone, so the number must appear exactly as
            // written at offset 24 for the link to cover it.
            Integer[] cpTags = new Integer[]{cpStart[0] + contactPhone.length()};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the tel URI
                    // carries the digits without dashes.
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(in);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(activity));
                    ds.setUnderlineText(false);
                }
            }, cpStart[0], cpTags[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

            Logger.e(TAG, "getcancellationTxt  : " + e.getMessage());
        }
        return spanStr;
    }

    public static void savePrivacyUpdate(Context context, PrivacyUpdate updateTask) {
        try {
            // Missing data and non-positive versions are ignored, so a zero version never changes
            // the stored state; a version below the accepted one also falls through both branches
            // below.
            if (updateTask == null || updateTask.getVersion() <= 0) {
                return;
            }
            BaseSPUtil spUtil = new SPUtils(context);
            int CurrentVerion = spUtil.getInt(SP_KEY_CurrentVerion, PrivacyVerison_Default);
            // A newer version records only the pending version and type, and the accepted version
            // stays unchanged until a sync method runs, so the checks report the notice until
            // then.
            if (CurrentVerion < updateTask.getVersion()) {
                spUtil.putInt(SP_KEY_UpdateVersion, updateTask.getVersion());
                spUtil.putInt(SP_KEY_Update_Type, updateTask.getForcedNotice());
                spUtil.commit();
                PrivacyNotification(updateTask);
            } else if (CurrentVerion == updateTask.getVersion()) {
                int UpdateType = spUtil.getInt(SP_KEY_Update_Type, 0);
                if (UpdateType > 0 && updateTask.getForcedNotice() != UpdateType) {
                    spUtil.putInt(SP_KEY_CurrentVerion, PrivacyVerison_Default);
                    spUtil.putInt(SP_KEY_UpdateVersion, updateTask.getVersion());
                    spUtil.putInt(SP_KEY_Update_Type, updateTask.getForcedNotice());
                    spUtil.commit();
                    PrivacyNotification(updateTask);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cached from whichever context asks first and shared by every span; 0 means not loaded yet,
     * so a color that resolves to 0 is read again on each call.
     */
    private static int agreementTxtColor;

    private static int getAgreementTxtColor(Context context) {
        if (agreementTxtColor == 0) {
            agreementTxtColor = context.getResources().getColor(R.color.theme_color);
        }
        return agreementTxtColor;
    }

    public SpannableStringBuilder getLoginPrivacyTxt(final Context context) {
        String privacyStr = context.getString(R.string.txt_privacy);
        String agreementStr = context.getString(R.string.txt_services_agreement);
        String title = context.getString(R.string.txt_agree_privacy, agreementStr, privacyStr);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
        try {
            // Link positions come from indexOf on the formatted text, so only the first occurrence
            // is linked; if a resource text is absent, indexOf gives -1, setSpan throws, and the
            // error is logged.
            Integer[] ysStart = new Integer[]{title.indexOf(privacyStr)};
            Integer[] ysEnd = new Integer[]{ysStart[0] + privacyStr.length()};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.privacyUrl);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, ysStart[0], ysEnd[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Set after the privacy span, so a failure here still leaves the privacy link in
            // place.
            Integer[] xyStart = new Integer[]{title.indexOf(agreementStr)};
            Integer[] xyEnd = new Integer[]{xyStart[0] + agreementStr.length()};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.userAgreementUrl);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, xyStart[0], xyEnd[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.e(TAG, "getPrivacyTxt  : " + e.getMessage());
        }
        return spanStr;
    }

    public static SpannableStringBuilder getLoginPrivacyDialogTxt(final Context context) {
        final String privacyStr = context.getString(R.string.txt_privacy);
        final String agreementStr = context.getString(R.string.txt_services_agreement);
        String title = "为了更好地保障您的合法权益，请您阅读并同意《用户协议》及《隐私协议》";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
        try {
            // The sentence is fixed while the link texts come from resources, so each link appears
            // only if its resource string occurs exactly in this sentence; otherwise the exception
            // is logged and the remaining spans are skipped.
            Integer[] ysStart = new Integer[]{title.indexOf(privacyStr)};
            Integer[] ysEnd = new Integer[]{ysStart[0] + privacyStr.length()};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.privacyUrl);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, ysStart[0], ysEnd[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Integer[] xyStart = new Integer[]{title.indexOf(agreementStr)};
            Integer[] xyEnd = new Integer[]{xyStart[0] + agreementStr.length()};
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebViewActivity.toActivity(context, BaseUrl.userAgreementUrl);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getAgreementTxtColor(context));
                    ds.setUnderlineText(false);
                }
            }, xyStart[0], xyEnd[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.e(TAG, "getPrivacyTxt  : " + e.getMessage());
        }
        return spanStr;
    }

}
