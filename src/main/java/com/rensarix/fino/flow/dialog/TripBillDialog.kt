/*
 * Shows trip records in a recycler view and hands the id of the tapped row to a callback given to
 * the constructor. The list reaches initView through the fragment arguments as a serialized
 * ArrayList, read lazily and passed to the adapter. The nested adapter binds each row, choosing a
 * hotel or a train/plane layout by tripType and turning epoch-millisecond strings into dates.
 */
package com.rensarix.fino.flow.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemBillTripBinding
import com.rensarix.fino.flow.entity.BillTripInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Closing happens from the item click, after the callback gets the picked id. The list is kept in
 * the arguments; the callback is not, so a recreated dialog closes itself in onCreate.
 */
class TripBillDialog() : BaseDialogFragment<DialogRecyclerviewBinding>(), CoroutineScope by MainScope() {
    /**
     * Defaults to a no-op so the item click can always call it, even when the no-argument
     * constructor built the dialog.
     */
    private var method: (String) -> Unit = {}

    constructor(list: List<BillTripInfoResponse>, method: (String) -> Unit) : this() {
        // Copied into an ArrayList because putSerializable needs a Serializable value, and the
        // List interface is not one.
        arguments = Bundle().apply { putSerializable(LIST_KEY, ArrayList(list)) }
        this.method = method
    }

    /**
     * Resolves to null when there are no arguments or no entry under LIST_KEY; the cast is
     * unchecked, so element types are not verified here.
     */
    private val list by lazy { arguments?.getSerializable(LIST_KEY) as List<BillTripInfoResponse>? }
    private val mAdapter by lazy { TripBillAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its callback and would drop the tapped trip, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun initView() {
        binding?.run {
            tvTitle.text = "使用方式"
            lyContent.setBackgroundResource(R.drawable.bg_dialog_head_gray)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            mAdapter.setList(list)
            // A row whose id is null does nothing: the callback is skipped and the dialog stays
            // open.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val id = mAdapter.getItem(position).id
                if (id != null) {
                    method(id)
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val LIST_KEY = "list"
    }

    class TripBillAdapter :
        BaseQuickBindingAdapter<ItemBillTripBinding, BillTripInfoResponse>() {
        /**
         * Null or blank input gives "-"; any other string must parse as a Long of epoch
         * milliseconds, otherwise toLong throws NumberFormatException while the row is bound.
         */
        private fun formatTime(time: String?, format: String): String {
            if (time.isNullOrBlank()) {
                return "-"
            }
            return TimeUtils.millis2String(time.toLong(), format)
        }

        /**
         * Fields that only one branch changes (city text, duration text and the visibility of
         * tvEndCity, imgTrip and tvFlightType) are reset before the branch, because a recycled
         * holder keeps the previous item's state.
         */
        override fun convertItem(holder: BaseVBViewHolder<ItemBillTripBinding>, item: BillTripInfoResponse) {
            val viewBinding = holder.binding
            viewBinding.tvStartCity.text = item.beginCityName
            viewBinding.tvEndCity.text = item.endCityName
            viewBinding.tvEndCity.visibility = View.VISIBLE
            viewBinding.imgTrip.visibility = View.VISIBLE
            ImageLoader.displayImage(item.tripIcon, viewBinding.imgAvatar)
            viewBinding.tvTitle.text = item.tripTypeName
            viewBinding.tvDuration.text = "${item.travelDays}天"
            viewBinding.tvFlightType.visibility = View.GONE
            // Hotel rows show only the destination city and count nights, not days: travelDays 2
            // reads "2晚".
            if ("HOTEL" == item.tripType) {
                viewBinding.tvStartCity.text = "城市：" + item.endCityName
                viewBinding.tvEndCity.visibility = View.GONE
                viewBinding.imgTrip.visibility = View.GONE
                viewBinding.tvStartTime.text = "入住：" + formatTime(item.startAt, "yyyy-MM-dd")
                viewBinding.tvEndTime.text = "离店：" + formatTime(item.endAt, "yyyy-MM-dd")
                viewBinding.tvDuration.text = "${item.travelDays}晚"
            } else {
                // The train icon is the fallback for every non-hotel type; only PLANE replaces it
                // and shows the flight badge.
                viewBinding.imgTrip.setBackgroundResource(R.drawable.trip_train)
                if ("PLANE" == item.tripType) {
                    viewBinding.imgTrip.setBackgroundResource(R.drawable.trip_airplane)
                    viewBinding.tvFlightType.visibility = View.VISIBLE
                    viewBinding.tvFlightType.text = "单程"
                    // Any travelType other than BACK_AND_FORTH, including null, keeps the "单程"
                    // label.
                    if (item.travelType == "BACK_AND_FORTH") {
                        viewBinding.tvFlightType.text = "往返"
                    }
                }
                viewBinding.tvStartTime.text =
                    "出发：" + formatTime(item.startAt, "yyyy-MM-dd")
                viewBinding.tvEndTime.text = "返回：" + formatTime(item.endAt, "yyyy-MM-dd")
            }

            ViewUtil.setGradientBackgroundPx(viewBinding.viewStartDot, 1, 1000, "#07C160", "#FFFFFF")
            ViewUtil.setGradientBackgroundPx(viewBinding.viewEndDot, 1, 1000, "#ED6A0C", "#FFFFFF")
            ViewUtil.setGradientBackgroundPx(viewBinding.tvFlightType, 1, 2, "#B4CBF3", "#0557FF")
        }
    }
}
