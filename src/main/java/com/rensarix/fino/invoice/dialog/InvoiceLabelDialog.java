/*
 * Lets the user pick tags for one or more invoices, create a new tag inline and submit the choice
 * to the server. Labels are fetched once in initView, with their selected flags derived from
 * initialSelected; taps then toggle flags and keep selectedLabels, keyed by tag id, in step. In
 * replace mode the chosen ids replace those of the single invoiceId and cancel resets the
 * selection; otherwise they are added to every id in invoiceIds and at least one tag is required.
 * setMode must be called before initView, which reads mode to set up the buttons.
 */
package com.rensarix.fino.invoice.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.BasePageHelperImpl;
import com.rensarix.fino.base.dialog.BaseDialogFragment;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.DialogInvoiceLabelBinding;
import com.rensarix.fino.invoice.dialog.adapter.LabelAdapter;
import com.rensarix.fino.invoice.listener.OnDialogClickListener;
import com.rensarix.fino.invoice.model.LabelBean;
import com.rensarix.fino.invoice.ui.label.LabelManageListActivity;
import com.rensarix.fino.invoice.util.Utils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class InvoiceLabelDialog extends BaseDialogFragment<DialogInvoiceLabelBinding> implements View.OnClickListener {
    /**
     * Any other mode value, including the default 0, selects add mode.
     */
    public static int MODE_REPLACE = 1;
    private List<LabelBean> labels = new ArrayList<>();

    private BasePageHelper pageHelper;
    private LabelAdapter adapter;
    /**
     * Source of the submitted tag ids; rebuilt by markSelection and updated by each toggle.
     */
    private Map<String, LabelBean> selectedLabels = new HashMap<>();
    private String invoiceId;
    private List<String> invoiceIds = new ArrayList<>();
    private OnDialogClickListener listener;
    private int mode;
    /**
     * Input dialog for a new tag, kept so that a successful add request can close it.
     */
    private Dialog dialog;
    /**
     * Tags already attached, used both to seed the selection when labels load and as the reset
     * target in replace mode.
     */
    private List<LabelBean> initialSelected = new ArrayList<>();

    @Override
    protected void initView() {
        pageHelper = new BasePageHelperImpl(getActivity(), binding.getRoot());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new LabelAdapter(labels);
        adapter.setShowAddButton(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((view, item, position) -> onLabelClick(view, item, position));
        loadLabels();
        binding.imgClose.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvAddLabel.setOnClickListener(this);
        // Replace mode turns the cancel button into a reset and shows the button that opens tag
        // management; add mode keeps cancel as a close button.
        if (mode == MODE_REPLACE) {
            binding.tvCancel.setText("重置");
            binding.tvTitle.setText("标签");
            binding.tvAddLabel.setVisibility(View.VISIBLE);
        }
    }

    private void loadLabels() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<LabelBean>>() {
            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().get("/invoice/api/app/tag/select", null, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<LabelBean>> data) {
                if (data.IsSuccess()) {
                    if (data.getData() != null) {
                        // Items are appended without clearing the list; loadLabels is called only
                        // from initView.
                        labels.addAll(data.getData().getItems());
                    }
                    markSelection();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            protected void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        });
    }


    /**
     * Rebuilds selectedLabels from initialSelected, then sets every loaded label's flag by id
     * lookup, discarding the user's toggles. Example: initialSelected holds tag a and the user
     * switched tag b on; afterwards selectedLabels holds only a, and b's flag is false.
     */
    private void markSelection() {
        selectedLabels.clear();
        if (!ListUtils.isEmpty(initialSelected)) {
            for (LabelBean item : initialSelected) {
                selectedLabels.put(item.getId(), item);
            }
        }
        if (!ListUtils.isEmpty(labels)) {
            for (LabelBean item : labels) {
                if (selectedLabels.get(item.getId()) != null) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public void setInitialSelected(List<LabelBean> initialSelected) {
        this.initialSelected = initialSelected;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, InvoiceLabelDialog.class);
        if (v.getId() == binding.imgClose.getId()) {
            dismiss();
        } else if (v.getId() == binding.tvCancel.getId()) {
            if (mode == MODE_REPLACE) {
                markSelection();
            } else {
                dismiss();
            }
        } else if (v.getId() == binding.tvOk.getId()) {
            // Add mode refuses an empty selection; replace mode may submit an empty tagIds list.
            if (mode != MODE_REPLACE && selectedLabels.isEmpty()) {
                showToast("请至少选择一个标签");
                // The click-event end is recorded before the early return so that enter and end
                // stay paired.
                MethodInfo.onClickEventEnd();
                return;
            }
            pageHelper.showLoadingDialog();
            Map<String, Object> params = new HashMap<>();
            List<String> tagIds = Utils.keysToList(selectedLabels);
            params.put("tagIds", tagIds);
            String url;
            // Replace mode sends the single invoiceId to the replace endpoint; add mode sends the
            // whole invoiceIds list to the add endpoint.
            if (mode == MODE_REPLACE) {
                params.put("invoiceId", invoiceId);
                url = "/invoice/api/app/tag/invoice/relate/replace";
            } else {
                params.put("invoiceIds", invoiceIds);
                url = "/invoice/api/app/tag/invoice/relate/add";
            }
            submitTags(params, url);
        } else if (v.getId() == binding.tvAddLabel.getId()) {
            LabelManageListActivity.toActivity(requireContext());
        }
        MethodInfo.onClickEventEnd();
    }

    private void submitTags(Map<String, Object> params, String url) {
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post(url, params, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> data) {
                // The loading dialog opened in onClick is closed on every outcome.
                pageHelper.dismissLoadingDialog();
                if (data.IsSuccess()) {
                    showToast("操作成功");
                    if (listener != null) {
                        // On success the listener is notified with code 0 and no data, and then
                        // the dialog closes; on failure it stays open so the user can retry.
                        listener.onDialogClick(0, null);
                    }
                    dismiss();
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            protected void onError(Throwable e) {
                pageHelper.dismissLoadingDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }


    private void onLabelClick(View view, LabelBean item, int position) {
        MethodInfo.onClickEventEnter(view, InvoiceLabelDialog.class);
        // A null item opens the new-tag input instead of toggling a selection.
        if (item == null) {
            showAddLabelDialog();
        } else {
            // The flag is flipped and selectedLabels is updated to match, so the submitted ids
            // follow the visible state; only this row is redrawn.
            item.setSelect(!item.isSelect());
            if (item.isSelect()) {
                selectedLabels.put(item.getId(), item);
            } else {
                selectedLabels.remove(item.getId());
            }
            adapter.notifyItemChanged(position);
        }
        MethodInfo.onClickEventEnd();
    }

    private void showAddLabelDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_label_input, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_label_input, null);
        EditText editText = view.findViewById(R.id.et_content);
        // The negative button only dismisses the input dialog; the positive one validates the
        // entered name and submits it.
        dialog = DialogUtils.createDialog(getContext(),
                "标签", null, 0, view, "取消",
                (dialog, which) -> dismissDialog(dialog, which), "确认", (dialog, which) -> onAddConfirm(editText, dialog, which), true, false);
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, Object which) {
        dialog.dismiss();
    }

    /**
     * Empty input only shows a hint and sends nothing; otherwise the loading dialog opens and the
     * request starts.
     */
    private void onAddConfirm(EditText editText, Dialog dialog, Object which) {
        String input = editText.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入标签");
        } else {
            pageHelper.showLoadingDialog();
            addLabel(input);
        }
    }

    private void addLabel(String input) {
        RequestUtils.getInstance().execute(new OnRequestListener<LabelBean>() {
            @Override
            protected Flowable createFlowable() {
                Map<String, Object> params = new HashMap<>();
                params.put("name", input);
                return RequestUtils.getInstance().post("/invoice/api/app/tag/add", params, this);
            }

            @Override
            protected void onSuccess(ResponEntity<LabelBean> data) {
                pageHelper.dismissLoadingDialog();
                if (data.IsSuccess()) {
                    showToast("添加成功");
                    if (data.getData() != null) {
                        // The new tag is inserted at the top of the list but is not entered into
                        // selectedLabels.
                        labels.add(0, data.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // The input dialog closes only on success; after a failed response it stays
                    // open with the typed name.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            protected void onError(Throwable e) {
                // A network error also leaves the input dialog open.
                pageHelper.dismissLoadingDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }
}
