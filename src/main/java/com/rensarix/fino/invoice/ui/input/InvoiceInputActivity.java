/*
 * Hosts two pages in a ViewPager2 under two tab views. Page 0 is the check fragment with no
 * invoice, and page 1 is the full editor seeded with a new invoice. The enter type and user id
 * read from the Intent are passed to both pages and to the camera screen.
 */
package com.rensarix.fino.invoice.ui.input;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.databinding.ActivityInvoiceInputBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.camera.TakePictureActivity;

/**
 * Manual invoice entry: tab "手工查验" checks an invoice by its printed fields, tab "手工录入" types
 * a whole invoice into the field editor. The camera button switches to taking photos.
 */
public class InvoiceInputActivity extends MvBaseActivity<ActivityInvoiceInputBinding, MvBaseViewModel> {

    private String mEnterType;
    private String mUserId;

    public static void toActivity(Context context, String enterType, String userId) {
        Intent intent = new Intent(context, InvoiceInputActivity.class);
        intent.putExtra("ENTER_TYPE", enterType);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    protected boolean IsDefaultLayout() {
        return false;
    }

    @Override
    protected void initView() {
        mEnterType = getIntent().getStringExtra("ENTER_TYPE");
        mUserId = getIntent().getStringExtra("USER_ID");
        // FragmentStateAdapter creates pages only when needed, so both fields must be read before
        // the adapter is set.
        mBinding.viewpage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    // A null invoice puts InvoiceInputFragment into its manual-check mode.
                    return InvoiceInputFragment.newInstance(null, mEnterType, mUserId);
                }
                // Manual entry starts as a VAT general invoice; its type row changes it.
                InvoiceBean invoice = new InvoiceBean();
                invoice.setType(Constant.generalType);
                invoice.setTypeText("增值税普通发票");
                return EditInvoiceFragment.newInstance(invoice, mEnterType, Constant.inputInvoiceKey, mUserId);
            }

            @Override
            public int getItemCount() {
                // Fixed at two pages, matching the positions handled in createFragment and the two
                // tabs.
                return 2;
            }
        });
        mBinding.viewpage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Cross-fades the tab icons while swiping: at position 0 with offset 0.25, the
                // check icon is at 0.75 and the input icon at 0.25; on page 1 they sit at 0 and 1.
                mBinding.viewManualCheck.setIconAlpha(position == 0 ? 1 - positionOffset : 0);
                mBinding.viewManualInput.setIconAlpha(position == 0 ? positionOffset : 1);
            }
        });
        mBinding.viewManualCheck.setOnClickListener(v -> mBinding.viewpage.setCurrentItem(0));
        mBinding.viewManualInput.setOnClickListener(v -> mBinding.viewpage.setCurrentItem(1));
        mBinding.tvBack.setOnClickListener(v -> finish());
        mBinding.lyTakePic.setOnClickListener(v -> {
            TakePictureActivity.toActivity(mContext, mEnterType, mUserId);
            // Finishing here means that going back from the camera screen does not return to this
            // screen.
            finish();
        });
    }
}
