/*
 * Hosts an invoice input fragment for re-verifying an invoice, with its submit button relabelled.
 * toActivity passes the invoice, enter type and user id as extras. It starts the screen through
 * the launcher when one is given, so the caller can receive a result, and otherwise with a plain
 * startActivity. initView reads those extras and either reuses the fragment already in ly_content
 * or creates and adds a new one.
 */
package com.rensarix.fino.invoice.ui.correct;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityInvoiceCorrectionBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.input.InvoiceInputFragment;

public class InvoiceCorrectionActivity extends MvBaseActivity<ActivityInvoiceCorrectionBinding, MvBaseViewModel> {

    private String mEnterType;
    private String mUserId;

    public static void toActivity(Context context, InvoiceBean invoiceBean, String enterType,
                                  ActivityResultLauncher<Intent> launcher, String userId) {
        Intent starter = new Intent(context, InvoiceCorrectionActivity.class);
        starter.putExtra("INVOICE_INFO", invoiceBean);
        starter.putExtra("ENTER_TYPE", enterType);
        starter.putExtra("USER_ID", userId);
        // A non-null launcher routes this screen's result back to the caller that registered it;
        // plain startActivity delivers no result.
        if (launcher != null) {
            launcher.launch(starter);
        } else {
            context.startActivity(starter);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("纠正重查");
        mEnterType = getIntent().getStringExtra("ENTER_TYPE");
        mUserId = getIntent().getStringExtra("USER_ID");
        // After a configuration change the fragment manager restores the fragment it already holds
        // in ly_content. Adding another would stack a second one in the same container, so the
        // restored instance only gets its submit label set again.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ly_content);
        if (restored instanceof InvoiceInputFragment) {
            ((InvoiceInputFragment) restored).setSubmitText("重验");
            return;
        }
        // The invoice extra is cast back from Serializable; the enter type and user id are passed
        // on unchanged.
        InvoiceInputFragment mFragment = InvoiceInputFragment.newInstance((InvoiceBean) getIntent().getSerializableExtra("INVOICE_INFO"),
                mEnterType,
                mUserId);
        mFragment.setSubmitText("重验");
        getSupportFragmentManager().beginTransaction().add(R.id.ly_content, mFragment).commit();
    }
}
