/*
 * Lets the user pick a place on an AMap map and sends the chosen place back as an EventBus event.
 * A pin fixed at the screen centre marks the camera target. Each time the camera stops, a POI
 * search within 1000 m of that target refills the list, and a keyword typed in the search view
 * refills it as well. mCurrentIndex tracks the highlighted row, and the right toolbar text posts
 * that row as JSON and finishes. The map starts at the value passed in if its latitude is
 * non-zero, otherwise at the first location fix, and the activity forwards its lifecycle calls to
 * the map view.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ActivityAddLocationBinding
import com.rensarix.fino.flow.entity.LocationValueInfo
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.util.AMapLocationHelper
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import kotlin.math.sqrt

/**
 * Registers itself as the camera-change and POI-search listener, so map movements and search
 * results both come back into this class.
 */
class AddLocationActivity : MvBaseActivity<ActivityAddLocationBinding, MvBaseViewModel>(),
    AMap.OnCameraChangeListener, PoiSearchV2.OnPoiSearchListener {

    //地图相关
    private var aMap: AMap? = null
    /**
     * Shared helper used for both the location listener and the last known location; it is
     * destroyed in onDestroy.
     */
    private val aMapLocationHelper: AMapLocationHelper by lazy { AMapLocationHelper.getInstance() }
    //搜索相关
    private var query: PoiSearchV2.Query? = null// 搜索条件
    /**
     * A new query and search object replace these on every search, and results arrive
     * asynchronously in onPoiSearched.
     */
    private var poiSearch: PoiSearchV2? = null
    private var mAdapter: BaseQuickAdapter<PoiItemV2, BaseViewHolder>? = null

    /**
     * Kept so that initMapView can hand the restore bundle to the map view's onCreate.
     */
    var savedInstanceState: Bundle? = null
    /**
     * Pinned by pixels rather than by coordinates, so it stays at the screen centre while the map
     * pans.
     */
    var screenMarker: Marker? = null //中心点marker

    private var mSelectDataInfo: SelectDataInfo<*>? = null
    /**
     * Makes only the first location fix move the camera; later fixes are ignored.
     */
    private var isRun = false   //地图只能执行一次定位
    /**
     * Index into the adapter data of the highlighted row; it is reset to 0 whenever the camera
     * stops or new results arrive.
     */
    private var mCurrentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onResume() {
        super.onResume()
        if (mBinding.textureMapView != null) {
            mBinding.textureMapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mBinding.textureMapView != null) {
            mBinding.textureMapView.onPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mBinding.textureMapView != null) {
            mBinding.textureMapView.onSaveInstanceState(outState)
        }
    }

    override fun onDestroy() {
        // Clears the map overlays before the location helper and the map view are destroyed, and
        // calls super last.
        removeMapRouteView()
        aMapLocationHelper.destroy()
        if (mBinding.textureMapView != null) {
            mBinding.textureMapView.onDestroy()
        }
        super.onDestroy()
    }

    override fun onRightTextClickListener(view: View) {
        super.onRightTextClickListener(view)
        //点击确定
        if (mAdapter?.data != null &&   mSelectDataInfo != null && mCurrentIndex < mAdapter!!.data.size) {
            val info = mAdapter!!.data[mCurrentIndex]
            val value = LocationValueInfo()
            value.name = info.title
            // If the POI has no coordinate, lat and lng keep the defaults of LocationValueInfo.
            if (info.latLonPoint != null) {
                value.lat = info.latLonPoint.latitude
                value.lng = info.latLonPoint.longitude
            }
            // Wraps the location under the single key "value" before it is converted to JSON.
            var map = HashMap<String,LocationValueInfo>()
            map["value"] = value
            val json = JsonConversion.toJson(map)
            // The event is addressed by the jsMethodName from the incoming select info.
            EventBus.getDefault().post(JSEvent(mSelectDataInfo?.jsMethodName, json))
            finish()
        }
    }

    /**
     * 移动地图使起点和终点都在可视范围内
     */
    @JvmOverloads
    fun moveToCamera(start: LatLng?, end: LatLng?, rect: Rect = Rect(0, 0, 0, 0)) {
        // Bounds cover both points, and the rect sides are passed as padding in left, right, top,
        // bottom order; the default zero rect gives no padding.
        val builder = LatLngBounds.Builder()
        //起点
        builder.include(start)
        //终点
        builder.include(end)
        val latLngBounds = builder.build()
        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                latLngBounds,
                rect.left,
                rect.right,
                rect.top,
                rect.bottom
            )
        )
    }

    /**
     *  移动地图位置到指定点位置
     */
    private fun moveToCamera(center: LatLng) {
        // Animates to the point at a fixed zoom level of 17.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 17f))
    }

    /**
     * 当前位置
     */
    private fun currentLoaction() {
        val location = AMapLocationHelper.getInstance().lastLocation
        // Uses the helper's cached fix; when there is none yet, nothing moves and no search runs.
        if (location != null) {
            currentLoaction(location.latitude, location.longitude)
        }
    }
    /**
     * 当前位置
     */
    private fun currentLoaction(latitude: Double, longitude: Double) {
        val center = LatLng(latitude, longitude)
        moveToCamera(center)
        doSearchQuery(latitude, longitude)
    }

    /**
     * Keyword search within the city code of the last fix, which is null if no fix exists yet.
     */
    private fun doSearchQuery(keyWord: String?, city: String?) {
        query = PoiSearchV2.Query(keyWord, "", city)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query!!.pageSize = 10// 设置每页最多返回多少条poiitem
        query!!.pageNum = 0//设置查第一页

        try {
            poiSearch = PoiSearchV2(this, query)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.searchPOIAsyn()
    }

    /**
     * 搜索指定坐标周边1000米内的poi
     */
    private fun doSearchQuery(latitude: Double, longitude: Double) {
        // Empty keyword, type and city; the bound set below limits results to a 1000 m radius
        // around the given point.
        query = PoiSearchV2.Query("", "", "")
        query!!.pageSize = 10
        query!!.pageNum = 0

        try {
            poiSearch = PoiSearchV2(this, query)
            poiSearch!!.setBound(PoiSearchV2.SearchBound(LatLonPoint(latitude, longitude), 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.searchPOIAsyn()
    }

    /**
     * 设置 amap 属性
     * UI 设置
     * */
    private fun setMapUiSetting() {
        // aMap!! relies on initMapView having run first, which initView ensures.
        val mUiSettings = aMap!!.uiSettings//实例化UiSettings类对象、
        mUiSettings.isZoomControlsEnabled = false// 设置缩放按钮
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT)

        mUiSettings.isRotateGesturesEnabled = true
        mUiSettings.isTiltGesturesEnabled = true
    }

    //================================================== Map ==========================================================//

    //瓦片地图加载完成
    private fun initMapLoad() {
        addMarkerInScreenCenter()
    }

    /**
     * 添加初始化标记
     */
    private fun addMarkerInScreenCenter() {
        if (aMap == null) return
        // The marker starts at the pixel of the current camera target, and the 0.5/0.5 anchor
        // centres the icon on that pixel.
        val latLng = aMap!!.cameraPosition.target
        val screenPosition = aMap!!.projection.toScreenLocation(latLng)
        screenMarker = aMap!!.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pin))
        )
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker?.setPositionByPixels(screenPosition.x, screenPosition.y)
    }

    /**
     * 初始化高德地图
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        if (mBinding.textureMapView != null) {
            aMap = mBinding.textureMapView.map
            aMap?.setOnMapLoadedListener { initMapLoad() }
            mBinding.textureMapView.onCreate(savedInstanceState)
        }
    }

    /**
     * 地图相关权限
     */
    private fun locationPermission() {
        // When permission is granted, the callback starts location updates, which later reach
        // onLocationChanged in initView.
        val needpermissionList: ArrayList<String> = arrayListOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        PermissionUtils.requestPermissions(
            mContext,
            needpermissionList,
            getString(R.string.txt_loaction_permissions_tips),
            "定位权限使用说明",
            "定位权限获取我的位置"
        ) { AMapLocationHelper.getInstance().startLocation() }
    }

    /**
     * 移除地图marker
     */
    private fun removeMapRouteView() {
        aMap?.clear()
    }

    /**
     * 执行中心点Marker动画
     */
    private fun startJumpAnimation() {
        if (screenMarker == null) return
        val latLng = screenMarker!!.position
        // The target is 125 dp above the pin on screen, converted back to a LatLng, so the pin
        // hops up from its centre position.
        val point: Point = aMap!!.projection.toScreenLocation(latLng)
        point.y = (point.y - DisplayUtil.dp2px(this, 125f)).toInt()
        val target = aMap!!.projection
            .fromScreenLocation(point)
        //使用TranslateAnimation,填写一个需要移动的目标点
        val animation: Animation = TranslateAnimation(target)
        animation.setInterpolator { input ->
            // 模拟重加速度的interpolator

            val t = input
            // Rises to its peak at the midpoint and then falls back to the start. For example, t=0
            // gives 0, t=0.25 gives 0.5-2*0.0625=0.375, and t=0.5 gives 0.5. The second branch is
            // also 0.5 at t=0.5, gives 0.5-sqrt(0.25*0.75)≈0.067 at t=0.75, and gives
            // 0.5-sqrt(0.25)=0 at t=1.
            if (t <= 0.5) {
                (0.5f - 2 * (0.5 - t) * (0.5 - t)).toFloat()
            } else {
                (0.5f - sqrt(((t - 0.5f) * (1.5f - t)).toDouble())).toFloat()
            }
        }
        //整个移动所需要的时间
        animation.setDuration(600)
        //设置动画
        screenMarker!!.setAnimation(animation)
        //开始动画
        screenMarker!!.startAnimation()
    }

    override fun initView() {
        setToolbarTitle("定位")
        //获取传递过来的数据
        mSelectDataInfo = intent.getSerializableExtra(PARAM_SELECT_INFO) as SelectDataInfo<*>?

        initMapView(savedInstanceState)
        toolbar.setMainTitleRightText("确认")
        locationPermission()

        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)

        setMapUiSetting() //地图配置

        aMap?.setOnCameraChangeListener(this)

        // Starts with no data, and the check icon is shown only on the row whose layoutPosition
        // equals mCurrentIndex.
        mAdapter = object : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.item_location, null) {
            override fun convert(holder: BaseViewHolder, poiItem: PoiItemV2) {
                holder.setText(R.id.tv_name, poiItem.title)
                    .setText(R.id.tv_desc, poiItem.snippet)
                    .setGone(R.id.img_select, mCurrentIndex != holder.layoutPosition)
            }
        }
        mBinding.recyclerview.adapter = mAdapter
        mBinding.viewsearch.setSearchListener {
            val cityCode: String? = aMapLocationHelper.lastLocation?.cityCode
            doSearchQuery(it, cityCode)
        }

        // Moving the checkmark needs a full rebind, because both the old and the new row change.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mCurrentIndex = position
            mAdapter?.notifyDataSetChanged()
        }

        aMapLocationHelper.setLocationListener(object :AMapLocationHelper.OnLocationGetListeneAdapter(){
            override fun onLocationChanged(loc: AMapLocation) {
                if (!isRun) {
                    //没有默认值时才执行当前地址
                    if (mSelectDataInfo?.value == null || mSelectDataInfo?.value?.lat == 0.0) {
                        isRun = true
                        currentLoaction()
                    }
                }
            }
        })
        //有默认值时展示默认值
        if (mSelectDataInfo?.value != null && mSelectDataInfo?.value?.lat != 0.0) {
            currentLoaction(mSelectDataInfo?.value!!.lat, mSelectDataInfo?.value!!.lng)
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // When the camera stops, the selection resets, the pin hops, and a search runs around the
        // new centre.
        mCurrentIndex = 0
        startJumpAnimation()

        val latLng = cameraPosition.target
        doSearchQuery(latLng.latitude, latLng.longitude)
    }

    override fun onPoiSearched(result: PoiResultV2, rCode: Int) {
        // Empty results leave the current list and selection unchanged; rCode is not checked.
        if (!ListUtils.isEmpty(result.pois)) {
            mCurrentIndex = 0
            mAdapter?.setNewData(result.pois)
        }
    }

    override fun onPoiItemSearched(item: PoiItemV2, rCode: Int) {

    }

    companion object {
        private const val PARAM_SELECT_INFO = "select_info"

        /**
         * 跳转
         */
        @JvmStatic
        fun toActivity(context: Context, info: SelectDataInfo<*>?) {
            // The info is read back in initView with getSerializableExtra under the same key.
            val intent = Intent(context, AddLocationActivity::class.java)
            intent.putExtra(PARAM_SELECT_INFO, info)
            context.startActivity(intent)
        }
    }
}
