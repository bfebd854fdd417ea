package com.rensarix.fino.base.utils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.databinding.EmptyDefaultViewBinding;

/**
 * Empty-list view for list adapters: a "no data" text with an optional image above it and an
 * optional description line below (hidden until a description is set).
 */
public class EmptyViewUtils {

    private final EmptyDefaultViewBinding binding;

    public EmptyViewUtils() {
        binding = EmptyDefaultViewBinding.inflate(LayoutInflater.from(BaseApplication.getInstance()));
        binding.tvNodataDesc.setVisibility(View.GONE);
    }

    public EmptyDefaultViewBinding getBinding() {
        return binding;
    }

    public View getEmptyView() {
        return binding.getRoot();
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public void setNoDataText(String text) {
        binding.tvNodata.setText(text);
    }

    /**
     * Sets the image shown above the "no data" text.
     */
    public void setNoDataImage(@DrawableRes int imageRes) {
        binding.tvNodata.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
    }

    public void setDescText(String text) {
        binding.tvNodataDesc.setText(text);
        binding.tvNodataDesc.setVisibility(View.VISIBLE);
    }

    public boolean getDescEnabled() {
        return binding.tvNodataDesc.isEnabled();
    }

    /**
     * A disabled description stays visible but takes no clicks.
     */
    public void setDescEnabled(boolean enabled) {
        binding.tvNodataDesc.setEnabled(enabled);
        binding.tvNodataDesc.setClickable(enabled);
    }

    public void setClickListener(View.OnClickListener listener) {
        binding.getRoot().setOnClickListener(listener);
    }
}
