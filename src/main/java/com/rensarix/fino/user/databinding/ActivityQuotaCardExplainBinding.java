/*
 * Binds the ten named children of R.layout.activity_quota_card_explain, two image views, a tab
 * container, a scroll view, four text views and two plain views, to final fields. Both inflate
 * methods inflate the layout and pass the root to bind, which may also be called with a view the
 * caller already inflated. bind checks the ids one by one in field order and calls the private
 * constructor only when none is missing. The first absent id ends bind with a NullPointerException
 * that names it, so a returned binding never holds a null field.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityQuotaCardExplainBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; a top view of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgCodeGuide;

  @NonNull
  public final SimpleDraweeView imgCodeGuide2;

  /**
   * A ConstraintLayout child with its own id, distinct from the root even though both share this
   * type.
   */
  @NonNull
  public final ConstraintLayout lyTab;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvExplainTitle2;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTab2;

  /**
   * Declared as plain View, like viewLine2, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way to build an instance, and it supplies all ten children only
   * once each is non-null.
   */
  private ActivityQuotaCardExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgCodeGuide, @NonNull SimpleDraweeView imgCodeGuide2,
      @NonNull ConstraintLayout lyTab, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvExplainTitle, @NonNull TextView tvExplainTitle2, @NonNull TextView tvTab,
      @NonNull TextView tvTab2, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgCodeGuide = imgCodeGuide;
    this.imgCodeGuide2 = imgCodeGuide2;
    this.lyTab = lyTab;
    this.scrollView = scrollView;
    this.tvExplainTitle = tvExplainTitle;
    this.tvExplainTitle2 = tvExplainTitle2;
    this.tvTab = tvTab;
    this.tvTab2 = tvTab2;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotaCardExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaCardExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since inflater is typed LayoutInflater, the instanceof test is true whenever it is non-null,
    // and XMLParseInstrumentation.inflate is the branch taken.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_quota_card_explain, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_quota_card_explain, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root passes through the same ten checks as any view given to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaCardExplainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the failure message names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, so the return is skipped and id still
    // holds the id that failed.
    missingId: {
      // Checks run in field order and stop at the first gap: with img_code_guide2 and view_line2
      // both absent, the message names img_code_guide2.
      id = R.id.img_code_guide;
      SimpleDraweeView imgCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeGuide == null) {
        break missingId;
      }

      id = R.id.img_code_guide2;
      SimpleDraweeView imgCodeGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeGuide2 == null) {
        break missingId;
      }

      id = R.id.ly_tab;
      ConstraintLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      // This id is camel-cased unlike the rest, so the reported resource name ends in scrollView.
      id = R.id.scrollView;
      // The lookup's result is cast to NestedScrollView on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the error path.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_explain_title;
      TextView tvExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_explain_title2;
      TextView tvExplainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view.
      return new ActivityQuotaCardExplainBinding((ConstraintLayout) rootView, imgCodeGuide,
          imgCodeGuide2, lyTab, scrollView, tvExplainTitle, tvExplainTitle2, tvTab, tvTab2, viewLine,
          viewLine2);
    }
    // getResourceName gives the failed id's full package:type/name string, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps both inflate methods and bind from ever returning a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
