/*
 * The verify button validates the form and sends it to the view model: checkOcrInvoice gets the
 * corrected invoice, and checkHandInvoice gets a DTO built from the fields. The verifyResult
 * observer registered in initViews closes the loading dialog that verify opened and passes a
 * successful result to onVerified. onVerified either returns the result to the host activity or
 * opens the editor. In both places, the branch taken depends only on whether an invoice came in
 * the arguments.
 */
package com.rensarix.fino.invoice.ui.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseFragment;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.databinding.FragmentInvoiceInputBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.model.dto.InvoiceVerifyDTO;
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent;
import com.rensarix.fino.invoice.ui.input.viewmodel.InvoiceInputViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Checks an invoice by its printed fields (code, number, billing date, amount, check code).
 * Without an invoice it is the manual check: a checked invoice opens in the editor like a scanned
 * one. With an invoice (correction of an OCR result) the corrected invoice is checked again and
 * handed back to the caller as INVOICE_INFO.
 */
public class InvoiceInputFragment extends MvBaseFragment<FragmentInvoiceInputBinding, InvoiceInputViewModel> {

    private InvoiceBean invoice;
    private String enterType;
    private String userId;
    /**
     * Button text that may arrive before the view exists; it is stored here and applied in
     * initViews.
     */
    private String submitText;

    /**
     * Every input goes into the arguments so the fragment gets the same inputs when it is
     * recreated; a null invoice selects manual check.
     */
    public static InvoiceInputFragment newInstance(InvoiceBean invoice, String enterType, String userId) {
        InvoiceInputFragment fragment = new InvoiceInputFragment();
        Bundle args = new Bundle();
        args.putSerializable("INVOICE_INFO", invoice);
        args.putString("ENTER_TYPE", enterType);
        args.putString("USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
        if (binding != null) {
            binding.tvVerifyInvoice.setText(submitText);
        }
    }

    @Override
    protected boolean isDefaultLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        invoice = (InvoiceBean) getArguments().getSerializable("INVOICE_INFO");
        enterType = getArguments().getString("ENTER_TYPE");
        userId = getArguments().getString("USER_ID");
        binding.lyTime.enableDatePicker();
        binding.lyTime.setDatePattern("yyyy-MM-dd");
        if (!TextUtils.isEmpty(submitText)) {
            binding.tvVerifyInvoice.setText(submitText);
        }
        // Fills the form from the invoice being corrected; in manual check the fields start empty.
        if (invoice != null) {
            binding.lyInvoiceCode.setText(invoice.getCode());
            binding.lyInvoiceNumber.setText(invoice.getNumber());
            binding.lyTime.setText(invoice.getBillingDate());
            binding.lyCash.setText(invoice.getAmount());
            binding.lyCheckCode.setText(invoice.getCheckCode());
        }
        binding.tvVerifyInvoice.setOnClickListener(v -> verify());
        // Bound to the view lifecycle, so the observer is removed with the view and is not added
        // twice when the view is rebuilt.
        viewModel.verifyResult.observe(getViewLifecycleOwner(), new IStateObserver<InvoiceBean>() {
            @Override
            public void onSuccess(InvoiceBean data, String jsonStr, String msg) {
                getBasePageHelper().dismissLoadingDialog();
                onVerified(data);
            }

            @Override
            public void onError(String code, String jsonStr, String msg) {
                getBasePageHelper().dismissLoadingDialog();
                showToast(msg);
            }
        });
    }

    private void verify() {
        String number = binding.lyInvoiceNumber.getText();
        String date = binding.lyTime.getText();
        // Only the number and the date are required; the code, amount and check code may be empty.
        if (TextUtils.isEmpty(number)) {
            showToast("发票号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            showToast("开票日期不能为空");
            return;
        }
        // Shown only after the checks pass, so the early returns never leave a dialog open; both
        // observer callbacks dismiss it.
        getBasePageHelper().showLoadingDialog();
        if (invoice != null) {
            // Writes the form back into the same invoice object before sending it.
            invoice.setCode(binding.lyInvoiceCode.getText());
            invoice.setNumber(number);
            invoice.setBillingDate(date);
            invoice.setAmount(binding.lyCash.getText());
            invoice.setCheckCode(binding.lyCheckCode.getText());
            invoice.setRealUserId(userId);
            viewModel.checkOcrInvoice(invoice);
        } else {
            InvoiceVerifyDTO dto = new InvoiceVerifyDTO(binding.lyInvoiceCode.getText(), number, date, binding.lyCheckCode.getText());
            dto.setAmount(binding.lyCash.getText());
            dto.setRealUserId(userId);
            viewModel.checkHandInvoice(dto);
        }
    }

    private void onVerified(InvoiceBean checked) {
        // A success without data does nothing, since the dialog is already closed.
        if (checked == null) {
            return;
        }
        if (invoice != null) {
            // A correction whose check still fails stays here with the reason.
            if (!Constant.normalStatus.equals(checked.getEnterStatus())) {
                // Falls back to a generic message when the result gives no reason.
                showToast(TextUtils.isEmpty(checked.getVerifyReason()) ? "查验失败" : checked.getVerifyReason());
                return;
            }
            Intent intent = new Intent();
            // Returns the invoice that the check produced, not the locally edited one.
            intent.putExtra("INVOICE_INFO", checked);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        } else {
            // Posts InvoiceIndexEvent on the default bus, then opens the editor with codeVerifyKey
            // and finishes the host, so going back from the editor skips this screen.
            EventBus.getDefault().post(new InvoiceIndexEvent());
            EditInvoiceActivity.toActivity(requireContext(), checked, enterType, Constant.codeVerifyKey, userId);
            requireActivity().finish();
        }
    }
}
