/*
 * Lists the delivery office addresses of the logged-in user's current organization and lets the
 * user confirm one, search by keyword, or show only addresses in the city reported by device
 * location. initView asks for location permission, reads the action info passed by toActivity,
 * starts the load, builds the adapter and observes addressPage. mListData keeps the last non-empty
 * load as the unfiltered source. searchData writes its filtered result into the adapter, and when
 * the city filter is on, that adapter data is also its input. Confirming a row sends the action
 * info's rule, scene and apply ids together with the address id to FuncGetMallParams.getUrlParam.
 */
package com.rensarix.fino.consume.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.location.LocationModel
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.MobileUtils
import com.rensarix.fino.base.utils.MyLocationUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ActivityOfficeAddressBinding
import com.rensarix.fino.consume.entity.OfficeAddressInfo
import com.rensarix.fino.consume.viewmodel.OfficeAddressViewModel

/**
 * 外卖地址列表界面
 */
class OfficeAddressListActivity :
    MvBaseActivity<ActivityOfficeAddressBinding, OfficeAddressViewModel>() {

    /**
     * Comes from the starting intent. When it is null, the confirm button on each row does
     * nothing.
     */
    private var mCommonActionInfo: CommonActionInfo? = null
    private var userInfo: UserInfo? = null
    /**
     * Set later by the location callback. While it is null, the city filter cannot be switched on,
     * and tapping tvLocation asks for permission again.
     */
    private var mLocationModel: LocationModel? = null
    private val mListData = mutableListOf<OfficeAddressInfo>()
    /**
     * Last text from the search view. It is also applied when the city filter is toggled.
     */
    private var mKeyWord: String? = null
    private var isFilterLocation = false

    override fun initView() {
        setToolbarTitle("外卖地址")
        getToolbar().setLineVisible(false)
        locationPermission()
        // The extra is cast as nullable, so a missing extra gives null instead of a crash.
        mCommonActionInfo = intent.getSerializableExtra(PARAM_INFO) as CommonActionInfo?
        userInfo = UserManagerUtils.getInstance().userInfo
        // Only the addressPage callbacks dismiss this.
        getBasePageHelper().showLoading()

        // Relies on userInfo from the line above. Without a current organization, no request is
        // sent.
        loadData()

        /**
         * 地址列表
         */
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object :
            BaseQuickAdapter<OfficeAddressInfo, BaseViewHolder>(R.layout.item_office_address, null) {
            override fun convert(holder: BaseViewHolder, item: OfficeAddressInfo) {
                // The house number is appended with no separator, and a blank one adds nothing.
                // Every row's name line shows the logged-in user's real name and masked phone, not
                // data from the item.
                holder.setText(
                    R.id.tv_address,
                    item.address_name + if (item.house_number.isNullOrBlank()) "" else item.house_number
                )
                    .setText(
                        R.id.tv_name,
                        (userInfo?.real_name) + MobileUtils.getInstance()
                            .getCipherMobile(userInfo?.phone)
                    )
                holder.getView<View>(R.id.tv_confirm).setOnClickListener {
                    mCommonActionInfo?.let {
                        FuncGetMallParams.getUrlParam(
                            mContext,
                            it.rule_id,
                            it.scene_rule_type_id,
                            it.apply_id,
                            item.id
                        )
                    }
                }
            }
        }

        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setEmptyView(EmptyViewUtils().emptyView)

        mViewModel.addressPage.observe(
            this,
            object : IStateObserver<CommonPageData<OfficeAddressInfo>> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    getBasePageHelper().dismissLoading()
                    showToast(msg)
                }

                override fun onSuccess(
                    data: CommonPageData<OfficeAddressInfo>?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    getBasePageHelper().dismissLoading()
                    // Only non-empty pages are kept. mListData holds the addresses of the last load
                    // and is the unfiltered source for search and for turning the city filter off.
                    data?.items?.let {
                        if (it.isNotEmpty()) {
                            mListData.clear()
                            mListData.addAll(it)
                            mAdapter?.setList(it)
                        }
                    }
                    // mListData stays empty only if no non-empty page has arrived. In that case a
                    // tip to contact the admin replaces the list, and the location toggle is
                    // hidden.
                    if (mListData.isEmpty()) {
                        mBinding.tvTips.text = "请联系企业管理员添加办公地址"
                        mBinding.tvLocation.visibility = View.GONE
                    }
                }
            })

        mBinding.viewSearch.setSearchListener {
            // A search always starts from the full mListData, with isSearch set to true.
            mKeyWord = it
            searchData(mListData, true)
        }

        mBinding.tvLocation.setOnClickListener {
            if (mLocationModel == null) {
                locationPermission()
                return@setOnClickListener
            }
            // The label names the mode the next tap will switch to.
            isFilterLocation = !isFilterLocation
            mBinding.tvLocation.text = if (isFilterLocation) {
                "展示当前城市用餐地址"
            } else {
                "展示所有城市用餐地址"
            }

            // Example: mListData holds A (city X) and B (city Y), the location city is X and there
            // is no keyword. Switching on filters the adapter's data and leaves A. Switching off
            // filters mListData and brings back both A and B.
            val data: MutableList<OfficeAddressInfo>? =
                if (isFilterLocation) {
                    mAdapter!!.data
                } else {
                    mListData
                }
            searchData(data, false)
        }
    }

    private fun locationPermission() {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // The callback only runs after the permission is granted. The location result arrives
        // asynchronously into mLocationModel.
        PermissionUtils.requestPermissions(
            mContext,
            permissions,
            getString(R.string.txt_loaction_permissions_tips),
            "定位权限使用说明",
            "定位权限用于订餐范围限制控制"
        ) {
            MyLocationUtils.getInstance()
                .startLocation(
                    mContext,
                    { model ->
                        mLocationModel = model
                    },
                    "CusBaseActivity"
                )
        }
    }

    /**
     * Assigned in initView before anything reads it.
     */
    private var mAdapter: BaseQuickAdapter<OfficeAddressInfo, BaseViewHolder>? = null
    override fun loadData() {
        userInfo?.curr_logged_org?.let {
            mViewModel.loadOfficeAddresses(it)
        }
    }

    private fun searchData(listData: List<OfficeAddressInfo>?, isSearch: Boolean) {
        // Null or empty input leaves the adapter untouched, so switching the city filter on over
        // an empty adapter changes nothing.
        if (listData.isNullOrEmpty()) {
            return
        }
        // A blank search with the city filter off shows mListData directly. With the filter on, it
        // falls through so the city filter still applies.
        if (isSearch) {
            // 搜索
            if (isFilterLocation.not()) {
                if (mKeyWord.isNullOrEmpty()) {
                    //空白搜索
                    mAdapter?.setList(mListData)
                    return
                }
            }
        }
        val tempList = mutableListOf<OfficeAddressInfo>()
        val keyWord = mKeyWord
        listData.forEach {
            var filter = true
            // The city filter needs a known location and compares city names by exact equality.
            if (isFilterLocation && mLocationModel != null) {
                filter = it.city == mLocationModel?.city
            }
            if (filter) {
                // The keyword matches a case-sensitive substring of address_name only. A null or
                // empty keyword keeps every item that passed the city check.
                if (keyWord.isNullOrEmpty() || it.address_name.contains(keyWord)) {
                    tempList.add(it)
                }
            }
        }
        mAdapter?.setList(tempList)
    }

    companion object {
        private const val PARAM_INFO = "INFO"

        @JvmStatic
        fun toActivity(context: Context, info: CommonActionInfo?) {
            val intent = Intent(context, OfficeAddressListActivity::class.java)
            intent.putExtra(PARAM_INFO, info)
            // This flag lets a non-Activity context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
