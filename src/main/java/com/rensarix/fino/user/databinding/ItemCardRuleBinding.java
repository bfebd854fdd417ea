/*
 * Holds the dot image, title and content text of the item_card_rule layout. Either inflate
 * overload produces the root and bind resolves the three children in order, throwing with the
 * first missing id's resource name.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCardRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView is the ConstraintLayout utility image view. Code that expects a plain
   * ImageView can use this field directly.
   */
  @NonNull
  public final ImageFilterView imgDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCardRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgDot,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a non-null inflater the instanceof test is always true, so this goes through
    // XMLParseInstrumentation.inflate with attachment deferred to the step below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_card_rule, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if img_dot is found but tv_content is not, id is R.id.tv_content when the block
    // is left, and tv_title is never searched.
    missingId: {
      id = R.id.img_dot;
      ImageFilterView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when none of the three lookups returned null.
      return new ItemCardRuleBinding((ConstraintLayout) rootView, imgDot, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
