/*
 * Shows one tab's file list and forwards a tap to the hosting picker. newInstance stores the list
 * as a Serializable argument. initViews reads the list back, binds it to a vertical RecyclerView
 * through FileAdapter and registers the click handler. onItemClick passes the tapped FileInfo to
 * FileSelectActivity.setSelectFileData, so the fragment must be hosted by that activity.
 */
package com.rensarix.fino.invoice.ui.file;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter;
import com.rensarix.fino.base.adapters.BaseVBViewHolder;
import com.rensarix.fino.base.mv.MvBaseFragment;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.databinding.FragmentFileSelectBinding;
import com.rensarix.fino.invoice.databinding.ItemFileSelectBinding;
import com.rensarix.fino.invoice.model.FileInfo;
import com.rensarix.fino.invoice.util.Utils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择Fragment
 */
@Instrumented
public class FileSelectFragment extends MvBaseFragment<FragmentFileSelectBinding, MvBaseViewModel> {

    private FileSelectFragment.FileAdapter adapter;
    private List<FileInfo> fileList = new ArrayList<>();

    private static final String ARG_LIST = "LISTFILE";

    /**
     * Putting the list in the arguments bundle lets the FragmentManager recreate the fragment with
     * its data.
     */
    public static FileSelectFragment newInstance(ArrayList<FileInfo> list) {
        FileSelectFragment fragment = new FileSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Reads back the list stored by newInstance; getArguments would be null on an instance not
        // built through newInstance.
        fileList = (List<FileInfo>) getArguments().getSerializable(ARG_LIST);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new FileSelectFragment.FileAdapter(fileList);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, v, pos)-> FileSelectFragment.this.onItemClick(baseQuickAdapter,v,pos));
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        // The enter and end instrumentation calls bracket the hand-off, so the click is recorded
        // around the call into the activity.
        MethodInfo.onClickEventEnter(v, FileSelectFragment.class);
        FileInfo file = (FileInfo) baseQuickAdapter.getItem(pos);
        ((FileSelectActivity) getActivity()).setSelectFileData(file);
        MethodInfo.onClickEventEnd();
    }


    private class FileAdapter extends BaseQuickBindingAdapter<ItemFileSelectBinding, FileInfo> {

        public FileAdapter(List<FileInfo> data) {
            super(data);
        }

        @Override
        protected void convertItem(@NonNull BaseVBViewHolder<ItemFileSelectBinding> holder, FileInfo item) {
            holder.binding.tvName.setText(item.getName());
            // The second line shows the modification time to the minute, three spaces, then the
            // size as formatted by Utils.formatSize.
            holder.binding.tvTime.setText(TimeUtils.millis2String(item.getTime(), "yyyy-MM-dd HH:mm") + "   " + Utils.formatSize(item.getFileSize()));
        }
    }

}
