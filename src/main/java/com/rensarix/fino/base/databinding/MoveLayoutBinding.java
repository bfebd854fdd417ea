/*
 * Binds the move_layout resource: inflate parses it and passes the root to bind, which fetches an
 * image view, a nested ConstraintLayout and two text views by id. bind returns an instance only
 * when all four are found, so a built binding never holds a null reference. A missing id ends in a
 * NullPointerException naming that id's resource.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class MoveLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores it after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInvoiceHelper;

  /**
   * A ConstraintLayout inside the root, distinct from rootView, because the lookups never match
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout lyContentHelper;

  @NonNull
  public final TextView tvHelperClose;

  @NonNull
  public final TextView tvHelperTips;

  private MoveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInvoiceHelper,
      @NonNull ConstraintLayout lyContentHelper, @NonNull TextView tvHelperClose,
      @NonNull TextView tvHelperTips) {
    this.rootView = rootView;
    this.imgInvoiceHelper = imgInvoiceHelper;
    this.lyContentHelper = lyContentHelper;
    this.tvHelperClose = tvHelperClose;
    this.tvHelperTips = tvHelperTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
    // Inflation goes through the monitoring SDK's instrumentation.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(R.layout.move_layout, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, R.layout.move_layout, parent, false);
      }
      
      // A true flag together with a null parent throws NullPointerException from addView.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in a fixed order, and id always holds the last one tried, which is the id the
    // error message below reports.
    missingId: {
      id = R.id.img_invoice_helper;
      ImageView imgInvoiceHelper = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceHelper == null) {
        break missingId;
      }

      id = R.id.ly_content_helper;
      ConstraintLayout lyContentHelper = ViewBindings.findChildViewById(rootView, id);
      if (lyContentHelper == null) {
        break missingId;
      }

      id = R.id.tv_helper_close;
      TextView tvHelperClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperClose == null) {
        break missingId;
      }

      id = R.id.tv_helper_tips;
      TextView tvHelperTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperTips == null) {
        break missingId;
      }

      return new MoveLayoutBinding((ConstraintLayout) rootView, imgInvoiceHelper, lyContentHelper,
          tvHelperClose, tvHelperTips);
    }
    // For example, with img_invoice_helper present and ly_content_helper absent, the block exits
    // at the second lookup and the message names ly_content_helper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
