/*
 * Shows an about screen with the app name, installed version, website and service phone, and wires
 * clicks to an upgrade check, an in-app web view, the phone dialer and the registration lookup
 * page. A hidden two-stage tap sequence, first on the logo and then on the title, toggles
 * developer mode through DeveloperUtils. Both stages share counters kept inside one listener
 * object, so title taps count only after the logo stage has set its flag. Every click handler
 * wraps its work in the MethodInfo enter and end calls.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.utils.AppCheckUpgradeUtil;
import com.rensarix.fino.base.utils.DeveloperUtils;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityAboutBinding;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

public class AboutActivity extends MvBaseActivity<ActivityAboutBinding, MvBaseViewModel> {
    private static final String TAG = "AboutActivity";
    private AppCheckUpgradeUtil upgradeUtil;

    public static void ToActivity(Context context){
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void initView() {
        getToolbar().setMainTitle("");
        getToolbar().setLineVisible(false);
        upgradeUtil = new AppCheckUpgradeUtil(mContext);

        mBinding.tvAppName.setText("云帆应用");
        mBinding.tvVersionName.setText("版本号 " + ClientInfoUtils.getInstance().getVersionName(mContext));

        // Both values are captured as finals so the click listeners below can read them; an empty
        // value is shown as blank text, and clicking its row does nothing.
        final String officialWebsite = BaseUrl.domain;
        final String serviceTele = getResources().getString(R.string.serviceTele);
        mBinding.txtOfficialWebsite.setText(StringUtils.isEmptyText(officialWebsite) ? "" : officialWebsite);
        mBinding.txtCustomServiceTele.setText(StringUtils.isEmptyText(serviceTele) ? "" : serviceTele);

        mBinding.btnCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AboutActivity.class);
                upgradeUtil.updateApp(true);
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.viewOfficialWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AboutActivity.class);
                if (!StringUtils.isEmptyText(officialWebsite))
                    WebViewActivity.toActivity(AboutActivity.this, officialWebsite);
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.viewCustomServiceTele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AboutActivity.class);
                if (!StringUtils.isEmptyText(serviceTele)){
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; the NEW_TASK flag is set on the intent.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTele));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.tvIcpNo.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, AboutActivity.class);
            // Opens the public registration lookup page in the app's web view; unlike the website
            // row, this click has no empty check.
            WebViewActivity.toActivity(mContext, "https://beian.miit.gov.cn/#/home");
            MethodInfo.onClickEventEnd();
        });

        setDeveloperClick();
    }

    /**
     * 监听logo开发者模式
     */
    private void setDeveloperClick() {
        // One listener serves both the logo and the title, so the fields below persist across taps
        // and are shared by the two stages for as long as this listener lives.
        View.OnClickListener clickListener=new View.OnClickListener() {
            long firstClickTime = 0;
            int clickCount = 0;
            boolean startDevelop = false;
            long lastTitleClickTime = 0;
            int clickNums = 0;

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AboutActivity.class);
                int id = v.getId();
                if (id == R.id.iv_app_logo) {
                    // The first tap only starts timing and counting begins on the next tap, so
                    // eight logo taps in total bring the count to 7.
                    if (firstClickTime == 0) {
                        firstClickTime = System.currentTimeMillis();
                        clickCount = 0;
                    } else {
                        // The window is 500 * 1000 ms, which is 500 seconds. It is measured from
                        // the previous tap, because every tap that does not reach a count of 7
                        // refreshes the timestamp.
                        if (System.currentTimeMillis() - firstClickTime < 500 * 1000) {
                            clickCount++;
                            // Only an exact count of 7 sets the flag and shows the toast; later
                            // taps raise the count to 8, 9 and so on and only refresh the
                            // timestamp, so the flag stays set.
                            if (clickCount == 7) {
                                startDevelop = true;
                                ToastUtils.showShort(" ");
                            } else {
                                firstClickTime = System.currentTimeMillis();
                            }
                        } else {
                            // A gap longer than the window clears the flag and restarts counting
                            // from this tap.
                            startDevelop = false;
                            firstClickTime = System.currentTimeMillis();
                            clickCount = 0;
                        }
                    }
                } else if (id == R.id.tv_app_name) {
                    //只有开启开发者模式，才能这么干
                    if (startDevelop){
                        // Uses the same eight-tap scheme as the logo: tap 1 records the time, and
                        // taps 2 through 8 raise clickNums to 7, which toggles developer mode.
                        if (lastTitleClickTime == 0) {
                            lastTitleClickTime = System.currentTimeMillis();
                            clickNums = 0;
                        } else {
                            if (System.currentTimeMillis() - lastTitleClickTime < 500 * 1000) {
                                clickNums++;
                                if (clickNums == 7) {
                                    DeveloperUtils.getInstance().toggleDevelopModule(mContext);
                                } else {
                                    lastTitleClickTime = System.currentTimeMillis();
                                }
                            } else {
                                lastTitleClickTime = System.currentTimeMillis();
                                clickNums = 0;
                                // firstClickTime still holds the stored logo timestamp, so after a
                                // long gap between title taps the flag is cleared if more than 3
                                // seconds have passed since that logo time.
                                if (lastTitleClickTime - firstClickTime > 3 * 1000)
                                    startDevelop = false;
                            }
                        }
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        };
        mBinding.ivAppLogo.setOnClickListener(clickListener);
        mBinding.tvAppName.setOnClickListener(clickListener);
    }
}
