/*
 * Gives typed access to the views of the activity_ali_code_guide layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by ID. bind either returns a
 * binding that holds the root ConstraintLayout, the SimpleDraweeView icon and the pay-code
 * LinearLayout, or throws an exception that names the first ID it could not find.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityAliCodeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final LinearLayout tvPayCode;

  @NonNull
  public static ActivityAliCodeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliCodeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below does any attaching, so attachToParent true needs a
    // non-null parent.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_ali_code_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliCodeGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the code after the block can name it.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_code;
      LinearLayout tvPayCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityAliCodeGuideBinding((ConstraintLayout) rootView, imgIcon, tvPayCode);
    }
    // For example, if img_icon is found but tv_pay_code is not, id is R.id.tv_pay_code and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityAliCodeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull LinearLayout tvPayCode) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvPayCode = tvPayCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
