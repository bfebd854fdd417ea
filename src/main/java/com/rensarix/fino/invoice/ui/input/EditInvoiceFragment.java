/*
 * Shows one invoice's fields as rows in a RecyclerView next to a single-image picker, then checks
 * the rows and sends them by one of several view-model calls chosen by inputType. initViews reads
 * the arguments, turns the invoice into a JSON map, builds the rows from it and wires the adapter,
 * the shared InvoiceHelper and the bottom buttons. Three state observers handle save and delete
 * results by hiding the loading view, showing a toast, posting InvoiceIndexEvent on EventBus and
 * finishing the activity. onSelectData rebuilds the rows when a new invoice type arrives over
 * EventBus. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.rensarix.fino.invoice.ui.input;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.model.ButtonType;
import com.rensarix.fino.base.model.ButtonTypeInfo;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseFragment;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.databinding.FragmentEditInvoiceBinding;
import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter;
import com.rensarix.fino.invoice.model.AirExBean;
import com.rensarix.fino.invoice.model.AirExFlightsBean;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.model.InvoiceSaveStateBean;
import com.rensarix.fino.invoice.model.SelectInvoiceInfo;
import com.rensarix.fino.invoice.model.dto.InvoiceSaveDTO;
import com.rensarix.fino.invoice.ui.correct.InvoiceCorrectionActivity;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemData;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.ui.input.viewmodel.EditInvoiceViewModel;
import com.rensarix.fino.invoice.util.DelegateUtil;
import com.rensarix.fino.invoice.view.CustomBottomGroupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInvoiceFragment extends MvBaseFragment<FragmentEditInvoiceBinding, EditInvoiceViewModel> {

    /**
     * Key for the input type argument; newInstance writes it and initViews reads it back, so the
     * two must use the same key.
     */
    private static final String INPUT_TYPE_ARG = "INPUT_TYPE";

    /**
     * Rows shown by the adapter, with the invoice type dialog row always at index 0; built only
     * while null, so rows kept on this instance survive a rebuilt view.
     */
    List<InvoiceItemInfo> itemInfos;
    /**
     * Invoice serialized to JSON and parsed back into a LinkedTreeMap; the rows are built from it,
     * and infosToMap merges the row values into it on submit.
     */
    Map invoiceMap;
    private InvoiceBean invoice;
    private DelegationAdapter adapter;
    private String enterType;
    private String inputType;
    private String userId;
    /**
     * Shared with the row delegates through DelegateUtil.injectDelegates; validateAndSubmit reads
     * its manualEntry flag.
     */
    private InvoiceHelper helper = new InvoiceHelper();
    /**
     * Delete confirmation dialog; it stays open until a delete succeeds, and the deleteState
     * observer then dismisses it.
     */
    private Dialog dialog;

    /**
     * Wraps the invoice's single picture URL in a list; with no picture nothing is set and the
     * picker stays editable.
     */
    private void loadInvoicePic() {
        if (invoice != null && !TextUtils.isEmpty(invoice.getInvoicePic())) {
            List<String> strings = new ArrayList<>();
            strings.add(invoice.getInvoicePic());
            setImagePaths(strings);
        }
    }

    private void scrollToBottom() {
        //将ScrollView滚动到底
        binding.nestedScrollView.smoothScrollTo(0, binding.nestedScrollView.getBottom());
    }

    /**
     * Packs the four values into the arguments that initViews reads back; initViews calls methods
     * on the invoice directly, so it must not be null.
     */
    public static EditInvoiceFragment newInstance(InvoiceBean invoice, String enterType, String inputType, String userId) {
        EditInvoiceFragment fragment = new EditInvoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("INVOICE_INFO", invoice);
        args.putString("ENTER_TYPE", enterType);
        args.putString(INPUT_TYPE_ARG, inputType);
        args.putString("USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the rows in order, stops at the first failure with a toast, then requires a finished
     * upload, and then sends the request that matches inputType.
     */
    private void validateAndSubmit() {
        for (InvoiceItemInfo info : itemInfos) {
            if (info.isRequired() && (info.getValue() == null || TextUtils.isEmpty(info.getValue().toString()))) {
                showToast(info.getTitle() + "不能为空");
                return;
            }
            // The value is parsed as a double, so "0" and "-1.5" are rejected while "12.5" passes.
            if (info.isPositive() && (info.getValue() == null || TextUtils.isEmpty(info.getValue().toString()) || Double.parseDouble(info.getValue().toString()) <= 0)) {
                showToast(info.getTitle() + "必须大于0");
                return;
            }
        }

        // Null means an upload is still running and getImagePaths has already shown a toast; an
        // empty list means no image was picked.
        List<String> imagePaths = getImagePaths();
        if (imagePaths == null) {
            return;
        }
        if (imagePaths.isEmpty()) {
            showToast("影像原件不能为空");
            return;
        }

        // Each observer's onSuccess and onError hides this loading view again.
        getBasePageHelper().showLoading();

        Map saveInvoiceItems = InvoiceItemData.infosToMap(itemInfos, this.invoiceMap);

        if (!TextUtils.isEmpty(userId)) {
            saveInvoiceItems.put("realUserId", userId);
        }

        // The org id is used only in the bill flow when a selected invoice info exists; it becomes
        // realOrgId for manual input and is passed to saveInvoice.
        String orgId = null;
        if ("ENTER_TYPE_BILL".equals(enterType) && Constant.selectInvoiceInfo != null) {
            orgId = Constant.selectInvoiceInfo.getOrgId();
        }

        // The picker is limited to one image, so the first path is the only one.
        String filePath = imagePaths.get(0);
        if ("INPUT_INVOICE".equals(inputType)) {
            saveInvoiceItems.put("filePath", filePath);
            if (!TextUtils.isEmpty(orgId)) {
                saveInvoiceItems.put("realOrgId", orgId);
            }
            viewModel.saveInputInvoiceInfo(saveInvoiceItems);
        } else if ("OCR_LIST".equals(inputType)) {
            viewModel.ocrOtherCorrect(saveInvoiceItems);
        } else if (("RETRY_EDIT".equals(inputType) || "RETRY_EDIT_DETAIL".equals(inputType)) && !Constant.vatType.equals(invoice.getKind()) && !Constant.bcType.equals(invoice.getType())) {
            if ("RETRY_EDIT".equals(inputType)) {
                // 是否自动保存
                saveInvoiceItems.put("autoSave", true);
                // 是否是手动录入
                if (helper.manualEntry) {
                    saveInvoiceItems.put("source", "MANUAL_ENTRY");
                }
            }

            saveInvoiceItems.put("filePath", filePath);

            viewModel.ocrOtherCorrect(saveInvoiceItems);
        } else if ("CODE_VERIFY".equals(inputType) || (("RETRY_EDIT".equals(inputType) || "RETRY_EDIT_DETAIL".equals(inputType)) && (Constant.vatType.equals(invoice.getKind()) || Constant.bcType.equals(invoice.getType())))) {
            List<InvoiceSaveDTO> invoiceSaveDTOS = new ArrayList<>();
            InvoiceSaveDTO saveDTO = new InvoiceSaveDTO();
            saveDTO.setId(invoice.getId());
            saveDTO.setFilePath(filePath);

            invoice.setInvoicePic(filePath);
            invoiceSaveDTOS.add(saveDTO);

            viewModel.saveInvoice(invoiceSaveDTOS, userId, orgId);
        }
    }

    /**
     * Returns null after a toast while uploads are pending; otherwise returns the URLs of the
     * picker images in their order.
     */
    public List<String> getImagePaths() {
        if (!binding.imagePickerView.isUploadComplete()) {
            showToast("图片未上传完成");
            return null;
        }

        List<ImageUploadInfo> imageUploadInfos = binding.imagePickerView.getImages();
        List<String> imgPaths = new ArrayList<>();
        for (ImageUploadInfo imageUploadInfo : imageUploadInfos) {
            imgPaths.add(imageUploadInfo.getUrl());
        }
        return imgPaths;
    }

    /**
     * Runs on the main thread. The event id becomes the new invoice type and the number is
     * cleared, then the map and rows are rebuilt for that type. The type row is put back at index
     * 0 with no value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectData(SelectDataEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getId())) {
            invoice.setType(event.getId());
            invoice.setNumber(null);
            // The map is a snapshot, so it has to be rebuilt after each change to the invoice.
            invoiceMap = JsonConversion.fromJson(JsonConversion.toJson(invoice), LinkedTreeMap.class);
            itemInfos = InvoiceItemData.getInputItemList(invoice.getType(), invoiceMap);

            // 若是飞机票或电子客票行程单，需要额外处理
            if (Constant.electronicAirType.equals(invoice.getType()) || Constant.airType.equals(invoice.getType())) {
                AirExBean airExBean = new AirExBean();
                airExBean.setItems(new ArrayList<>());
                invoice.setAirEx(airExBean);

                invoiceMap = JsonConversion.fromJson(JsonConversion.toJson(invoice), LinkedTreeMap.class);
            }

            itemInfos.add(0, new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.TYPE_INVOICE_DIALOG, "发票类型", null));
            adapter.refreshDataItems(itemInfos);
        }
    }

    /**
     * Each path becomes an upload info whose url and srcPath are the same and whose state is
     * UploadTask.STATE_COM, so it is not queued again; a null or empty list changes nothing.
     */
    public void setImagePaths(List<String> imagePaths) {
        if (ListUtils.isEmpty(imagePaths)) {
            return;
        }

        List<ImageUploadInfo> imageUploadInfos = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageUploadInfo uploadInfo = new ImageUploadInfo();
            uploadInfo.setUrl(imagePaths.get(i));
            uploadInfo.setSrcPath(imagePaths.get(i));
            uploadInfo.setState(UploadTask.STATE_COM);

            imageUploadInfos.add(uploadInfo);
        }

        // 非该类型的发票锁定影像
        if (!imageUploadInfos.isEmpty() && !Constant.otherType.equals(invoice.getType())) {
            binding.imagePickerView.setViewOnly(true);
        }
        binding.imagePickerView.setListImage(imageUploadInfos);
    }


    /**
     * Registering here rather than in initViews keeps event delivery across rebuilt views of the
     * same instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The picker is released before super.onDestroy, while the binding is still in use.
        binding.imagePickerView.release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        invoice = (InvoiceBean) getArguments().getSerializable("INVOICE_INFO");
        enterType = getArguments().getString("ENTER_TYPE");
        userId = getArguments().getString("USER_ID");
        inputType = getArguments().getString(INPUT_TYPE_ARG);

        binding.imagePickerView.setMaxCount(1);
        binding.imagePickerView.setAddPath("invoice");
        binding.imagePickerView.setFilterPdf(true);

        // For air types at least one empty flight row is added; any exception is printed and row
        // building still goes on.
        if (itemInfos == null) {
            try {
                if (Constant.electronicAirType.equals(invoice.getType()) || Constant.airType.equals(invoice.getType())) {
                    // 若是电子客票行程单，则使航班信息至少存在一条
                    if (invoice.getAirEx() == null) {
                        AirExBean airExBean = new AirExBean();
                        invoice.setAirEx(airExBean);
                    }
                    if (ListUtils.isEmpty(invoice.getAirEx().getItems())) {
                        List<AirExFlightsBean> airExFlightsBeans = new ArrayList<>();
                        airExFlightsBeans.add(new AirExFlightsBean());
                        invoice.getAirEx().setItems(airExFlightsBeans);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            invoiceMap = JsonConversion.fromJson(JsonConversion.toJson(invoice), LinkedTreeMap.class);

            itemInfos = InvoiceItemData.getInputItemList(invoice.getType(), invoiceMap);

            // The type row at index 0 shows the invoice's current type text.
            itemInfos.add(0, new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.TYPE_INVOICE_DIALOG, "发票类型", null).setValue(invoice.getTypeText()));
        }

        binding.tvTitleFile.setText(Html.fromHtml(getString(R.string.common_required_str, getString(R.string.invoice_orc_file))));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DelegationAdapter();

        // These fields are set before injectDelegates so the delegates see them from the first
        // bind.
        helper.adapter = adapter;
        helper.invoice = invoice;
        helper.inputType = inputType;

        // RETRY_EDIT adds DELETE only when entered from ENTER_MANAGE; both retry modes add
        // INVOICE_CORRECT for VAT-kind or bc-type invoices, and SAVE is always last. For example,
        // RETRY_EDIT from ENTER_MANAGE with a VAT-kind invoice gives DELETE, INVOICE_CORRECT,
        // SAVE.
        List<ButtonTypeInfo> buttonTypeInfos = new ArrayList<>();
        if ("RETRY_EDIT".equals(inputType)) {
            if ("ENTER_MANAGE".equals(enterType)) {
                buttonTypeInfos.add(new ButtonTypeInfo(ButtonType.DELETE, true));
            }
            if (Constant.vatType.equals(invoice.getKind()) || Constant.bcType.equals(invoice.getType())) {
                buttonTypeInfos.add(new ButtonTypeInfo(ButtonType.INVOICE_CORRECT, true));
            }
        } else if ("RETRY_EDIT_DETAIL".equals(inputType)) {
            if (Constant.vatType.equals(invoice.getKind()) || Constant.bcType.equals(invoice.getType())) {
                buttonTypeInfos.add(new ButtonTypeInfo(ButtonType.INVOICE_CORRECT, true));
            }
        }

        buttonTypeInfos.add(new ButtonTypeInfo(ButtonType.SAVE, true));

        binding.lyBottomGroup.setDataList(buttonTypeInfos);
        // OCR_LIST with a VAT-kind or bc-type invoice hides the whole bar, so this screen offers
        // no save there.
        if ("OCR_LIST".equals(inputType) && (Constant.vatType.equals(invoice.getKind()) || Constant.bcType.equals(invoice.getType()))) {
            binding.lyBottomGroup.setVisibility(View.GONE);
        }

        binding.recyclerView.setAdapter(adapter);
        adapter.setDataItems(itemInfos);
        // Delegates are injected after the adapter holds its rows.
        DelegateUtil.injectDelegates(adapter, helper); // 注入代理

        binding.lyBottomGroup.setOnMoreBtnClickListener(new CustomBottomGroupView.OnMoreBtnClickListener() {
            @Override
            public void onMoreBtnClick(@Nullable ButtonType type) {
                if (type == ButtonType.SAVE) {
                    // 提交事件
                    validateAndSubmit();
                } else if (type == ButtonType.DELETE) {
                    if (invoice != null) {
                        // Cancel dismisses the dialog; confirm starts the delete and leaves the
                        // dialog open until the deleteState observer dismisses it through the
                        // field.
                        dialog = DialogUtils.createDialog(requireContext(),
                                "确认提示",
                                "确定要删除此发票吗？",
                                0, null,
                                "取消", (dialog, r) -> {
                                    dialog.dismiss();
                                },
                                "确定删除", (dialog, r) -> {
                                    deleteInvoice(dialog, r);
                                },
                                false, false);
                        dialog.show();
                    }
                } else if (type == ButtonType.INVOICE_CORRECT) {
                    // Opens the correction screen while this fragment stays open.
                    InvoiceCorrectionActivity.toActivity(requireContext(), invoice, enterType, null, null);
                }
            }

            // The dialog and click arguments are not used; only the invoice id is sent.
            private void deleteInvoice(Dialog dialog, Object r) {
                getBasePageHelper().showLoading();
                viewModel.deleteInvoice(invoice.getId());
            }


        });


        // With resultStatus "2", the first item's reason is shown and the screen stays open. Any
        // other status shows the result tips, posts the invoice (in the bill flow) or null, and
        // finishes.
        viewModel.saveInvoiceState.observeState(getViewLifecycleOwner(), new IStateObserver<InvoiceSaveStateBean>() {

            @Override
            public void onError(String errCode, String errJson, String msg) {
                getBasePageHelper().hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(InvoiceSaveStateBean saveState, String msg, String state) {
                getBasePageHelper().hideLoading();
                if ("2".equals(saveState.getResultStatus())) {
                    if (!ListUtils.isEmpty(saveState.getItems())) {
                        showToast(saveState.getItems().get(0).getReason());
                    }
                } else {
                    showToast(saveState.getResultTips());

                    if ("ENTER_TYPE_BILL".equals(enterType)) {
                        EventBus.getDefault().post(new InvoiceIndexEvent(invoice));
                    } else {
                        EventBus.getDefault().post(new InvoiceIndexEvent(null));
                    }
                    getActivity().finish();
                }
            }

        });

        // OCR_LIST hands the saved invoice back to the caller with RESULT_OK. Input and retry
        // modes post the saved invoice only in the bill flow, and any other mode posts an empty
        // event; every branch finishes.
        viewModel.invoiceState.observeState(getViewLifecycleOwner(), new IStateObserver<InvoiceBean>() {

            @Override
            public void onSuccess(InvoiceBean invoiceBean, String msg, String state) {
                getBasePageHelper().hideLoading();

                showToast("发票保存成功");
                if ("OCR_LIST".equals(inputType)) {
                    Intent intent = new Intent();
                    intent.putExtra("INVOICE_INFO", invoiceBean);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if ("INPUT_INVOICE".equals(inputType)) {
                    EventBus.getDefault().post(new InvoiceIndexEvent("ENTER_TYPE_BILL".equals(enterType) ? invoiceBean : null));
                    getActivity().finish();
                } else if ("RETRY_EDIT".equals(inputType) || "RETRY_EDIT_DETAIL".equals(inputType)) {
                    EventBus.getDefault().post(new InvoiceIndexEvent("ENTER_TYPE_BILL".equals(enterType) ? invoiceBean : null));
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(new InvoiceIndexEvent());
                    getActivity().finish();
                }
            }


            @Override
            public void onError(String errCode, String errJson, String msg) {
                getBasePageHelper().hideLoading();

                // For this code, errJson is parsed as an InvoiceBean and a dialog is shown whose
                // second button opens the detail page of its redirect, if there is one; the screen
                // stays open.
                if ("7404117".equals(errCode)) {
                    InvoiceBean invoiceError = JsonConversion.fromJson(errJson, InvoiceBean.class);
                    DialogUtils.showConfirmDialog(context, "提示", "票夹已存在相同的发票", "取消", null, "查看发票", new BaseDialogOnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Object o) {
                            if (invoiceError != null && invoiceError.getRedirect() != null) {
                                InvoiceDetailActivity.toActivity(context, invoiceError.getRedirect());
                            }
                        }
                    }, true);
                } else {
                    showToast(msg);
                }
            }

        });

        // On success the loading view and the confirmation dialog are closed, the activity
        // finishes and an empty index event is posted.
        viewModel.deleteState.observeState(getViewLifecycleOwner(), new IStateObserver<Map<String, Object>>() {

            @Override
            public void onSuccess(@Nullable Map<String, Object> mapHttpEntity, @Nullable String msg, @Nullable String errorCode) {
                getBasePageHelper().hideLoading();
                if (dialog != null) {
                    dialog.dismiss();
                }
                getActivity().finish();

                EventBus.getDefault().post(new InvoiceIndexEvent());
            }

            @Override
            public void onError(@Nullable String errCode, @Nullable String errJson, @Nullable String msg) {
                getBasePageHelper().hideLoading();
                showToast(msg);
            }

        });

        loadInvoicePic();

        // The scroll is posted so that it runs after layout, once the scroll view's bottom is
        // measured.
        if ("CODE_VERIFY".equals(inputType)) {
            binding.nestedScrollView.post(() -> {
                scrollToBottom();
            });
        }
    }
}
