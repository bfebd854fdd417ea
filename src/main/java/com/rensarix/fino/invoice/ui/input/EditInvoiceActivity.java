/*
 * Hosts the invoice editing screen. Static toActivity builds an Intent carrying the invoice, entry
 * type, input type and user id, and initView reads those extras back and hands them to one
 * EditInvoiceFragment placed in ly_content. Activity results received here are forwarded to that
 * fragment.
 */
package com.rensarix.fino.invoice.ui.input;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityEditInvoiceBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;

public class EditInvoiceActivity extends MvBaseActivity<ActivityEditInvoiceBinding, MvBaseViewModel> {
    private static final String PARAM_INPUT_TYPE = "INPUT_TYPE";
    private InvoiceBean mInvoiceInfo;
    private EditInvoiceFragment mEditInvoiceFragment;
    // 录入形式
    private String mInputType;
    private String mEnterType;
    private String mUserId;

    public static void toActivity(Context context, InvoiceBean info, String enterType, String inputType, String userId) {
        // Passes no launcher, so the screen is opened with startActivity and no result comes back
        // to the caller.
        toActivity(context, info, enterType, inputType, null, userId);
    }

    /**
     * The extra keys written here must match the ones read in initView.
     */
    public static void toActivity(Context context, InvoiceBean info, String enterType, String inputType, ActivityResultLauncher<Intent> resultActivityLauncher, String userId) {
        Intent intent = new Intent(context, EditInvoiceActivity.class);
        intent.putExtra("ENTER_TYPE", enterType);
        intent.putExtra("INVOICE_INFO", info);
        intent.putExtra(PARAM_INPUT_TYPE, inputType);
        intent.putExtra("USER_ID", userId);
        // With a launcher, the result is delivered to the caller's registered callback.
        if (null != resultActivityLauncher) {
            resultActivityLauncher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("编辑");
        mEnterType = getIntent().getStringExtra("ENTER_TYPE");
        mInputType = getIntent().getStringExtra(PARAM_INPUT_TYPE);
        mUserId = getIntent().getStringExtra("USER_ID");
        mInvoiceInfo = (InvoiceBean) getIntent().getSerializableExtra("INVOICE_INFO");
        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first and only created and added when absent, which avoids a second copy in the
        // container.
        mEditInvoiceFragment = (EditInvoiceFragment) getSupportFragmentManager().findFragmentById(R.id.ly_content);
        if (mEditInvoiceFragment == null) {
            mEditInvoiceFragment = EditInvoiceFragment.newInstance(mInvoiceInfo, mEnterType, mInputType, mUserId);
            getSupportFragmentManager().beginTransaction().add(R.id.ly_content, mEditInvoiceFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initView having set the fragment before any result arrives.
        mEditInvoiceFragment.onActivityResult(requestCode, resultCode, data);
    }
}
