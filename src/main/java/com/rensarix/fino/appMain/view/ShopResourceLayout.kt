/*
 * A LinearLayout that inflates ItemCommonGoodsStyleBinding into itself and exposes its grid
 * RecyclerView, title, subtitle and background gradient. Both constructors set a two-column
 * GridLayoutManager, and that first touch of the binding triggers the inflation.
 * setAdapterWithSpanCount later replaces the manager and the adapter together. Title and subtitle
 * are kept in backing fields, so their getters return the last value set, not the view text.
 */
package com.rensarix.fino.appMain.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.fino.databinding.ItemCommonGoodsStyleBinding

class ShopResourceLayout : LinearLayout {
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initLayoutManager()
    }

    constructor(context: Context?) : super(context) {
        initLayoutManager()
    }

    private var subtitle: String? = null
    private var title: String? = null
    /**
     * The binding is inflated with attachToRoot true, so its views become children of this layout.
     * The lazy value is first read in initLayoutManager during construction.
     */
    private val mBinding: ItemCommonGoodsStyleBinding by lazy {
        ItemCommonGoodsStyleBinding.inflate(LayoutInflater.from(context),this,true)
    }

    private fun initLayoutManager() {
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
    }
    /**
     * A new GridLayoutManager is created on each call, so a changed span count takes effect. The
     * default of 2 matches the constructor setup.
     */
    fun <T : RecyclerView.Adapter<*>> setAdapterWithSpanCount(adapter: T, spanCount: Int = 2) {
        mBinding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(this@ShopResourceLayout.context, spanCount)
            this.adapter = adapter
        }
    }

    val recyclerView: RecyclerView
        get() = mBinding?.recyclerView!!

    /**
     * With five evenly spaced stops, "#FF0000" gives red at the top fading to white by a quarter
     * of the height, then white to the bottom. An unparseable string makes Color.parseColor throw.
     * The exception is caught, so the old background stays, while the field still holds the new
     * string.
     */
    var bgColor: String = ""
        set(color) {
        field = color
        try {
            mBinding?.apply {
                val gradient = GradientDrawable()
                val colors = intArrayOf(
                    Color.parseColor(color),    // 顶部颜色
                    Color.parseColor("#FFFFFF"),     // 中间为白色
                    Color.parseColor("#FFFFFF"),     // 底部白色
                    Color.parseColor("#FFFFFF"),     // 保底
                    Color.parseColor("#FFFFFF")      // 保底（可选）
                )
                gradient.colors = colors
                gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
                gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                lyBg.background = gradient
            }
        } catch (_: Exception) {

        }

    }

    /**
     * Passing null stores null but leaves the previous subtitle text on screen. A non-null value
     * such as "Deals" is shown as "| Deals".
     */
    var subtitleTxt: String?
        get() = subtitle
        set(subtitle) {
        this.subtitle = subtitle
        subtitle?.let {
            mBinding?.tvSubTitle?.text = "| $it"
        }
    }

    var titleTxt: String?
        get() = title
        set(title) {
        this.title = title
        // Setting null clears the TextView, so no title is shown.
        mBinding?.tvTitle?.text = title
    }


}
