/*
 * Binds a mixed list of orders into rows, picking one of five row layouts by item type and then
 * filling it according to each order's own order_type. convert is the single entry point: it
 * dispatches first on the row's view type and then, inside the takeaway and trip layouts, on the
 * order type, so one layout serves several kinds of order. Helpers build the air and train trip
 * cards, a shared bindButtons rebuilds the action buttons for every order kind, and button taps
 * are reported through the optional OnChildClickListener. Every view that is built at bind time is
 * removed and rebuilt on each bind, because row views are recycled.
 */
package com.rensarix.fino.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.CustomCountDownTimer
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ItemOrderTrainItemBinding
import com.rensarix.fino.user.databinding.ItemOrderTripContentBinding
import com.rensarix.fino.user.databinding.ViewAirDividerBinding
import com.rensarix.fino.user.entity.AirItemInfo
import com.rensarix.fino.user.entity.OrderButtonType
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.entity.OrderType
import com.rensarix.fino.user.entity.TrainOrderInfo

/**
 * Starts with null data; rows are supplied later through the base adapter's data methods. Each
 * item's type must match one of the view types registered in init, or the base adapter has no
 * layout to inflate for it.
 */
class OrderListAdapter : BaseMultiItemQuickAdapter<OrderInfo, OrderListAdapter.OrderListViewHolder>(null) {
    init {
        //餐饮订单
        addItemType(OrderType.TYPE_TAKEAWAY.value, R.layout.item_order_takeaways)
        //影视订单
        addItemType(OrderType.TYPE_MOVIE.value, R.layout.item_order_movie)
        //酒店订单
        addItemType(OrderType.TYPE_HOTEL.value, R.layout.item_order_hotel)
        //机票订单
        addItemType(OrderType.TYPE_AIR.value, R.layout.item_order_trip)
        // Registers the fallback layout for unknown kinds; convert's final else branch binds
        // nothing into it.
        addItemType(OrderType.TYPE_DEFAULT.value, R.layout.item_default_not)
    }

    /**
     * Row holder that can own one countdown timer; declared inner so it belongs to this adapter
     * instance.
     */
    inner class OrderListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private var countDownTimer: CustomCountDownTimer? = null

        /**
         * Cancels the held timer and clears the reference, so a second call does nothing and a
         * recycled row does not keep ticking for an old order.
         */
        fun cancelCountDownTimer() {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }

        /**
         * Returns the timer currently attached to this row, or null when none is set or it was
         * cancelled.
         */
        fun getCountDownTimer(): CustomCountDownTimer? {
            return countDownTimer
        }

        /**
         * Replaces the reference without cancelling the previous timer, so callers should cancel
         * first if one may still be running.
         */
        fun setCountDownTimer(timer: CustomCountDownTimer?) {
            countDownTimer = timer
        }
    }

    /**
     * Timers keyed by an Int; cancelAllTimers cancels each entry but leaves it in the map.
     */
    private val countDownTimers = HashMap<Int, CustomCountDownTimer>()

    /**
     * The outer when uses the layout view type and the inner when uses item.order_type. For
     * example, a row inflated with the takeaway layout may show a store, takeaway, ride or mall
     * order.
     */
    override fun convert(helper: OrderListViewHolder, item: OrderInfo) {
        when (OrderType.getInstance(helper.itemViewType)) {
            OrderType.TYPE_TAKEAWAY -> {
                // Binds name, amount, order time, status, logo and buttons before the
                // type-specific block hides or shows its own views.
                bindCommonFields(helper, item)
                when (OrderType.getInstance(item.order_type)) {
                    OrderType.TYPE_STORE, OrderType.TYPE_TAKEAWAY -> {
                        // Prefers the dining room name, falls back to the store name, and uses an
                        // empty string when neither info object is present.
                        val name = if (item.dining_info != null) {
                            item.dining_info?.dining_room
                        } else if (item.store_info != null) {
                            item.store_info?.store_name
                        } else {
                            ""
                        }
                        // setGone(id, true) hides the view, so only the description text stays
                        // visible for store and takeaway orders.
                        helper.setGone(R.id.hailing_group, true)
                            .setGone(R.id.tv_desc, false)
                            .setGone(R.id.tv_shopping_num, true)
                            .setGone(R.id.mall_recyclerView, true)
                            .setText(R.id.tv_desc, name)
                    }

                    // Ride orders show the start and end address group. Nothing is changed when
                    // car_info is null.
                    OrderType.TYPE_TAKECAR -> {
                        item.car_info?.run {
                            helper.setGone(R.id.hailing_group, false)
                                .setGone(R.id.tv_desc, true)
                                .setGone(R.id.tv_shopping_num, true)
                                .setGone(R.id.mall_recyclerView, true)
                                .setText(R.id.tv_start_address, start_address)
                                .setText(R.id.tv_end_address, end_address)
                        }
                    }

                    // Mall orders show a horizontal strip of product images plus a count. For
                    // example, three images give the text 共3件.
                    OrderType.TYPE_MALL -> {
                        item.mall_info?.run {
                            product_image?.let {
                                helper.setGone(R.id.hailing_group, true)
                                    .setGone(R.id.tv_desc, true)
                                    .setGone(R.id.tv_shopping_num, false)
                                    .setGone(R.id.mall_recyclerView, false)
                                    .setText(R.id.tv_shopping_num, "共${it.size}件")
                                // A new layout manager and adapter are set on every bind, so the
                                // nested list always reflects this row's images.
                                val mRV = helper.getView<RecyclerView>(R.id.mall_recyclerView)
                                val dishLLM = LinearLayoutManager(context).apply {
                                    setOrientation(LinearLayoutManager.HORIZONTAL)
                                }
                                mRV.layoutManager = dishLLM
                                mRV.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mall_pic, it) {
                                    override fun convert(holder: BaseViewHolder, item: String) {
                                        ImageLoader.displayImage(
                                            item,
                                            holder.getView<SimpleDraweeView>(R.id.img_pic)
                                        )
                                        // Tapping an image forwards the tap to the whole row. This
                                        // way the nested list, which would otherwise take the
                                        // touch, behaves like the row's own click.
                                        holder.itemView.setOnThrottledClickListener {
                                            helper.itemView.performClick()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            // The trip layout serves both air and train orders. Buttons are bound first, so they
            // are already set even when the content below returns early.
            OrderType.TYPE_AIR -> {
                val mLlOperate = helper.getView<LinearLayout>(R.id.ly_pay_button)
                val mViewLine = helper.getView<View>(R.id.view_line2)
                bindButtons(helper, mLlOperate, mViewLine, item)
                when (OrderType.getInstance(item.order_type)) {
                    OrderType.TYPE_AIR -> {
                        val items = item.airplane_info?.items
                        helper.getView<SimpleDraweeView>(R.id.img_avatar).run {
                            ImageLoader.displayImageAutoSize(
                                item.scene_rule_type_logo,
                                this
                            )
                        }
                        helper.setText(R.id.tv_name, item.scene_rule_type_name)
                        val mTvStatus = helper.getView<TextView>(R.id.tv_status)
                        HtmlUtils.fromHtml(mTvStatus, item.order_status_desc)
                        val contentWrapper = helper.getView<LinearLayout>(R.id.ly_content)
                        // Cleared before adding, since recycled rows would otherwise stack trip
                        // cards from earlier bindings.
                        contentWrapper.removeAllViews()
                        if (items.isNullOrEmpty()) {
                            // This return leaves convert entirely, so the row keeps only its
                            // header, status and buttons.
                            return
                        }
                        // With several air items, the first is labelled 去程 and all later ones 返程.
                        // For example, with three items, indexes one and two are both 返程.
                        if (items.size > 1) {
                            items.forEachIndexed { index, airItem ->
                                contentWrapper.addView(
                                    buildAirItemView(
                                        context,
                                        item,
                                        airItem,
                                        if (index == 0) "去程" else "返程"
                                    )
                                )
                                // 在每个 AirItem 之后添加分隔线，但避免在最后一个 AirItem 之后添加
                                if (index != items.size - 1) {
                                    // Dividers go only between cards. With three items, two
                                    // dividers are added, after the first and second cards.
                                    val v = ViewAirDividerBinding.inflate(LayoutInflater.from(context))
                                    val lp =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    // The negative bottom margin pulls the next card 8dp up toward
                                    // the divider.
                                    lp.setMargins(
                                        0,
                                        DisplayUtil.dp2px(context, 12f),
                                        0,
                                        DisplayUtil.dp2px(context, -8f)
                                    ) // 左边和右边没有边距，上边12dp，下边-8dp
                                    v.root.layoutParams = lp
                                    contentWrapper.addView(v.root)
                                }
                            }
                        } else {
                            // With a single item, no label is passed, so buildAirItemView keeps
                            // the tag hidden and shows the amount.
                            val v = buildAirItemView(context, item, items[0])
                            contentWrapper.addView(v)
                        }
                    }

                    // Train orders show one main card built from the main items, followed by a
                    // compact row for each sub-order.
                    OrderType.TYPE_TRAIN -> {
                        val items = item.train_info?.items
                        helper.getView<SimpleDraweeView>(R.id.img_avatar).run {
                            ImageLoader.displayImageAutoSize(
                                item.scene_rule_type_logo,
                                this
                            )
                        }
                        helper.setText(R.id.tv_name, item.scene_rule_type_name)
                        val mTvStatus = helper.getView<TextView>(R.id.tv_status)
                        HtmlUtils.fromHtml(mTvStatus, item.order_status_desc)
                        val contentWrapper = helper.getView<LinearLayout>(R.id.ly_content)
                        contentWrapper.removeAllViews()
                        if (items.isNullOrEmpty()) {
                            return
                        }
                        //取无third_map_parent_order_id值的item（主单），按train_index排序
                        val sortedArr = items.filter { it.third_map_parent_order_id.isNullOrEmpty() }.sortedBy { it.train_index }
                        // When no item qualifies as main, the first item in the list is shown
                        // instead.
                        var showItem = items[0]
                        if(sortedArr.isNotEmpty()){
                            showItem = sortedArr[0]
                            // The merge happens only for exactly two main items. It writes into
                            // the item object itself, so rebinding repeats the same values.
                            if(sortedArr.size == 2){
                                //第二条主单的到达信息合并到第一条主单
                                showItem.to_station = sortedArr[1].to_station
                                showItem.arrival_time = sortedArr[1].arrival_time
                            }
                        }
                        contentWrapper.addView(buildTrainItemView(context, item, showItem))
                        // Sub-orders are appended only when the order has more than one item. In
                        // the [B, A, C] example, C gets its own row below the main card.
                        if(items.size > 1){
                            //子单内容要在下面展示
                            items.filter { !it.third_map_parent_order_id.isNullOrEmpty() }.forEach {
                                val mContentBinding = ItemOrderTrainItemBinding.inflate(LayoutInflater.from(context))
                                mContentBinding.tvStartStation.text = it.from_station
                                mContentBinding.tvEndStation.text = it.to_station
                                // Sub-order status is set as plain text, unlike the order-level
                                // status, which is rendered through HtmlUtils.
                                mContentBinding.tvStatus.text = it.order_status_desc
                                mContentBinding.tvTime.text = "${formatTime(it.departure_time, "yyyy-MM-dd HH:mm")} - ${formatTime(it.arrival_time, "yyyy-MM-dd HH:mm")}"
                                // Traveller names from the sub-order's tickets are joined with
                                // commas after the 出行人 prefix.
                                mContentBinding.tvUser.text = "出行人:${it.tickets?.joinToString(",") { item -> item.name!! }}"
                                contentWrapper.addView(mContentBinding.root)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }

            // Movie rows bind the shared fields, then film name, showing, ticket count and cinema,
            // each with its Chinese prefix.
            OrderType.TYPE_MOVIE -> {
                bindCommonFields(helper, item)
                item.movie_info?.let {
                    helper.setText(R.id.tv_movies_name, "影片:${it.film_name}")
                        .setText(R.id.tv_movies_time, "场次:${it.foretell}")
                        .setText(R.id.tv_number, "数量:${it.ticker_count}")
                        .setText(R.id.tv_theater, "影院:${it.cinema_name}")
                    // The cover is loaded with auto sizing only when the layout actually contains
                    // img_cover.
                    helper.getView<SimpleDraweeView>(R.id.img_cover)?.let { coverView ->
                        ImageLoader.displayImageAutoSize(it.film_cover, coverView)
                    }
                }
            }

            // Plain let, not ?.let, so a null hotel_info also reaches the empty branch.
            OrderType.TYPE_HOTEL -> {
                item.hotel_info?.items.let { hotelItems ->
                    if (hotelItems.isNullOrEmpty()) {
                        // With no hotel items, the hotel fields are cleared and only the
                        // order-level fields and buttons are bound.
                        ImageLoader.displayImageAutoSize(item.scene_rule_type_logo, helper.getView<SimpleDraweeView>(R.id.img_avatar))
                        // Fields are blanked instead of left alone, so a recycled row never shows
                        // a previous order's hotel data.
                        helper.setText(R.id.tv_title, item.scene_rule_type_name)
                            .setText(R.id.tv_name, "")
                            .setText(R.id.tv_in_time, "")
                            .setText(R.id.tv_out_time, "")
                            .setText(R.id.tv_amount, PriceUtils.getInstance().formatPrice(item.display_amount))
                            .setText(R.id.tv_room_num, "")
                            .setText(R.id.tv_room_type, "")
                        HtmlUtils.fromHtml(helper.getView<TextView>(R.id.tv_status), item.order_status_desc)
                        bindButtons(helper, helper.getView<LinearLayout>(R.id.ly_pay_button), helper.getView<View>(R.id.view_line2), item)
                        // Returns from convert once the empty-hotel row is fully bound.
                        return
                    } else {
                        // Only the first hotel item is shown, even when there are several.
                        val hotelItem = hotelItems[0]
                        helper.getView<SimpleDraweeView>(R.id.img_avatar).run {
                            ImageLoader.displayImageAutoSize(
                                item.scene_rule_type_logo,
                                this
                            )
                        }
                        // Dates are formatted as yyyy-MM-dd. For example, room_num 2 and night_num
                        // 3 give the text 2间3晚.
                        helper.setText(R.id.tv_title, item.scene_rule_type_name)
                            .setText(R.id.tv_name, hotelItem.hotel_name)
                             .setText(R.id.tv_in_time, formatTime(hotelItem.check_in_date,"yyyy-MM-dd"))
                            .setText(R.id.tv_out_time, formatTime(hotelItem.check_out_date,"yyyy-MM-dd"))
                            .setText(R.id.tv_amount, PriceUtils.getInstance().formatPrice(item.display_amount))
                            .setText(
                                R.id.tv_room_num,
                                "${hotelItem.room_num}间${hotelItem.night_num}晚"
                            )
                            .setText(
                                R.id.tv_room_type,
                                hotelItem.room_name + hotelItem.bed_type
                            )
                        val mTvStatus = helper.getView<TextView>(R.id.tv_status)
                        HtmlUtils.fromHtml(mTvStatus, item.order_status_desc)
                        val mLlOperate = helper.getView<LinearLayout>(R.id.ly_pay_button)
                        val mViewLine = helper.getView<View>(R.id.view_line2)
                        bindButtons(helper, mLlOperate, mViewLine, item)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Builds a trip card for one train item. The amount always comes from the whole order, not
     * from the item.
     */
    private fun buildTrainItemView(context: Context, orderInfo: OrderInfo, trainInfo: TrainOrderInfo): View {
        val contentBinding = ItemOrderTripContentBinding.inflate(LayoutInflater.from(context))
        contentBinding.imgIcon.setBackgroundResource(R.drawable.trip_train)
        // The transfer icon replaces the default train icon only when the order also has at least
        // two train items.
        if(trainInfo.book_type == 1){ // 1：中转
            val trainItmes = orderInfo.train_info?.items?.size
            if(trainItmes!! >= 2){
                contentBinding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)
            }
        }
        contentBinding.tvStartCity.text = trainInfo.from_station
        // Train cards hide the address lines and show only the station names.
        contentBinding.tvStartAddress.visibility = View.GONE
        contentBinding.tvEndCity.text = trainInfo.to_station
        contentBinding.tvEndAddress.visibility = View.GONE
        //时间
        contentBinding.tvTime.text = "${formatTime(trainInfo.departure_time, "yyyy-MM-dd HH:mm")} - ${formatTime(trainInfo.arrival_time, "yyyy-MM-dd HH:mm")}"
        //金额取订单的展示金额
        contentBinding.tvAmount.text = PriceUtils.getInstance().formatPrice(orderInfo.display_amount)
        return contentBinding.root
    }

    /**
     * Builds a trip card for one air item. flightTypeStr is null for single-trip orders and
     * carries the 去程 or 返程 label otherwise.
     */
    private fun buildAirItemView(
        context: Context,
        orderInfo: OrderInfo,
        item: AirItemInfo,
        flightTypeStr: String? = null
    ): View {
        val contentBinding = ItemOrderTripContentBinding.inflate(LayoutInflater.from(context))
        // Returns the empty inflated card when there are no flights, leaving the layout's default
        // texts in place.
        if(item.flights == null){
            return contentBinding.root
        }
        // The first flight supplies the departure side of the card.
        val flightInfo = item.flights!![0]
        //多段航班时，到达信息取第二段航班
        if(item.flights!!.size > 1){
            // Only the second segment's arrival fields are copied, even when there are three or
            // more segments. The copy writes into the first flight object itself.
            val lastFlight = item.flights!![1]
            flightInfo.arrival_city = lastFlight.arrival_city
            flightInfo.arrival_airport = lastFlight.arrival_airport
            flightInfo.arrival_terminal = lastFlight.arrival_terminal
            flightInfo.arrival_time = lastFlight.arrival_time
            contentBinding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)//中转
        }else{
            contentBinding.imgIcon.setBackgroundResource(R.drawable.trip_airplane)//单程
            // A single segment with a non-empty stop list gets the stopover icon instead of the
            // direct-flight icon.
            if(!flightInfo.stop_list.isNullOrEmpty()){
                contentBinding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_jingting)//经停
            }
        }

        contentBinding.tvStartCity.text = flightInfo.depart_city
        // Airport and terminal are concatenated with no separator.
        contentBinding.tvStartAddress.text = flightInfo.depart_airport + flightInfo.depart_terminal
        contentBinding.tvEndAddress.text = flightInfo.arrival_airport + flightInfo.arrival_terminal
        contentBinding.tvEndCity.text = flightInfo.arrival_city
        contentBinding.tvTime.text = "${formatTime(flightInfo.depart_time, "yyyy-MM-dd HH:mm")} - ${formatTime(flightInfo.arrival_time, "yyyy-MM-dd HH:mm")}"
        contentBinding.tvAmount.text = PriceUtils.getInstance().formatPrice(orderInfo.display_amount)
        contentBinding.tvAmount.visibility = View.VISIBLE
        //标签
        contentBinding.tvFlightType.visibility = View.GONE
        contentBinding.tvFlightType.text = flightTypeStr
        // The tag gets the first colour pair by default and is repainted with the second pair only
        // for the 返程 label.
        ViewUtil.setGradientBackgroundPx(contentBinding.tvFlightType, 1, 4, "#0557FF", "#0557FF");
        if (flightTypeStr == "返程") {
            ViewUtil.setGradientBackgroundPx(contentBinding.tvFlightType, 1, 4, "#07C160", "#07C160");
        }
        // Uses INVISIBLE rather than GONE, so the amount keeps its space and the card's layout
        // does not shift.
        if(orderInfo.airplane_info?.items!!.size > 1){
            //多段行程时隐藏金额，显示去程/返程标签
            contentBinding.tvAmount.visibility = View.INVISIBLE
            contentBinding.tvAmount.text = ""
            contentBinding.tvFlightType.visibility = View.VISIBLE
        }
        return contentBinding.root
    }

    /**
     * Rebuilds the action buttons from display_button on every bind. The container and divider
     * stay hidden when display_button is null or empty.
     */
    private fun bindButtons(
        helper: BaseViewHolder,
        lyButton: LinearLayout,
        viewLine: View,
        item: OrderInfo
    ) {
        // Removes earlier buttons first, because recycled rows would otherwise accumulate them.
        lyButton.removeAllViews()
        viewLine.visibility = View.GONE
        lyButton.visibility = View.GONE
        if (item.display_button.isNullOrEmpty()) {
            return
        }
        viewLine.visibility = View.VISIBLE
        lyButton.visibility = View.VISIBLE
        // Buttons follow the declaration order of OrderButtonType, not the order of
        // display_button. Types in display_button that match no enum entry are ignored.
        OrderButtonType.values().forEach { buttonType ->
            if (item.display_button?.contains(buttonType.type) == true) {
                val mTvButton = TextView(helper.itemView.context)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // A 12dp left margin separates consecutive buttons, including before the first
                // one.
                lp.setMargins(DisplayUtil.dp2px(context, 12f), 0, 0, 0) // 左边距12dp
                mTvButton.layoutParams = lp // 将参数设置到 TextView 上
                mTvButton.isClickable = true
                mTvButton.setPadding(
                    DisplayUtil.dp2px(context, 19f), DisplayUtil.dp2px(context, 6f),
                    DisplayUtil.dp2px(context, 19f), DisplayUtil.dp2px(context, 6f)
                )
                mTvButton.textSize = 14f
                mTvButton.setBackgroundResource(buttonType.bgColor)
                mTvButton.setTextColor(context.resources.getColor(buttonType.txtColor))
                // The enum value is stored as the tag, so code holding the view can tell which
                // action it represents.
                mTvButton.setTag(buttonType)
                mTvButton.text = buttonType.txt
                // The throttled listener keeps quick repeat taps from reporting the same action
                // more than once.
                mTvButton.setOnThrottledClickListener {
                    onButtonClick(buttonType, item, helper, mTvButton)
                }
                lyButton.addView(mTvButton)
            }
        }
    }

    /**
     * Binds the header, amount and order time shared by the takeaway and movie layouts. Here the
     * divider is view_line, not view_line2.
     */
    private fun bindCommonFields(helper: OrderListViewHolder, item: OrderInfo) {
        helper.setText(R.id.tv_name, item.scene_rule_type_name)
            .setText(
                R.id.tv_amount,
                PriceUtils.getInstance().formatPriceSpan(item.display_amount, 12, 20)
            )
            .setText(
                R.id.tv_order_time,
                DateUtils.formatSeconds(item.order_time, "yyyy-MM-dd HH:mm:ss")
            )
        val mTvStatus = helper.getView<TextView>(R.id.tv_status)
        HtmlUtils.fromHtml(mTvStatus, item.order_status_desc)
        // This visibility is set again by bindButtons below, which is the call that decides the
        // final state.
        helper.setGone(R.id.ly_pay_button, item.display_button.isNullOrEmpty())
            .setGone(R.id.view_line, item.display_button.isNullOrEmpty())
        val view = helper.getView<SimpleDraweeView>(R.id.img_avatar)
        ImageLoader.displayImageAutoSize(item.scene_rule_type_logo, view)
        //按钮顺序按 OrderButtonType 的定义顺序
        bindButtons(
            helper,
            helper.getView<LinearLayout>(R.id.ly_pay_button),
            helper.getView<View>(R.id.view_line),
            item
        )
    }

    /**
     * Forwards the button type's numeric type, the order and the row's current layout position.
     * Nothing happens when no listener is set.
     */
    private fun onButtonClick(buttonType:OrderButtonType, item: OrderInfo, helper: BaseViewHolder, view: View) {
        childClickListener?.onChildClick(buttonType.type, item, helper.layoutPosition)
    }

    /**
     * The string is converted with BaseUtils.stringToMillis and then formatted with the given
     * pattern.
     */
    private fun formatTime(time: String?, pattern:String): String {
        // Parses the string to epoch millis with BaseUtils, then formats those millis with the
        // pattern through TimeUtils.
        return TimeUtils.millis2String(
            BaseUtils.stringToMillis(time),
            pattern
        )
    }

    /**
     * Cancels every timer held in the map; the map keys are unused here.
     */
    fun cancelAllTimers() {
        for ((pos, countDown) in countDownTimers) {
            countDown.cancel()
        }
    }

    /**
     * The single listener for button taps; setting a new one replaces the old one, and null
     * disables reporting.
     */
    private var childClickListener: OnChildClickListener? = null

    interface OnChildClickListener {
        /**
         * type is the tapped OrderButtonType's type value, and position is the row's layout
         * position at tap time.
         */
        fun onChildClick(type: Int, orderInfo: OrderInfo?, position: Int)
    }

    /**
     * Can be called at any time, since onButtonClick reads the field when the tap happens.
     */
    fun setChildClickListener(listener: OnChildClickListener?) {
        this.childClickListener = listener
    }
}
