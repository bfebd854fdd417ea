/*
 * Binds the item_bill_type layout to four required views under a ConstraintLayout root. inflate
 * builds the tree, adds it to the parent only after inflation, and passes the root to bind. bind
 * checks img_bg, img_icon, ly_icon and tv_name in that order and throws on the first missing one.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBillTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgBg and imgIcon are typed as ImageFilterView, so the layout views with these ids must be
   * that class or a subclass.
   */
  @NonNull
  public final ImageFilterView imgBg;

  @NonNull
  public final ImageFilterView imgIcon;

  @NonNull
  public final FrameLayout lyIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this, so every field is a view already found under the root.
   */
  private ItemBillTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgBg,
      @NonNull ImageFilterView imgIcon, @NonNull FrameLayout lyIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.lyIcon = lyIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring SDK's parser.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_bill_type, parent, false);
    } else {
      // Inflating with attach set to false returns the item root itself for bind. The parent, if
      // given, only supplies LayoutParams.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_bill_type, parent, false);
    }
    // Needs a non-null parent; with a null parent and attachToParent true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemBillTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found. If img_bg exists but img_icon does not, id ends as R.id.img_icon.
      id = R.id.img_bg;
      ImageFilterView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageFilterView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_icon;
      FrameLayout lyIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ItemBillTypeBinding((ConstraintLayout) rootView, imgBg, imgIcon, lyIcon, tvName);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
