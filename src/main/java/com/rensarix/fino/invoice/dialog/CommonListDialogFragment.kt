/*
 * Shows a titled list of ValueBean rows and passes the tapped row to a callback before closing.
 * The list and title travel in the arguments bundle and are read lazily, while the callback lives
 * only in a field. selectedPosition marks one row, set by a tap or by setSelectedData, and the
 * adapter draws that row in the theme color.
 */
package com.rensarix.fino.invoice.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DialogTxtListBinding

class CommonListDialogFragment : BaseDialogFragment<DialogTxtListBinding>() {

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_TITLE = "title"

        fun newInstance(
            valueBeanList: ArrayList<ValueBean>?,
            title: String?,
            method: (ValueBean) -> Unit
        ): CommonListDialogFragment {
            val fragment = CommonListDialogFragment()
            val args = Bundle().apply {
                putSerializable(ARG_DATA, valueBeanList)
                putString(ARG_TITLE, title)
            }
            fragment.arguments = args
            // The callback is kept only in a field, not in the arguments. If the fragment is
            // recreated, it is lost, so onCreate closes the recreated dialog.
            fragment.setOnSelectCallback(method)
            return fragment
        }
    }

    private val mAdapter by lazy {
        MyAdapter()
    }
    private val data by lazy {
        // Unchecked cast of the serialized list; null when no list was passed in.
        arguments?.getSerializable(ARG_DATA) as MutableList<ValueBean>?
    }
    private val title by lazy {
        arguments?.getString(ARG_TITLE)
    }
    private var method: (data: ValueBean) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its callback and would drop the tapped row, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        title?.let {
            binding.tvTitle.text = it
        }
        mAdapter.setList(data)
        // Only the rows of data are listed, so data!! holds for any tapped row; tapping the third
        // row passes data[2] to the callback, then the dialog closes.
        mAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            method(data!![position])
            dismiss()
        }
    }

    fun setOnSelectCallback(method: (data: ValueBean) -> Unit) {
        this.method = method
    }

    private var selectedPosition = -1

    /**
     * Finds the row whose id equals the given bean's id; indexOfFirst gives -1 when none matches,
     * so no row is highlighted. Does nothing while data is null.
     */
    fun setSelectedData(currentData: ValueBean?) {
        data?.let {
            selectedPosition = it.indexOfFirst { tagBean ->
                tagBean.id == currentData?.id
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    inner class MyAdapter : BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.item_common_txt) {
        override fun convert(holder: BaseViewHolder, item: ValueBean) {
            holder.setText(R.id.tv_name, item.name).setTextColor(
                R.id.tv_name,
                resources.getColor(
                    if (selectedPosition == holder.layoutPosition) {
                        R.color.theme_color
                    } else {
                        R.color.txt_color_main1
                    }
                )
            )
        }
    }
}
