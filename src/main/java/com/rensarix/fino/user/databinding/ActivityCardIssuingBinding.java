/*
 * Turns the activity_card_issuing layout into an object with one typed field per required view.
 * Both inflate overloads build the view tree from that layout and hand its root to bind. bind
 * looks up six child views by id and passes them, with the root, to the private constructor, which
 * is the only way an instance is made. A binding therefore holds every view or is never created:
 * bind throws a NullPointerException naming the first id it cannot find, and the root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.rensarix.fino.user.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityCardIssuingBinding implements ViewBinding {

  /**
   * Private and read only through getRoot; it is the same root view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final TextView btnBackHome;


  @NonNull
  public final SimpleDraweeView imgStatusProgress;


  @NonNull
  public final TextView tvBottomTips;


  /**
   * Declared as ImageView, so the view carrying the tv_card_icon id must be an ImageView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvCardIcon;


  @NonNull
  public final TextView tvStatusDesc;


  @NonNull
  public final TextView tvStatusTitle;

  private ActivityCardIssuingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackHome, @NonNull SimpleDraweeView imgStatusProgress,
      @NonNull TextView tvBottomTips, @NonNull ImageView tvCardIcon,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.imgStatusProgress = imgStatusProgress;
    this.tvBottomTips = tvBottomTips;
    this.tvCardIcon = tvCardIcon;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityCardIssuingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // the caller attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }


  @NonNull
  public static ActivityCardIssuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater is always a LayoutInflater, so the XMLParseInstrumentation.inflate
    // branch is the one taken. Attaching is passed as false in both branches, so the parent only
    // supplies layout params and the step below decides attachment.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.activity_card_issuing, parent, false
        ):XMLParseInstrumentation.inflate(inflater, R.layout.activity_card_issuing, parent, false

        )

        ;
    // attachToParent true requires a non-null parent, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ActivityCardIssuingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_back_home;
      TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.img_status_progress;
      SimpleDraweeView imgStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusProgress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_card_icon;
      ImageView tvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      return new ActivityCardIssuingBinding((ConstraintLayout) rootView, btnBackHome,
          imgStatusProgress, tvBottomTips, tvCardIcon, tvStatusDesc, tvStatusTitle);
    }
    // id still holds the value set before the failed lookup; e.g. if tv_bottom_tips is absent, the
    // message ends with a resource name like ...:id/tv_bottom_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
