/*
 * Shows a scanned result string: toActivity puts it into the launching Intent under PARAM_RESULT,
 * and initView reads it back and puts it in the name text view.
 */
package com.rensarix.fino.invoice.ui.scan;

import android.content.Context;
import android.content.Intent;

import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.databinding.ActivityScanResultBinding;

//扫描结果
public class ScanResultActivity extends MvBaseActivity<ActivityScanResultBinding, MvBaseViewModel> {

    private static final String PARAM_RESULT = "RESULT";

    private String mResult;

    public static void toActivity(Context context, String result) {
        Intent intent = new Intent(context,ScanResultActivity.class);
        intent.putExtra(PARAM_RESULT,result);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setToolbarTitle("扫描结果");
        // This is null if the activity was started without the extra, for example not through
        // toActivity.
        mResult = getIntent().getStringExtra(PARAM_RESULT);

        mBinding.scanResultTvName.setText(mResult);
    }
}
