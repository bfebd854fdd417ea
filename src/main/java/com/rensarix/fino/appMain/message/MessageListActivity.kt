/*
 * Shows a paged, searchable list of messages. PageLoadUtils drives paging: its onLoadData calls
 * loadDataList, which asks the view model for the current page and keyword. The messageListState
 * observer passes the outcome back through loadSuccess or loadFailed. Tapping a row marks it read
 * both remotely and locally, then runs its action. The toolbar's right text marks every message
 * read, and the isAllRead flag ensures that only this mark-all request reloads the list when the
 * read request succeeds.
 */
package com.rensarix.fino.appMain.message

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.entity.MessageInfo
import com.rensarix.fino.base.commonAction.AppCommonAction
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ActivityMassageListBinding

class MessageListActivity : MvBaseActivity<ActivityMassageListBinding, MessageListViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }
    }

    /**
     * Created in initView. loadDataList dereferences it with !!, so no load may start before
     * initView has run.
     */
    private var mPageLoadUtils: PageLoadUtils<MessageInfo>? = null
    private var mAdapter: BaseQuickAdapter<MessageInfo, BaseViewHolder>? = null
    /**
     * Null until the search view reports a term. It is reused for every later page and reload.
     */
    private var mKeyWord: String? = null

    private fun isShowLoad(isShow: Boolean) {
        mBinding.viewLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 请求数据
     */
    private fun loadDataList() {
        // The page number comes from PageLoadUtils, so first loads and later pages share this one
        // call.
        mViewModel.requestMessageList(mPageLoadUtils!!.getPageNum(), mKeyWord)
    }

    /**
     * Passing a null id with hasAll true is the mark-all case. The view model drops a null or
     * empty id from the request.
     */
    private fun messageRead(id: String?, hasAll: Boolean) {
        mViewModel.requestMessageRead(id, hasAll)
    }

    override fun initView() {
        setToolbarTitle("消息列表")
        toolbar.setLineVisible(false)
        // This text triggers onRightTextClickListener below.
        toolbar.setMainTitleRightText("全部已读")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object : BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.item_message) {
            override fun convert(holder: BaseViewHolder, item: MessageInfo) {
                // Any status other than the unread value counts as read, including null, which
                // hides both the unread label and the dot.
                val isRead = "NotifyMsgStatus_UNREAD" != item.status
                // With no action code, or "0", the divider and the "more" label are hidden.
                val isLineGone = item.action_code.isNullOrEmpty() ||
                        "0" == item.action_code

                holder.setText(R.id.tv_name, item.msg_name)
                    .setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_desc, item.content)
                    .setText(R.id.tv_date, item.time)
                    .setGone(R.id.tv_unread, isRead)
                    .setGone(R.id.img_dot, isRead)
                    .setGone(R.id.view_line, isLineGone)
                    .setGone(R.id.tv_more, isLineGone)
                holder.getView<SimpleDraweeView>(R.id.img_icon).setImageURI(item.avatar)
                // The status is set locally before the server answers, so the row redraws at once
                // whether or not the request succeeds. hasAll is false, so a success here never
                // reloads the list.
                holder.itemView.setOnThrottledClickListener {
                    messageRead(item.id, false)
                    item.status = "NotifyMsgStatus_READ"
                    notifyItemChanged(holder.layoutPosition)
                    AppCommonAction.getInstance().doActionFromJson(
                        mContext, item.action_code, item.ext_params
                    )
                }
            }

        }
        mBinding.recyclerView.adapter = mAdapter
        // This view is shown when setList receives an empty list.
        mAdapter?.setEmptyView(EmptyViewUtils().emptyView)
        mPageLoadUtils = object : PageLoadUtils<MessageInfo>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // Only the initial load shows the full-screen viewLoading.
                if (type === LoadType.TYPE_INIT) {
                    isShowLoad(true)
                }
                loadDataList()
            }

            override fun onLoadFailed(
                type: LoadType?,
                data: List<MessageInfo>?,
                code: String?,
                msg: String?
            ) {
                // Only an initial-load failure hides the spinner and shows the error page.
                // Failures on later pages change nothing here.
                if (type === LoadType.TYPE_INIT) {
                    isShowLoad(false)
                    getBasePageHelper().showError(msg)
                }

            }

            override fun onLoadSuccess(type: LoadType?, allData: List<MessageInfo>?) {
                isShowLoad(false)
                // Replaces the adapter's entire list with whatever PageLoadUtils passes as
                // allData.
                mAdapter?.setList(allData)
            }
        }

        // Starts the first request through the callbacks defined above.
        mPageLoadUtils!!.initData()
        // A retry from the error page shows the base loading state and restarts paging.
        getBasePageHelper().setOnRetryListener {
            basePageHelper.showLoading()
            mPageLoadUtils?.initData()
        }

        mViewModel.messageListState.observeState(this, object : IStateObserver<CommonPageData<MessageInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mPageLoadUtils?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<MessageInfo>?, jsonStr: String?, msg: String?) {
                data?.run {
                    // A null payload is ignored, so PageLoadUtils gets neither loadSuccess nor
                    // loadFailed for that response.
                    mPageLoadUtils?.loadSuccess(page, items)
                }
            }

        })
        mBinding.viewSearch.setSearchListener {
            // A new keyword restarts paging. A blank keyword is still sent, but the view model
            // leaves it out of the request.
            mKeyWord = it
            mPageLoadUtils?.initData()
        }

        mViewModel.messageReadState.observeState(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // The flag is cleared on every response, so a later single-row read never triggers
                // a reload.
                isAllRead = false
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                // Only a successful mark-all reloads the list, so every row's new read status
                // comes from the server.
                if (isAllRead) mPageLoadUtils?.initData()
                isAllRead = false
            }
        })

    }

    private var isAllRead = false
    override fun onRightTextClickListener(view: View) {
        super.onRightTextClickListener(view)
        // The flag is set before the request so that the observer sees it when the response
        // arrives.
        isAllRead = true
        messageRead(null, true)
    }

}
