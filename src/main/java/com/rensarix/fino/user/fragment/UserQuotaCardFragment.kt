/*
 * Shows a paged list of quota cards, either the available ones or the inactive ones, chosen by the
 * "type" argument given to newInstance. initViews sets up the RecyclerView, empty view and footer,
 * then builds a PageLoadUtils whose onLoadData calls requestPage, which asks the view model for a
 * page. The view model's cardQuotaList result goes back into the loader through loadSuccess or
 * loadFailed, and the loader passes its list to the adapter. Reloads come from onResume and from
 * two EventBus events. pageLoader stays null until initViews runs, so any reload before that is
 * skipped.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.UserQuotaCardInactiveActivity
import com.rensarix.fino.user.adapter.UserQuotaCardAdapter
import com.rensarix.fino.user.databinding.FragmentQuotaRecyclerviewBinding
import com.rensarix.fino.user.databinding.ViewInactiveQuotaBinding
import com.rensarix.fino.user.entity.CardBindEvent
import com.rensarix.fino.user.viewmodel.UserQuotaCardViewModel
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户额度卡列表
 */
class UserQuotaCardFragment : MvBaseFragment<FragmentQuotaRecyclerviewBinding, UserQuotaCardViewModel>() {
    companion object {
        private const val typeArgKey = "type"

        /**
         * A null type is stored as null, and the fragment then shows the available list, because
         * only the exact string "INACTIVE" selects the inactive mode.
         */
        fun newInstance(type: String? = null): UserQuotaCardFragment {
            val fragment = UserQuotaCardFragment()
            val args = Bundle()
            args.putString(typeArgKey, type)
            fragment.arguments = args
            return fragment
        }

        //非可用卡类型
        const val inactiveType = "INACTIVE"

        //提示
        const val cardTipsKey: String = "card_yun_tips"
    }

    private val adapter by lazy { UserQuotaCardAdapter() }
    private var pageLoader: PageLoadUtils<CardQuotaInfo>? = null
    private val type by lazy { arguments?.getString(typeArgKey) }

    //请求数据
    private fun requestPage() {
        pageLoader?.let {
            // Maps "INACTIVE" to 1 and any other value, null included, to 2. For example,
            // newInstance() sends cardType 2 with the loader's current page number.
            val cardType = if (type == inactiveType) 1 else 2
            viewModel.loadCardQuotaList(it.getPageNum(), cardType)
        }
    }

    //切换到inactive页面
    private fun onNoDataDescClick(view: View) {
        UserQuotaCardInactiveActivity.start(mContext)
    }

    //切换到inactive页面
    private fun onInactiveTextClick(view: View) {
        UserQuotaCardInactiveActivity.start(mContext)
    }

    /**
     *  列表行点击
     */
    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     *  显示提示
     */
    @Suppress("DEPRECATION")
    private fun showCardTips() {
        // The flag is written before the dialog is shown, so the dialog appears only while the
        // stored value is missing or false.
        if (!Hawk.get(cardTipsKey, false)) {
            Hawk.put(cardTipsKey, true)
            DialogUtils.showConfirmDialog(
                mContext, "云闪付绑卡", Html.fromHtml(resources.getString(R.string.card_yun_tips)),
                null, null, "我知道了", null, false
            )
        }
    }

    // ================================================初始化及生命周期

    /**
     *  重新绑定卡的接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardBindEvent(event: CardBindEvent) {
        // The bind dialogs get the card from the adapter and the event names none, so the list is
        // reloaded: the server now answers the card bound (isBind 2).
        pageLoader?.initData()
    }

    /**
     * Delivered on the main thread, so the reload may touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefEvent(event: IndexRefEvent) {
        pageLoader?.initData()
    }

    /**
     * Reloads on every resume, so returning from UserQuotaCardInactiveActivity or another screen
     * shows current data.
     */
    override fun onResume() {
        super.onResume()
        pageLoader?.initData()
    }

    override fun initViews() {
        // Without this registration, neither @Subscribe method is ever called.
        registerEventBus()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setPadding(0, DisplayUtil.dpToPx(mContext, 12f), 0, 0)

        val emptyViewUtils = EmptyViewUtils().apply {
            setNoDataImage(R.mipmap.icon_card_quota_empty)
            setDescText("展示近一年非可用的卡")
            // The description is clickable only on the available list, where it opens the inactive
            // screen.
            setDescEnabled(type != inactiveType)
        }

        val inactiveBinding = ViewInactiveQuotaBinding.inflate(layoutInflater)
        // This initial value is overwritten in both branches below.
        var emptyDesc = "当前没有可用的卡～"
        if (type != inactiveType) { //查看可用列表
            emptyViewUtils.apply {
                setDescText("查看非可用的卡")
                binding.tvNodataDesc.setOnClickListener { onNoDataDescClick(it) }
            }

            inactiveBinding.tvText.apply {
                setText("查看非可用卡")
                setOnClickListener { onInactiveTextClick(it) }
            }

            emptyDesc = "当前没有可用的卡～"
        } else { //查看不可用列表
            inactiveBinding.apply {
                tvText.setText("展示近一年非可用的卡")
                ViewUtil.clearRightDrawable(tvText)
            }
            emptyDesc = "当前没有非可用的卡～"
        }
        // On the available list the footer links to the inactive screen. On the inactive list it
        // is a plain label with its right drawable removed.
        adapter.addFooterView(inactiveBinding.root)
        emptyViewUtils.setNoDataText(emptyDesc)

        // The adapter gets the same type string that picks the mode, null included.
        adapter.setStatusFilter(type)
        adapter.setEmptyView(emptyViewUtils.emptyView)
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onAdapterItemClick(
                adapter,
                view,
                position
            )
        }

        //刷新工具类
        pageLoader = object : PageLoadUtils<CardQuotaInfo>(binding.viewRefresh) {
            override fun onLoadData(loadType: LoadType?) = requestPage()

            override fun onLoadSuccess(loadType: LoadType?, allData: List<CardQuotaInfo>?) {
                // Only the initial load follows showLoading, so the indicator is dismissed only
                // for that load type. A failure dismisses it for any load type.
                if (loadType == LoadType.TYPE_INIT) {
                    basePageHelper.dismissLoading()
                }
                adapter.setList(allData)
            }

            override fun onLoadFailed(loadType: LoadType?, data: List<CardQuotaInfo>?, code: String?, msg: String?) {
                basePageHelper.dismissLoading()
            }
        }

        // The observer is tied to this fragment's lifecycle. When data is null, both page and
        // items reach the loader as null.
        viewModel.cardQuotaList.observe(this, object : IStateObserver<CommonPageData<CardQuotaInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoader?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<CardQuotaInfo>?, jsonStr: String?, msg: String?) {
                pageLoader?.loadSuccess(data?.page, data?.items)
            }
        })

        // The loading indicator shown here stays up until the first load reports success or
        // failure.
        showCardTips()
        basePageHelper.showLoading()
    }
}
