/*
 * Hosts the invoice folder screen. The toActivity overloads put entry type, recent status and
 * consumer bill info into the intent and store the selection info in the global
 * Constant.selectInvoiceInfo. initView reads those extras back, picks the toolbar title from the
 * entry type, and adds the list fragment once. The fragment is created lazily from the fields
 * initView fills, so it must not be touched before they are read.
 */
package com.rensarix.fino.invoice.ui.index

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.ActivityInvoiceListBinding
import com.rensarix.fino.invoice.model.SelectInvoiceInfo

/**
 * desc:发票夹
 */
class InvoiceListActivity:MvBaseActivity<ActivityInvoiceListBinding, InvoiceListViewModel>() {


    private var mEnterType:String? = null

    private var isEdit:Boolean = false
    private var mConsumerBillInfo: ConsumerBillInfo?= null //消费事项信息 -> 有值标识从消费事项进入发票夹
    private var mInvoiceRecentStatus : String? = null //发票最新状态
    /**
     * Lazy, so the fragment is first built inside initView after the three fields above are
     * assigned.
     */
    private val mFragment: InvoiceListFragment by lazy {
        InvoiceListFragment.newInstance(mEnterType,mInvoiceRecentStatus,mConsumerBillInfo)
    }
    override fun initView() {
        setToolbarTitle("票夹")
        mConsumerBillInfo = intent.getSerializableExtra(PARAM_CONSUMER_INFO) as ConsumerBillInfo?
        mInvoiceRecentStatus = intent.getStringExtra(PARAM_INVOICE_STATUS)
        mEnterType = intent.getStringExtra("ENTER_TYPE") //入口区分
        // Titles are applied in order, so a later match wins; an other-invoice or purchase-voucher
        // entry with isIgnoreOther true ends as "其他凭证".
        if ("ENTER_TYPE_HOME"==mEnterType || Constant.selectInvoiceInfo.isIgnoreOther) {
            setToolbarTitle("发票")
        }

        if ("TYPE_ENTER_OTHER_INVOICE" == mEnterType || "ENTER_TYPE_PURCHASE_VOUCHER" == mEnterType) {
            setToolbarTitle("其他凭证")
        }
        // Adds the fragment only if the container is empty, so a restored fragment after
        // recreation is not duplicated.
        if (supportFragmentManager.findFragmentById(R.id.ly_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.ly_fragment, mFragment)
                .commit()
        }
    }

    companion object {
        private const val PARAM_CONSUMER_INFO = "PARAM_CONSUMER_INFO"

        private const val PARAM_INVOICE_STATUS = "invoiceRecentStatus"

        @JvmStatic
        fun toActivity(context: Context, enterType: String?, consumerBillInfo : ConsumerBillInfo?) {
            // Passes a fresh SelectInvoiceInfo, which resets the global selection info.
            toActivity(context,enterType,SelectInvoiceInfo(),null,consumerBillInfo)
        }

        @JvmStatic
        @JvmOverloads
        fun toActivity(context: Context, enterType: String?,selectInvoiceInfo: SelectInvoiceInfo?=SelectInvoiceInfo(),
                               invoiceRecentStatus : String?=null,
                               consumerBillInfo : ConsumerBillInfo ?= null
        ) {
            val intent = Intent(context, InvoiceListActivity::class.java)
            intent.putExtra("ENTER_TYPE", enterType)
            intent.putExtra(PARAM_INVOICE_STATUS, invoiceRecentStatus)
            intent.putExtra(PARAM_CONSUMER_INFO,consumerBillInfo)
            context.startActivity(intent)
            // A null selectInvoiceInfo leaves the previous global value in place.
            selectInvoiceInfo?.let { Constant.selectInvoiceInfo = selectInvoiceInfo }
        }

        @JvmStatic
        fun toActivity(context: Context, enterType: String?,invoiceRecentStatus : String?) {
            // Like the first overload, this resets the global selection info and passes no
            // consumer bill info.
            toActivity(context,enterType,SelectInvoiceInfo(),invoiceRecentStatus,null)
        }
    }


}
