/*
 * Shows users that were already selected, lets the user remove entries, and hands the reduced list
 * back. toActivity passes the list as an extra, and initView copies it into mListUser. Clicks on
 * an item's status view remove entries, and back() returns the list only when its size changed.
 * Both the toolbar back icon and the hardware back key go through back().
 */
package com.rensarix.fino.flow.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.PersonsAdapter
import com.rensarix.fino.flow.databinding.CommonFlowRecyclerviewBinding
import kotlin.jvm.JvmStatic

/**
 * 已选的人员明细
 */
class AlreadySelectedPersonnelActivity : MvBaseActivity<CommonFlowRecyclerviewBinding, MvBaseViewModel>() {
    companion object {
        const val PARAM_SELECT_LIST = "select_list"

        @JvmStatic
        fun toActivity(context: Context, list: ArrayList<UserBean>?, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, AlreadySelectedPersonnelActivity::class.java)
            intent.putExtra(PARAM_SELECT_LIST, list)

            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private var mPersonsAdapter: PersonsAdapter? = null
    /**
     * Size of the list as received; it stays 0 when the extra is missing or empty.
     */
    private var mInitSize = 0
    private val mListUser = arrayListOf<UserBean>()

    /**
     * Entries can only be removed, so a size change means a removal. If the screen opened with 3
     * users and 1 was removed, 2 != 3, so RESULT_OK carries the 2 left. With no removal no result
     * is set, and the caller gets the default cancelled result.
     */
    private fun back() {
        if (mInitSize != mListUser.size) {
            val intent = Intent()
            intent.putExtra(PARAM_SELECT_LIST, mListUser)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun initView() {
        setToolbarTitle("已选人员")
        val items = (intent.getSerializableExtra(PARAM_SELECT_LIST) as? List<UserBean>).orEmpty()
        if (items.isNotEmpty()) {
            mListUser.addAll(items)
            mInitSize = mListUser.size
        }
        mPersonsAdapter = PersonsAdapter()

        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mPersonsAdapter
        }

        mPersonsAdapter?.apply {
            setEditing(true)
            setList(mListUser)
            val emptyView = EmptyViewUtils().emptyView
            setEmptyView(emptyView)
            setOnItemChildClickListener { adapter, view, position ->
                val userBean = adapter.getItem(position) as UserBean
                when (view.id) {
                    R.id.tv_select_status -> {
                        // The user is dropped from the list that back() returns and from the
                        // adapter's data, then the whole list is redrawn.
                        mListUser.remove(userBean)
                        (adapter.data as MutableList<UserBean>).remove(userBean)
                        mPersonsAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftIconClickListener(leftView: View) {
        back()
    }
}
