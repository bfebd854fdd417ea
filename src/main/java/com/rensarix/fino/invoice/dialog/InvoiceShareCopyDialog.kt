/*
 * Shows a non-cancelable dialog that pages through the invoice images in an InvoiceShareResultInfo
 * and lets the user save the share. onCreate sizes the window, wires the close icon and then calls
 * initData. initData builds one image view per invoice into pageViews, which MyAdapter serves to
 * the ViewPager. The page listener keeps the "n/total" counter in step with the pager.
 */
package com.rensarix.fino.invoice.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DialogInvoiceCopyBinding
import com.rensarix.fino.invoice.func.FuncShareInvoice
import com.rensarix.fino.invoice.model.InvoiceShareResultInfo

class InvoiceShareCopyDialog(
    context: Activity,
    val resultInfo: InvoiceShareResultInfo
) : Dialog(context, R.style.DialogStyle) {
    private val context: Activity = context
    val activity: Activity
        get() = context
    private val binding by lazy { DialogInvoiceCopyBinding.inflate(layoutInflater) }

    /**
     * Holds one prebuilt view per invoice, and the adapter reuses these same instances rather than
     * creating pages.
     */
    private var pageViews: ArrayList<View> = ArrayList()

    @Suppress("DEPRECATION")
    private fun initData() {
        val list = resultInfo.invoiceList

        // With a null list, nothing is bound: no pages, no title text and no listener on the save
        // button.
        if (list != null) {
            binding.tvTitle.text = resultInfo.ownerName + "分享了" + list.size + "张发票给你"
            // The counter starts at page one, so three invoices show "1/3".
            binding.tvPageNum.text = "1" + "/" + list.size

            for (bean in list) {
                val draweeView = SimpleDraweeView(context)
                draweeView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dpToPx(context, 187f)
                )
                draweeView.setImageURI(bean.invoicePic)
                pageViews.add(draweeView)
            }
            binding.viewpage.adapter = MyAdapter()
            binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // The position is zero-based, so selecting position 2 of 3 shows "3/3".
                    binding.tvPageNum.text = (position + 1).toString() + "/" + list.size
                }
            })
            binding.tvSave.setOnClickListener(View.OnClickListener { view: View -> onShareClick(view) })
        }
    }

    private fun onShareClick(view: View) {
        // The dialog closes only when the save call invokes this callback.
        FuncShareInvoice.saveInvoiceShareInfo(context, null, resultInfo.shareId) {
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val dialogWindow = window
        val attributes: WindowManager.LayoutParams? = dialogWindow?.attributes
        // Sizes the window from the screen: for example, a 1080 px wide screen gives an 864 px
        // wide dialog.
        attributes?.width = (DisplayUtil.getScreenWidth(context) * 0.8).toInt()
        attributes?.height = (DisplayUtil.getScreenHeight(context) * 0.55).toInt()
        dialogWindow?.attributes = attributes
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with setCancelable(false), this leaves the close icon and a completed save as
        // the only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.imgClose.setOnClickListener { view -> onCloseClick(view) }
        initData()
    }

    private inner class MyAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // The page view itself is the key object returned here, which is why isViewFromObject
            // compares by identity.
            container.addView(pageViews.get(position))
            return pageViews[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return pageViews.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
