/*
 * Builds a typed holder for the activity_select_attachment layout: a LinearLayout root plus the
 * imagepicker ImagePickerView, the ly_desc LinearLayout and the tv_sure TextView. Both inflate
 * overloads end in bind, which resolves the three children in that order. Only then does it call
 * the private constructor, so every public field is non-null once an instance exists.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.ImagePickerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySelectAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePickerView imagepicker;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public static ActivitySelectAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_select_attachment, parent, false);
    // Attaching is done here rather than by the wrapper, which always gets false, so a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivitySelectAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerView imagepicker, @NonNull LinearLayout lyDesc,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imagepicker = imagepicker;
    this.lyDesc = lyDesc;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivitySelectAttachmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imagepicker;
      // The generic lookup casts to the declared type, so a view of another class at this id
      // throws ClassCastException instead of breaking out.
      ImagePickerView imagepicker = ViewBindings.findChildViewById(rootView, id);
      if (imagepicker == null) {
        break missingId;
      }

      // Example: if imagepicker is found but ly_desc is not, id now holds R.id.ly_desc, the break
      // skips tv_sure, and the exception message carries the ly_desc resource name.
      id = R.id.ly_desc;
      LinearLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivitySelectAttachmentBinding((LinearLayout) rootView, imagepicker, lyDesc,
          tvSure);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
