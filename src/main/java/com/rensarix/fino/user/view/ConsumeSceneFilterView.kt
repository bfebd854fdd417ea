/*
 * A filter panel that lets the user pick several consumption scenes or bill statuses and hands the
 * choice back through the callback. For the status type, the list comes straight from ParamUtil.
 * For any other type, a cached list from Hawk is shown first and then replaced once the server
 * list arrives. Picked items are tracked in selectedMap by id, and an entry with a null or empty
 * id acts as the "all" option that clears the other picks. Ids passed to setSelectedIds are
 * applied at once for statuses, but only after the server load for scenes.
 */
package com.rensarix.fino.user.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.adapter.SelectStateAdapter
import com.rensarix.fino.user.databinding.DialogSceneFilterBinding
import com.rensarix.fino.user.server_api.UserApiServer
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ConsumeSceneFilterView(
    private val context: Context,
    private val type: String,
    private val callback: (List<ValueBean>) -> Unit
) : CoroutineScope {
    /**
     * MainScope runs launched requests on the main dispatcher, so their callbacks can touch the
     * adapter directly.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val listCacheKey = "CONSUMER_SCENE_LIST"

    companion object {
        // 消费场景
        const val sceneKey = "consumer_scene"

        // 消费账单状态
        const val statusKey = "consumer_status"
    }

    private val adapter by lazy { SelectStateAdapter() }
    private val dataList = mutableListOf<ValueBean>()
    /**
     * Holds only the non-"all" items that are currently picked. onClick sends its values to the
     * callback, so it must stay in step with each item's isSelect flag.
     */
    private val selectedMap = mutableMapOf<String, ValueBean>()
    private val binding by lazy { DialogSceneFilterBinding.inflate(LayoutInflater.from(context)) }

    init {
        setupViews()
    }

    val rootView: View get() = binding.root

    fun setupViews() {
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW // 设置主轴方向
        manager.flexWrap = FlexWrap.WRAP // 设置是否换行

        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        // The item with an empty id starts selected, so the panel opens with "all" chosen.
        if (type == statusKey) {
            val list = ParamUtil.getConsumerStatus()
            list.filter {
                it.id.isNullOrEmpty()
            }.forEach {
                it.isSelect = true
            }
            dataList.addAll(list)
            adapter.setList(dataList)
        } else {
            // Hawk returns null when nothing is cached yet; the null check then skips straight to
            // the server load.
            val list = Hawk.get<List<ValueBean>>(listCacheKey)
            if (!list.isNullOrEmpty()) {
                dataList.addAll(list)
                adapter.setList(dataList)
            }
            loadListData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        binding.tvOk.setOnThrottledClickListener(this::onClick)
        binding.tvCancel.setOnThrottledClickListener(this::onClick)
    }

    private fun loadListData() {
        launch {
            requestWithCallbacks(
                this,
                {
                    createService(UserApiServer::class.java).getUsedSceneList()
                }, {

                }, { info ->
                    dataList.clear()
                    // Its id is left unset, so the null or empty id checks treat this prepended
                    // entry as the "all" option.
                    val valueBean = ValueBean()
                    valueBean.isSelect = true
                    valueBean.name = "全部场景"
                    dataList.add(valueBean)
                    info?.items?.let { dataList.addAll(it) }
                    Hawk.put(listCacheKey, dataList)
                    adapter.setList(dataList)
                    restoreSelection()
                })
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ValueBean
        // Picking a normal item turns "all" off. Picking "all" clears every other pick. Un-picking
        // an item only drops it from selectedMap.
        item.isSelect = !item.isSelect
        if (item.isSelect) {
            // 全部场景选中
            if (item.id.isNullOrEmpty()) {
                resetSelection()
            } else {
                selectedMap[item.id] = item
                dataList.filter { it.id.isNullOrEmpty() }.forEach { it.isSelect = false }
            }
        } else {
            selectedMap.remove(item.id)
        }
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Stays null until setSelectedIds is called. It is kept so the scene list can apply it after
     * loading.
     */
    private var selectedIds: List<String>? = null
    fun setSelectedIds(list: List<String>?) {
        selectedIds = list
        if (type == statusKey) {
            restoreSelection()
        }
    }

    private fun restoreSelection() {
        selectedMap.clear()
        // When there are no saved ids or no items, only the map is cleared, and item flags stay as
        // they are.
        if (!selectedIds.isNullOrEmpty() && dataList.isNotEmpty()) {
            dataList.forEach {
                // For example, with ids ["a"] and items all(null), a, b, only a ends up selected.
                // The "all" entry is cleared because the id list does not contain null.
                it.isSelect = selectedIds!!.contains(it.id)
                if (it.isSelect) {
                    selectedMap[it.id] = it
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            binding.tvCancel.id -> {
                resetSelection()
            }

            binding.tvOk.id -> {
                callback(selectedMap.values.toList())
            }
        }
    }

    /**
     * Cancel leaves only the "all" entry selected and empties the picks. The callback is not
     * called.
     */
    private fun resetSelection() {
        selectedMap.clear()
        if (!ListUtils.isEmpty(dataList)) {
            dataList.forEach {
                it.isSelect = false
                if (it.id.isNullOrEmpty()) {
                    it.isSelect = true
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
