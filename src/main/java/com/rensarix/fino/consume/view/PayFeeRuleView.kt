package com.rensarix.fino.consume.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ViewPayFeeRuleItemBinding
import com.rensarix.fino.consume.entity.CheckPayResult
import com.rensarix.fino.consume.entity.PayType
import com.rensarix.fino.consume.entity.QuotaModeType
import com.rensarix.fino.consume.entity.ResourceRuleInfo

/**
 * 付费额度规则选择View
 */
class PayFeeRuleView : LinearLayout {

    // ========== 私有属性 ==========

    private val mBinding: CommonRecyclerviewBinding by lazy {
        // The lazy binding is inflated with attachToRoot true, and its first use is in setupViews,
        // which the constructor calls. So the recycler layout becomes a child of this LinearLayout
        // during construction.
        CommonRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This is an inner class, so while binding rows it reads selectedIndex, selectedRule,
     * selectedPayType, fromType and checkPayResult directly from this view.
     */
    private val mAdapter: PayFeeRuleAdapter by lazy {
        PayFeeRuleAdapter()
    }

    /**
     * selectedIndex starts at 0, so the first row is drawn as checked before any click, even
     * though selectedRule is still null. A value of -1 matches no row.
     */
    private var selectedIndex: Int = 0

    private var selectedRule: ResourceRuleInfo? = null

    /**
     * selectedPayType is sent to the listener together with the rule. It changes on a click on a
     * different rule, on reset, when a new checkPayResult rejects it, or when the row's pay type
     * selector reports a choice.
     */
    private var selectedPayType: PayType = PayType.PAYTYPE_WECHAT

    private var ruleSelectListener: OnRuleSelectListener? = null

    private var fromType: PayType? = null

    /**
     * 支付通道验证结果（用于过滤 person_pay_types）
     */
    private var checkPayResult: CheckPayResult? = null

    // ========== 构造函数 ==========

    constructor(context: Context) : super(context) {
        setupViews()
    }

    /**
     * Both constructors call setupViews, and that first use of mBinding is what inflates and
     * attaches the list.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    // ========== 私有方法 ==========

    /**
     * 根据 person_pay_types 获取默认的个人支付方式
     * @return 返回第一个可用的支付方式，如果都不可用则返回 PAYTYPE_WECHAT
     */
    private fun getDefaultPersonalPayType(): PayType {
        // Codes 1, 2 and 3 map to WeChat, Alipay and UnionPay quick, and any other code is
        // skipped. For example, [5, 2, 1] gives Alipay. A null list, or a list with no known code,
        // falls back to WeChat.
        val personPayTypes = checkPayResult?.person_pay_types
        if (personPayTypes != null) {
            // 按列表顺序返回第一个可识别的支付方式
            for (type in personPayTypes) {
                when (type.toInt()) {
                    1 -> return PayType.PAYTYPE_WECHAT
                    2 -> return PayType.PAYTYPE_ALIPAY
                    3 -> return PayType.PAYTYPE_UNION_QUICK
                }
            }
        }
        // 默认返回微信
        return PayType.PAYTYPE_WECHAT
    }

    /**
     * 判断支付方式是否允许（根据 person_pay_types）
     */
    private fun isPayTypeAllowed(payType: PayType): Boolean {
        val personPayTypes = checkPayResult?.person_pay_types
        // A null or empty list allows every pay type, so setCheckPayResult then keeps the current
        // choice.
        if (personPayTypes == null || personPayTypes.isEmpty()) {
            // 如果没有支付通道信息，默认允许
            return true
        }
        // When the list is not empty, any pay type other than these three is rejected.
        return when (payType) {
            PayType.PAYTYPE_WECHAT -> personPayTypes.contains(1)
            PayType.PAYTYPE_ALIPAY -> personPayTypes.contains(2)
            PayType.PAYTYPE_UNION_QUICK -> personPayTypes.contains(3)
            else -> false
        }
    }

    private fun setupViews() {
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
            root.setBackgroundColor(resources.getColor(R.color.white))
            // The pay type goes back to the default only when the clicked rule has a different
            // rule_id. Clicking the same rule again keeps the user's choice. The whole list is
            // refreshed so the row that was checked before redraws as unchecked.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as ResourceRuleInfo
                // 如果选择的是新规则，使用 person_pay_types 的第一个可用方式
                if (item.rule_id != selectedRule?.rule_id) {
                    selectedPayType = getDefaultPersonalPayType()
                }
                selectedIndex = position
                selectedRule = item
                mAdapter.notifyDataSetChanged()
                // The listener is called on every click, including a repeat click on the row that
                // is already checked.
                ruleSelectListener?.onRuleSelected(selectedPayType, selectedRule)
            }
        }
    }

    /**
     * 重置选中状态（不选中任何需要支付的规则）
     */
    fun resetSelection() {
        // -1 matches no layoutPosition, so every row draws unchecked and no pay type selector is
        // shown. The listener is not told about this.
        selectedIndex = -1
        selectedRule = null
        selectedPayType = getDefaultPersonalPayType()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 自动选中第一条规则
     */
    fun selectFirstRule() {
        // This runs only when the list has rows. On an empty list, the selection and the listener
        // stay as they were.
        if (mAdapter != null && mAdapter.data.size > 0) {
            selectedIndex = 0
            selectedRule = mAdapter.data[0]
            // 使用 person_pay_types 的第一个可用方式
            selectedPayType = getDefaultPersonalPayType()
            mAdapter.notifyDataSetChanged()
            ruleSelectListener?.onRuleSelected(selectedPayType, selectedRule)
        }
    }

    // ========== 公共API ==========

    fun setData(listData: List<ResourceRuleInfo>?, checkPayResult: CheckPayResult?) {
        // A null list is ignored completely, and the given checkPayResult is dropped with it.
        // Otherwise the result is stored before setList so the new rows bind with it.
        // selectedIndex is not changed here.
        listData?.let {
            this.checkPayResult = checkPayResult
            mAdapter.setList(listData)
        }
    }

    /**
     * 更新支付通道验证结果（用于刷新过滤）
     */
    fun setCheckPayResult(checkPayResult: CheckPayResult) {
        this.checkPayResult = checkPayResult
        // 如果当前选择的支付方式不在允许列表中，切换到第一个可用方式
        if (!isPayTypeAllowed(selectedPayType)) {
            selectedPayType = getDefaultPersonalPayType()
            ruleSelectListener?.onRuleSelected(selectedPayType, selectedRule)
        }
        // 刷新列表
        mAdapter.notifyDataSetChanged()
    }

    /**
     * fromType is only read when a row is bound, so it affects only rows drawn after the next
     * refresh.
     */
    fun setFromType(fromType: PayType) {
        this.fromType = fromType
    }

    fun setOnRuleSelectListener(listener: OnRuleSelectListener) {
        ruleSelectListener = listener
    }

    // ========== 内部类 ==========

    inner class PayFeeRuleAdapter :
        BaseQuickBindingAdapter<ViewPayFeeRuleItemBinding, ResourceRuleInfo>() {

        override fun convertItem(
            helper: BaseVBViewHolder<ViewPayFeeRuleItemBinding>,
            item: ResourceRuleInfo
        ) {
            helper.binding?.run {
                imgSelect.setImageResource(
                    if (selectedIndex == helper.layoutPosition) R.mipmap.checkbox_enable
                    else R.mipmap.checkbox_disable
                )
                // Quota-pay rules show the available quota next to the name, and other rules show
                // only the name.
                val ruleTxt = if (item.quota_mode == QuotaModeType.QUOTA_MODE_QUOTA_PAY.value) {
                    "${item.rule_name} (可用：${PriceUtils.getInstance().formatPrice(item.quota_amount)})"
                } else {
                    item.rule_name.toString()
                }
                tvName.text = ruleTxt

                // For company Alipay this hides the title, the selector and the amount. The
                // user_amount block below can show the title and the amount again.
                if (fromType == PayType.PayType_COMPANY_ALIPAY) {
                    // 这种情况不显示
                    tvTitle.visibility = GONE
                    lyPayType.visibility = GONE
                    tvPersonalPayAmount.visibility = GONE
                } else {
                    // 设置允许的支付方式（根据支付通道验证结果过滤）
                    lyPayType.setAllowedPayTypes(checkPayResult?.person_pay_types)
                    // Rows that are not the selected rule put their selector back to its own
                    // default, passing false.
                    if (item.rule_id != selectedRule?.rule_id) {
                        // 如果不是选中项，使用该项自己的默认支付方式
                        lyPayType.selectPayType(lyPayType.defaultPayType,false)
                    }
                    // The pay type selector is visible only on the checked row.
                    lyPayType.visibility =
                        if (selectedIndex == helper.layoutPosition) VISIBLE else GONE
                    // The listener is set again on every bind. It stores the chosen type and
                    // reports it together with the current selectedRule.
                    lyPayType.setOnPayTypeSelectListener(object :
                        ThirdPayTypeSelectView.OnPayTypeSelectListener {
                        override fun onPayTypeSelected(payType: PayType) {
                            selectedPayType = payType
                            ruleSelectListener?.onRuleSelected(selectedPayType, selectedRule)
                        }
                    })
                }
                // With no checkPayResult this block is skipped, and the visibility set above stays
                // as it is.
                if (checkPayResult != null) {
                    // user_amount must parse as a number. A positive value such as "12.5" shows
                    // the title and the amount on the checked row only.
                    if (!checkPayResult!!.user_amount.isNullOrEmpty() && checkPayResult!!.user_amount!!.toDouble() > 0) {
                        tvTitle.visibility = if (selectedIndex == helper.layoutPosition) VISIBLE else GONE
                        tvPersonalPayAmount.visibility =
                            if (selectedIndex == helper.layoutPosition) VISIBLE else GONE
                        tvPersonalPayAmount.text =
                            "还需支付：${PriceUtils.getInstance().formatPrice(checkPayResult?.user_amount)}"
                        if (PayType.PayType_COMPANY_ALIPAY == fromType) {
                            // The company share is order minus user minus discount, where discount
                            // counts as 0 when it is missing or cannot be parsed. For example, 100
                            // - 30 - 10 gives a company payment of 60 with 30 extra.
                            val needAmount =
                                checkPayResult?.order_amount!!.toDouble() - checkPayResult!!.user_amount!!.toDouble() - (checkPayResult!!.discount_amount?.toDoubleOrNull() ?: 0.0)
                            tvPersonalPayAmount.text = "企业代付" + PriceUtils.getInstance().formatAmount(needAmount.toString()) +
                                    "元," + "额外组合支付" + PriceUtils.getInstance().formatAmount(checkPayResult?.user_amount) + "元"
                        }
                    } else {
                        // If user_amount is empty or zero, everything is hidden, including the
                        // selector on the checked row.
                        tvTitle.visibility = GONE
                        lyPayType.visibility = GONE
                        tvPersonalPayAmount.visibility = GONE
                        lyPayType.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * The callback receives the current pay type and the selected rule, and the rule can be null.
     */
    interface OnRuleSelectListener {
        fun onRuleSelected(payType: PayType, resourceRuleInfo: ResourceRuleInfo?)
    }
}
