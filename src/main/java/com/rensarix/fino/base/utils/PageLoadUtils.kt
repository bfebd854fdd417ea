/*
 * Drives paged list loading for a CusRefreshLayout. Pull-to-refresh and load-more call onLoadData
 * with a LoadType, and the subclass must answer each request with loadSuccess or loadFailed. Those
 * methods merge results into listData, stop the spinners and pass the accumulated list to
 * onLoadSuccess or onLoadFailed. pageNum and loadType are the shared state: initData and
 * refreshData reset them, and a successful load advances pageNum from the returned Page.
 */
package com.rensarix.fino.base.utils

import com.rensarix.baselibrary.NoProguard
import com.rensarix.fino.base.model.Page
import com.rensarix.fino.base.view.refresh.CusRefreshLayout

/**
 * @aime 分页加载工具类 <br></br>
 * 使用说明： 1.在初始化布局时构造该对象 2.在调用初次加载的地方主动调用initData()方法 <br></br>
 * *
 * @注意: 每次调用请求加载时，请注意在结果回调那里写上当前类是用来调用loadSuccess/loadFailed;
 */
abstract class PageLoadUtils<T>(private val refreshLayout: CusRefreshLayout?) : NoProguard {

    private val listData = ArrayList<T>()       //全部数据
    private var loadType = LoadType.TYPE_DEFAULT    //加载方式
    private var pageNum = 1                         //当前页面


    /**
     * Listeners are installed only when a layout is given; without one, loads start only through
     * initData or refreshData.
     */
    init {
        setEnableRefresh()
        setEnableLoadMore()
        reSet()
    }

    /**
     * 获取列表数据
     *
     * @return
     */
    fun getListData(): List<T> {
        return listData
    }

    /**
     * 获取当前的页码
     *
     * @return
     */
    fun getPageNum(): Int {
        return pageNum
    }

    /**
     * 设置当前的页码
     */
    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }

    /**
     * 设置加载方式
     */
    fun setLoadType(value: LoadType) {
        loadType = value
    }

    /**
     * 设置加载更多
     */
    private fun setEnableLoadMore() {
        if (refreshLayout != null) {
            refreshLayout!!.setOnLoadMoreListener {
                loadMoreData()
            }
        }
    }

    /**
     * 设置下啦刷新
     */
    private fun setEnableRefresh() {
        if (refreshLayout != null) {
            refreshLayout!!.setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * 初始化数据 <br></br>
     */
    fun initData() {
        reSet()
        loadType = LoadType.TYPE_INIT
        onLoadData(loadType)

    }

    /**
     * 下啦刷新
     */
    fun refreshData() {
        reSet()
        loadType = LoadType.TYPE_REFRESH
        onLoadData(loadType)

    }

    /**
     * 加载更多
     */
    private fun loadMoreData() {
        // pageNum is left as the last success advanced it.
        loadType = LoadType.TYPE_LOADMORE
        onLoadData(loadType)
    }


    /**
     * Runs before initData and refreshData set their loadType, so both always restart at page 1.
     */
    private fun reSet() {
        pageNum = 1
        loadType = LoadType.TYPE_DEFAULT
    }


    /**
     * 当前是否是初次加载
     *
     * @return
     */
    private fun isLoadInit(): Boolean {
        return loadType == LoadType.TYPE_INIT
    }

    /**
     * 当前是否是下啦刷新
     *
     * @return
     */
    private fun isReferesh(): Boolean {
        return loadType == LoadType.TYPE_REFRESH
    }


    /**
     * 页面请求加载成功/失败后的结果回调<br></br>
     * （注：1.在成功或失败的回调那里进行调用，否则上啦下啦刷新加载会一直在转圈的）<br></br>
     * *
     *
     * @param page 总数
     * @param data 加载的数据
     */
    fun loadSuccess(page: Page?, data: kotlin.collections.List<T>?) {
        loadFinishAction(data)
        // Runs before pageAction, so pageNum still holds the page just loaded.
        onLoadSuccess(loadType, listData)
        val dataSize = (data?.size ?: 0)
        pageAction(page ?: Page(dataSize, dataSize, pageNum))
    }

    /***
     * 失败回调

     */
    fun loadFailed(code: String?, msg: String?) {
        loadFinishAction(null)
        onLoadFailed(loadType, listData, code, msg)
    }

    private fun loadFinishAction(data: kotlin.collections.List<T>?) {
        if (data != null) {
            // Init and refresh replace the list and re-enable load-more; load-more appends.
            if (isLoadInit() || isReferesh()) {
                refreshLayout?.setNoMoreData(false)
                listData.clear()
            }
            listData.addAll(data)
        } else {
            // A failure, or null data, on page 1 empties the list; a failed load-more keeps the
            // earlier pages.
            if (pageNum == 1) {
                listData.clear()
            }
        }
        // Both are stopped regardless of loadType, so callers need not track which gesture started
        // the load.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    /**
     * 请求操作
     */
    private fun pageAction(page: Page?) {
        if (page != null) {
            // E.g. a returned page_num of 2 makes the next request page 3.
            pageNum = page.page_num + 1
            if (page.isLast) {
                // Load-more stays disabled until an init or refresh calls setNoMoreData(false).
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /** 1.开发者请注意：本方法在请求加载调用时操作，记得在成功回调中写上loadSuccess() 和失败回调中写上 loadFailed ()*/
    protected abstract fun onLoadData(type: LoadType?)

    /**
     * 页面请求加载时的回调接口
     *
     * @param allData  所有的数据
     */

    protected abstract fun onLoadSuccess(type: LoadType?, allData: kotlin.collections.List<T>?)

    /** 加载失败回调*/
    protected abstract fun onLoadFailed(type: LoadType?, data: kotlin.collections.List<T>?, code: String?, msg: String?)

    /**
     * 加载方式枚举<br></br>
     * TYPE_DEFAULT:默认加载（一般在第一没初始化时，或调用reSet()方法恢复默认时）<br></br>
     * TYPE_INIT：初次加载（主动调用initData()时,）状态<br></br>
     * TYPE_REFRESH:下啦刷新时的状态<br></br>
     * TYPE_LOADMORE:上啦加载更多时的状态<br></br>
     */
    enum class LoadType {
        TYPE_DEFAULT, TYPE_INIT, TYPE_REFRESH, TYPE_LOADMORE
    }
}
