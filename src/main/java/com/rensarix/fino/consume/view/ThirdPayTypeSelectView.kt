/*
 * Lays out payment options as a grid with two per row, lets the user pick one, and reports the
 * pick to a listener. The option list comes from allowedPayTypes through visiblePayItems: a null
 * list gives the three default items, otherwise each allowed value becomes one item. rebuildItems
 * builds the rows and stores each item's container and check icon in payItemViews. selectPayType
 * repaints only the holders stored by the latest rebuild. setAllowedPayTypes rebuilds and then
 * reselects either the previous choice or the first visible item.
 */
package com.rensarix.fino.consume.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.rensarix.baselibrary.utils.ScreenUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ViewCashierPayThridBinding
import com.rensarix.fino.consume.entity.PayType

class ThirdPayTypeSelectView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Filled by createPayItemView and cleared at the start of every rebuild; selectPayType and
     * clearSelection iterate it to repaint items.
     */
    private val payItemViews = mutableMapOf<PayType, PayItemViewHolder>()
    /**
     * Null until the first selection, and null again after clearSelection.
     */
    private var selectedPayType: PayType? = null
    private var listener: OnPayTypeSelectListener? = null
    /**
     * Inflated on first access and attached to this view. The first access is the rebuild that
     * init triggers.
     */
    private val mBinding : ViewCashierPayThridBinding by lazy {
        ViewCashierPayThridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // No allowed types have been set yet, so the default items are built and none is marked
        // selected.
        setupView()
    }

    /**
     * Called from selectPayType only when isListener is true. Clicks pass true; setAllowedPayTypes
     * passes false.
     */
    interface OnPayTypeSelectListener {
        fun onPayTypeSelected(payType: PayType)
    }

    private data class PayItem(
        val payType: PayType,
        val titleRes: Int,
        val iconRes: Int
    )

    /**
     * Holds the two views whose look changes with selection.
     */
    private data class PayItemViewHolder(
        val container: ConstraintLayout,
        val selectIcon: ImageView
    )

    private fun setupView() {
        orientation = VERTICAL

        rebuildItems()
    }

    private fun rebuildItems() {
        // The container and the map are cleared together so that selectPayType never repaints
        // views that are no longer shown.
        mBinding.lyPayContainer.removeAllViews()
        payItemViews.clear()
        // Three items chunk into [[A, B], [C]], giving two rows, and the second row gets a spacer.
        visiblePayItems.chunked(2).forEachIndexed { index, rowItems ->
            val row = createRow(index > 0)
            rowItems.forEachIndexed { itemIndex, payItem ->
                row.addView(createPayItemView(payItem, itemIndex > 0))
            }
            // The spacer keeps a lone last item at half width. When only one item exists in total,
            // no spacer is added and that item fills the row.
            if (visiblePayItems.size > 1 && rowItems.size == 1) {
                row.addView(createSpacer())
            }
            mBinding.lyPayContainer.addView(row)
        }
    }

    /**
     * Only rows after the first get a top margin, which puts spacing between rows.
     */
    private fun createRow(hasTopMargin: Boolean): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (hasTopMargin) {
                    topMargin = resources.getDimensionPixelSize(R.dimen.spacing)
                }
            }
            orientation = HORIZONTAL
        }
    }

    /**
     * Width 0 with weight 1 splits the row evenly. Only the second item in a row gets a start
     * margin. As a side effect, the new views are registered in payItemViews.
     */
    private fun createPayItemView(payItem: PayItem, hasStartMargin: Boolean): ConstraintLayout {
        return ConstraintLayout(context).apply payItemLayout@{
            layoutParams = LinearLayout.LayoutParams(
                0,
                dpToPx(55f)
            ).apply {
                weight = 1f
                if (hasStartMargin) {
                    marginStart = resources.getDimensionPixelSize(R.dimen.spacing)
                }
            }
            background = ContextCompat.getDrawable(context, R.drawable.bg_pay_unselect)
            // Generated ids are required because ConstraintSet connects views by id.
            id = View.generateViewId()
            setOnClickListener {
                selectPayType(payItem.payType, true)
            }
            val titleView = TextView(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                setTextAppearance(R.style.Dark14)
                text = context.getString(payItem.titleRes)
                setCompoundDrawablesWithIntrinsicBounds(
                    loadIcon(payItem),
                    null,
                    null,
                    null
                )
                compoundDrawablePadding = dpToPx(4f)
            }
            val selectIcon = ImageView(context).apply {
                id = View.generateViewId()
                // Hidden until selectPayType marks this item as selected.
                visibility = GONE
                setImageResource(R.mipmap.icon_zhifu_xuanzhong)
            }
            addView(titleView)
            addView(selectIcon)
            // clone copies the children's current layout params before the constraints are added.
            // The title is vertically centred 16dp from the start edge, and the check icon sits in
            // the bottom-end corner.
            ConstraintSet().apply {
                clone(this@payItemLayout)
                connect(
                    titleView.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    dpToPx(16f)
                )
                connect(
                    titleView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    titleView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(
                    selectIcon.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                connect(
                    selectIcon.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                applyTo(this@payItemLayout)
            }
            payItemViews[payItem.payType] = PayItemViewHolder(this, selectIcon)
        }
    }

    private fun createSpacer(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                0,
                dpToPx(55f)
            ).apply {
                weight = 1f
                // Always has a start margin, because a spacer is only ever the second view in its
                // row.
                marginStart = resources.getDimensionPixelSize(R.dimen.spacing)
            }
        }
    }

    private fun loadIcon(payItem: PayItem): Drawable? {
        return ContextCompat.getDrawable(context, payItem.iconRes)
    }

    private fun dpToPx(value: Float): Int {
        // The pixel value is truncated to Int by toInt.
        return ScreenUtils.dp2px(context, value).toInt()
    }

    /**
     * Recomputed on every access. Item order follows the allowed list, and unknown values are
     * dropped. Duplicate values produce duplicate items, and payItemViews then keeps only the
     * holder of the last one.
     */
    private val visiblePayItems: List<PayItem>
        get() {
            val allowedPayTypes = allowedPayTypes
            if (allowedPayTypes.isNullOrEmpty()) {
                return defaultPayItems()
            }
            return allowedPayTypes.mapNotNull { payTypeValue ->
                payItemForValue(payTypeValue)
            }
        }

    /**
     * Order here sets the default selection: WeChat comes first.
     */
    private fun defaultPayItems(): List<PayItem> {
        return listOf(
            PayItem(
                payType = PayType.PAYTYPE_WECHAT,
                titleRes = R.string.txt_pay_type_wechat,
                iconRes = R.mipmap.icon_zhifu_weixin
            ),
            PayItem(
                payType = PayType.PAYTYPE_ALIPAY,
                titleRes = R.string.txt_pay_type_alipay,
                iconRes = R.mipmap.icon_zhifu_zhifubao
            ),
            PayItem(
                payType = PayType.PAYTYPE_UNION_QUICK,
                titleRes = R.string.txt_pay_type_union_quick,
                iconRes = R.mipmap.image_zhifu_yinlian
            )
        )
    }

    /**
     * Maps the values 1, 2 and 3 to items; any other value gives null and is skipped.
     */
    private fun payItemForValue(payTypeValue: Int): PayItem? {
        return when (payTypeValue) {
            PAY_WECHAT -> PayItem(
                payType = PayType.PAYTYPE_WECHAT,
                titleRes = R.string.txt_pay_type_wechat,
                iconRes = R.mipmap.icon_zhifu_weixin
            )
            PAY_ALIPAY -> PayItem(
                payType = PayType.PAYTYPE_ALIPAY,
                titleRes = R.string.txt_pay_type_alipay,
                iconRes = R.mipmap.icon_zhifu_zhifubao
            )
            PAY_UNION -> PayItem(
                payType = PayType.PAYTYPE_UNION_QUICK,
                titleRes = R.string.txt_pay_type_union_quick,
                iconRes = R.mipmap.image_zhifu_yinlian
            )
            else -> null
        }
    }

    /**
     * Any other PayType gives 0. Because stored lists hold only 1..3, such a type counts as not
     * allowed whenever a list is set.
     */
    private fun payTypeToValue(payType: PayType): Int {
        return when (payType) {
            PayType.PAYTYPE_WECHAT -> PAY_WECHAT
            PayType.PAYTYPE_ALIPAY -> PAY_ALIPAY
            PayType.PAYTYPE_UNION_QUICK -> PAY_UNION
            else -> 0
        }
    }

    fun setOnPayTypeSelectListener(listener: OnPayTypeSelectListener) {
        this.listener = listener
    }


    /**
     * Null means no restriction. The setter stores only values in 1..3 and turns a list left empty
     * into null. For example, [0, 5] becomes null, so the defaults are shown.
     */
    private var allowedPayTypes: List<Int>? = null

    /**
     * 传入允许的支付类型值。
     * 1=微信支付，2=支付宝支付，3=银联快捷支付。
     */
    fun setAllowedPayTypes(payTypes: List<Int>?) {
        // 规范化允许支付方式的值
        allowedPayTypes = payTypes?.filter { it in 1..3 }?.takeIf { it.isNotEmpty() }
        
        // The rebuild must run before reselecting so that the new holders get painted.
        rebuildItems()
        
        // 如果已选支付方式不在允许列表中，选择默认值
        selectedPayType?.takeIf { isPayTypeAllowed(it) }?.let { previousSelection ->
            selectPayType(previousSelection, false)
            return
        }
        // Otherwise, including when nothing was selected yet, the first visible item is chosen,
        // also silently.
        selectedPayType = defaultPayType
        selectPayType(defaultPayType, false)
    }

    /**
     * The WeChat fallback applies only when visiblePayItems is empty.
     */
    val defaultPayType: PayType
        get() {
            return visiblePayItems.firstOrNull()?.payType ?: PayType.PAYTYPE_WECHAT
        }

    private fun isPayTypeAllowed(payType: PayType): Boolean {
        // With no list stored, every type is allowed.
        val allowedPayTypes = allowedPayTypes ?: return true
        return allowedPayTypes.contains(payTypeToValue(payType))
    }

    fun restrictToWechatAndUnion() {
        // With these two values, both items sit in a single row.
        setAllowedPayTypes(listOf(PAY_WECHAT, PAY_UNION))
    }

    /**
     * 清空支付方式
     */
    fun clearSelection(){
        // The listener is not notified. A later setAllowedPayTypes call will pick the default,
        // since no selection remains.
        selectedPayType = null
        payItemViews.values.forEach { holder ->
            holder.container.background = ContextCompat.getDrawable(context, R.drawable.bg_pay_unselect)
            holder.selectIcon.visibility = GONE
        }
    }

    /**
     * 选择支付方式
     */
    fun selectPayType(payType: PayType = defaultPayType, isListener: Boolean = true) {
        // A type that is not allowed is replaced by the default. With allowed [1, 3], selecting
        // Alipay maps to 2, which is not in the list, so WeChat is selected and reported.
        val targetPayType = if (isPayTypeAllowed(payType)) payType else defaultPayType
        selectedPayType = targetPayType
        // Every holder is repainted so that at most one item appears selected. If the target has
        // no holder, all items appear unselected.
        payItemViews.forEach { (type, holder) ->
            val selected = type == targetPayType
            holder.container.background = ContextCompat.getDrawable(
                context,
                if (selected) R.drawable.bg_pay_select else R.drawable.bg_pay_unselect
            )
            holder.selectIcon.visibility = if (selected) VISIBLE else GONE
        }
        if (isListener) {
            listener?.onPayTypeSelected(targetPayType)
        }
    }

    companion object {
        /**
         * These values match the documented values and the 1..3 filter in setAllowedPayTypes.
         */
        private const val PAY_WECHAT = 1
        private const val PAY_ALIPAY = 2
        private const val PAY_UNION = 3
    }
}
