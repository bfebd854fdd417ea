/*
 * Shows one order, loaded by OrderDetailViewModel for the OrderKey carried in the start intent.
 * initView observes the detail state, and loadOrder shows the loading page and requests the order.
 * A successful load hands the OrderInfo to showOrder, which fills the header and rebuilds the
 * key/value rows and the product block, then calls showTrips for the flight, train and hotel
 * cards. addRow and addTickets skip empty data, and bindLink hides every link that has no URL. A
 * failed or empty load shows an error page whose retry calls loadOrder again.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.databinding.ActivityOrderDetailBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailAirBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailAirItemBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailContentDownBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailContentItemBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailProductsBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailTrainBinding
import com.rensarix.fino.user.databinding.ViewOrderHotelBinding
import com.rensarix.fino.user.databinding.ViewOrderHotelUserBinding
import com.rensarix.fino.user.databinding.ViewOrderTripUserBinding
import com.rensarix.fino.user.databinding.ViewOrderTripUserItemBinding
import com.rensarix.fino.user.dialog.OrderAmountDialog
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.entity.TicketsInfo
import com.rensarix.fino.user.viewmodel.OrderDetailViewModel

/**
 * 订单详情：状态、金额（点开为交易明细）、订单信息、商品，及机票/火车票/酒店行程。
 */
class OrderDetailActivity : MvBaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel>() {

    /**
     * Both entry points build the same intent, and start only forwards to toActivity.
     */
    companion object {
        private const val ORDER_KEY = "ORDER_KEY"

        @JvmStatic
        fun toActivity(context: Context, orderKey: OrderKey?) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra(ORDER_KEY, orderKey)
            // Android only lets an activity be started from a non-Activity context, such as the
            // application, when FLAG_ACTIVITY_NEW_TASK is set, so the flag is added just in that
            // case.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, orderKey: OrderKey?) = toActivity(context, orderKey)
    }

    /**
     * Read once on first use, and null when the intent has no ORDER_KEY extra; every retry sends
     * the same key.
     */
    private val orderKey by lazy { intent.getSerializableExtra(ORDER_KEY) as OrderKey? }

    override fun initView() {
        getToolbar().setMainTitle("订单详情")
        // The observer is registered before the first loadOrder, so the first result is not
        // missed; each result first clears the loading page that loadOrder showed.
        mViewModel.orderDetailState.observe(this, object : IStateObserver<OrderInfo> {
            override fun onSuccess(data: OrderInfo?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                // A success without data counts as an error, so the page never renders an empty
                // order.
                if (data == null) getBasePageHelper().showError("订单不存在") else showOrder(data)
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                getBasePageHelper().showError(msg)
            }
        })
        // Retry repeats the full load, loading page included; showOrder later hides the error.
        getBasePageHelper().setOnRetryListener { loadOrder() }
        loadOrder()
    }

    private fun loadOrder() {
        getBasePageHelper().showLoading()
        mViewModel.loadOrderDetail(orderKey)
    }

    private fun showOrder(info: OrderInfo) {
        // Clears the error page left by an earlier failed attempt once a retry succeeds.
        getBasePageHelper().hideError()
        HtmlUtils.fromHtml(mBinding.txtOrderStatus, info.order_status_desc)
        // The remark wins when present; otherwise the rule type name fills the line.
        mBinding.txtOrderStatusDesc.text = info.remark ?: info.scene_rule_type_name
        mBinding.txtOrderAmount.text = PriceUtils.getInstance().formatPrice(info.display_amount, 12, 20)
        mBinding.txtOrderAmount.setOnClickListener {
            OrderAmountDialog.newInstance(info).showSafely(supportFragmentManager)
        }
        // The refund line is hidden for a null or empty refund_amount. Its text is still set
        // below, but it stays out of view.
        mBinding.txtOrderReturnAmount.visibility = if (info.refund_amount.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.txtOrderReturnAmount.text = "已退款 ￥${PriceUtils.getInstance().formatPrice(info.refund_amount)}"

        val content = mBinding.viewOrderContent
        // Rows are rebuilt from scratch, so a reload that reaches showOrder again does not add a
        // second copy of each row.
        content.removeAllViews()
        // Only this row gets the desc label "复制", and tapping that label runs CopyOrderIdAction.
        addRow(content, "订单编号", info.pay_order_id, "复制", CopyOrderIdAction(info, this))
        addRow(content, "额度名称", info.consume_rule_name)
        // formatTime returns null for a time of zero or less, and addRow then drops the row; a
        // missing pay time therefore leaves no "支付时间" line.
        addRow(content, "下单时间", formatTime(info.order_time))
        addRow(content, "支付时间", formatTime(info.pay_time))
        // Adds one row per payment entry, labelled with its pay_type_desc or "支付方式" when that is
        // null, for example "￥" followed by the formatted pay_amount.
        info.pay_info_list?.forEach { addRow(content, it.pay_type_desc ?: "支付方式", "￥${PriceUtils.getInstance().formatPrice(it.pay_amount)}") }
        // Each scene block appears only when its info object is non-null, and addRow still skips
        // any field inside it that is empty.
        info.dining_info?.let { addRow(content, "餐厅", it.dining_room); addRow(content, "取餐码", it.pick_up_code) }
        info.store_info?.let { addRow(content, "门店", it.store_name); addRow(content, "核销状态", it.verification_status) }
        info.car_info?.let { addRow(content, "起点", it.start_address); addRow(content, "终点", it.end_address) }
        info.movie_info?.let {
            addRow(content, "影院", it.cinema_name); addRow(content, "影片", it.film_name)
            addRow(content, "场次", it.foretell); addRow(content, "座位", it.seat_number?.joinToString("，"))
        }
        // The product section is inflated only for a non-empty item list; the header count comes
        // from mall_info.product_count, not from the size of the list.
        info.mall_info?.items?.takeIf { it.isNotEmpty() }?.let { items ->
            val down = ViewOrderDetailContentDownBinding.inflate(layoutInflater, content, true)
            down.tvTitle.text = "商品信息"
            down.tvContent.text = "共${info.mall_info?.product_count}件"
            items.forEach {
                val product = ViewOrderDetailProductsBinding.inflate(layoutInflater, down.lyContent, true)
                // Null name or specification parts become empty strings, so a line reads like
                // "name spec x2" with blanks where data is missing.
                product.txtOrderDetailProductName.text = "${it.product_name ?: ""} ${it.specifications ?: ""} x${it.product_count}"
                product.txtOrderDetailProductPrice.text = "￥${PriceUtils.getInstance().formatPrice(it.product_price)}"
            }
        }
        showTrips(info)

        mBinding.lyInvoice.visibility = if (info.invoice_type_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvInvoiceTips.text = info.invoice_type_desc
        bindLink(mBinding.viewOrderDetail, info.order_details_url)
        bindLink(mBinding.viewApply, info.apply_url)
        bindLink(mBinding.tvReport, info.report_url)
        // The bottom bar hides only when all three URLs are null or empty; any one link keeps it
        // visible.
        mBinding.viewBottom.visibility =
            if (listOf(info.order_details_url, info.apply_url, info.report_url).all { it.isNullOrEmpty() }) View.GONE else View.VISIBLE
    }

    /**
     * Trip cards are rebuilt in a fixed order: flights first, then trains, then hotels.
     */
    private fun showTrips(info: OrderInfo) {
        val trip = mBinding.lyTripContent
        // Cleared for the same reason as the content rows: a repeated showOrder must not stack old
        // cards.
        trip.removeAllViews()
        info.airplane_info?.items?.forEach { air ->
            val view = ViewOrderDetailAirBinding.inflate(layoutInflater, trip, true)
            view.tvStatus.text = air.order_status_desc
            view.tvTitle.text = "￥${PriceUtils.getInstance().formatPrice(air.total_price)}"
            air.flights?.forEach { flight ->
                val item = ViewOrderDetailAirItemBinding.inflate(layoutInflater, view.lyAirContent, true)
                item.tvMonthDay.text = flight.depart_time
                item.tvName.text = "${flight.depart_city ?: ""}-${flight.arrival_city ?: ""}"
                item.tvFlightInfo.text = "${flight.airline ?: ""}${flight.flight_no ?: ""} ${flight.seat_name ?: ""}"
                val stops = flight.stop_list
                // With no stops the line shows flight.days. Otherwise the stop list is joined
                // twice with "、", once with AirStopCityNameFirst and once with
                // AirStopCityNameSecond, and the second result goes inside full-width parentheses
                // after "经停 ".
                item.tvMinutes.text = if (stops.isNullOrEmpty()) flight.days else
                    "经停 " + stops.joinToString("、", transform = AirStopCityNameFirst) + "（" + stops.joinToString("、", transform = AirStopCityNameSecond) + "）"
            }
            // The card's route comes from the first flight only, and stays null when the flight
            // list is null or empty.
            view.tvCity.text = air.flights?.firstOrNull()?.let { "${it.depart_city ?: ""}-${it.arrival_city ?: ""}" }
            bindLink(view.tvDetail, air.third_order_details_url)
            // Flight passengers are added to the trip container below the card, while train
            // passengers go inside the train card's lyTrainUser.
            addTickets(trip, air.tickets)
        }
        // Trains are shown in the order TrainIndexComparator gives, not in the order the server
        // sent them.
        info.train_info?.items?.sortedWith(TrainIndexComparator())?.forEach { train ->
            val view = ViewOrderDetailTrainBinding.inflate(layoutInflater, trip, true)
            view.tvStatus.text = train.order_status_desc
            view.tvOrderNum.text = "${train.train_no ?: ""} ${train.train_class ?: ""}"
            view.tvStartAddress.text = train.from_station
            view.tvEndAddress.text = train.to_station
            view.tvStartTime.text = train.departure_time
            view.tvEndTime.text = train.arrival_time
            bindLink(view.tvDetail, train.third_order_details_url)
            addTickets(view.lyTrainUser, train.tickets)
        }
        info.hotel_info?.items?.forEach { hotel ->
            val view = ViewOrderHotelBinding.inflate(layoutInflater, trip, true)
            view.tvHotelName.text = hotel.hotel_name
            view.tvAddress.text = hotel.hotel_address
            view.tvStatus.text = hotel.order_status_desc
            view.tvInTime.text = hotel.check_in_date
            view.tvOutTime.text = hotel.check_out_date
            view.tvRoomType.text = "${hotel.room_name ?: ""} ${hotel.bed_type ?: ""}"
            // Missing counts show as 0; for example, a null room_num with night_num 2 reads "0间
            // 2晚".
            view.tvRoomNum.text = "${hotel.room_num ?: 0}间 ${hotel.night_num ?: 0}晚"
            bindLink(view.tvDetail, hotel.third_order_details_url)
            hotel.rooms?.forEach { room ->
                val user = ViewOrderHotelUserBinding.inflate(layoutInflater, view.lyHotelUser, true)
                user.tvTitle.text = room.room_no
                user.tvUserName.text = room.names
                user.tvStatus.text = room.room_status_text
            }
        }
    }

    private fun addTickets(parent: ViewGroup, tickets: List<TicketsInfo>?) {
        // A null or empty list adds nothing, not even the "乘客信息" header.
        if (tickets.isNullOrEmpty()) return
        val users = ViewOrderTripUserBinding.inflate(layoutInflater, parent, true)
        users.tvTitle.text = "乘客信息"
        tickets.forEach {
            val item = ViewOrderTripUserItemBinding.inflate(layoutInflater, users.lyTripUser, true)
            item.tvName.text = it.name
            // The seat name is shown when present; otherwise the ticket number is shown.
            item.tvDesc.text = it.seat_name ?: it.ticket_no
            item.tvStatus.text = it.ticket_status_desc
            bindLink(item.tvDetail, it.redirect_url)
            // bindLink runs first, so the button is already hidden when there is no redirect_url;
            // the label changes only when the server sends button text.
            if (!it.redirect_button_text.isNullOrEmpty()) item.tvDetail.text = it.redirect_button_text
        }
    }

    /**
     * Skips the whole row for a null or empty value, so callers can pass optional fields without
     * checking them first.
     */
    private fun addRow(parent: ViewGroup, key: String, value: String?, desc: String? = null, action: (() -> Unit)? = null) {
        if (value.isNullOrEmpty()) return
        val row = ViewOrderDetailContentItemBinding.inflate(layoutInflater, parent, true)
        row.txtOrderDetailContentItemKey.text = key
        row.txtOrderDetailContentItemValue.text = value
        // The desc label shows only when desc is non-null, and only a row given an action reacts
        // to taps.
        row.txtOrderDetailContentItemDesc.visibility = if (desc == null) View.GONE else View.VISIBLE
        row.txtOrderDetailContentItemDesc.text = desc
        action?.let { a -> row.txtOrderDetailContentItemDesc.setOnClickListener { a() } }
    }

    private fun bindLink(view: android.widget.TextView, url: String?) {
        // A null or empty URL hides the view. The click listener is still attached, but a hidden
        // view cannot be tapped.
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.setOnClickListener { WebViewActivity.start(this, url) }
    }

    /**
     * Times of zero or less mean "not set" and map to null, which addRow uses to drop the row.
     */
    private fun formatTime(time: Long): String? =
        if (time <= 0) null else DateUtils.formatSeconds(time, "yyyy-MM-dd HH:mm:ss")
}
