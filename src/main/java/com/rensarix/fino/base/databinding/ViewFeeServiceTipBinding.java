/*
 * Gives typed access to the views of the view_fee_service_tip layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all nine views or throws, naming the first id it could not find. The binding only stores
 * references and never changes the views; callers reach the layout's root through getRoot.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFeeServiceTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper; setting a Group's visibility changes all the views it
   * references together.
   */
  @NonNull
  public final Group freeGroup;

  @NonNull
  public final Group guideGroup;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvRound2;

  @NonNull
  public final TextView tvThirdTip;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ViewFeeServiceTipBinding(@NonNull ConstraintLayout rootView, @NonNull Group freeGroup,
      @NonNull Group guideGroup, @NonNull TextView tvExample, @NonNull TextView tvGuide,
      @NonNull TextView tvName, @NonNull TextView tvRound, @NonNull TextView tvRound2,
      @NonNull TextView tvThirdTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.freeGroup = freeGroup;
    this.guideGroup = guideGroup;
    this.tvExample = tvExample;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvRound = tvRound;
    this.tvRound2 = tvRound2;
    this.tvThirdTip = tvThirdTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeServiceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeServiceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both branches pass attachToRoot as false, and attaching is
    // done below instead.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.view_fee_service_tip, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_fee_service_tip, parent, false);
    }
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeServiceTipBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if free_group is found
    // but guide_group is not, the block exits with id set to R.id.guide_group, and none of the
    // seven later views are searched.
    missingId: {
      id = R.id.free_group;
      Group freeGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeGroup == null) {
        break missingId;
      }

      id = R.id.guide_group;
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_round2;
      TextView tvRound2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRound2 == null) {
        break missingId;
      }

      id = R.id.tv_third_tip;
      TextView tvThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewFeeServiceTipBinding((ConstraintLayout) rootView, freeGroup, guideGroup,
          tvExample, tvGuide, tvName, tvRound, tvRound2, tvThirdTip, viewLine);
    }
    // getResourceName gives the id's full name in package:type/entry form, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
