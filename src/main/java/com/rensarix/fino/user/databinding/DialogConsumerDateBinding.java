/*
 * Binds the dialog_consumer_date layout to typed fields, so callers reach its views without doing
 * their own lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and builds an instance only once every
 * lookup has succeeded. The first child it cannot find stops binding with a NullPointerException
 * that names that child's resource id. An instance keeps the views it was built with in final
 * fields and never looks them up again.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogConsumerDateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is set once by the constructor from a lookup that
   * bind has already checked, so it is non-null on any built instance.
   */
  @NonNull
  public final TextView endDateEditText;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final ConstraintLayout lyCustomDataContainer;

  @NonNull
  public final ConstraintLayout lyTopContent;

  @NonNull
  public final LinearLayout lyTradeTime;

  @NonNull
  public final TextView startDateEditText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomDateTitle;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTradeTimeTitle;

  @NonNull
  public final View viewCustomDateLine;

  @NonNull
  public final View viewLineEnd;

  @NonNull
  public final View viewLineStart;

  @NonNull
  public final View viewMonthLine;

  /**
   * Private, so instances come only from bind, which calls this only after all sixteen child
   * lookups have returned non-null.
   */
  private DialogConsumerDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endDateEditText, @NonNull FrameLayout lyContent,
      @NonNull ConstraintLayout lyCustomDataContainer, @NonNull ConstraintLayout lyTopContent,
      @NonNull LinearLayout lyTradeTime, @NonNull TextView startDateEditText,
      @NonNull TextView tvConfirm, @NonNull TextView tvCustomDateTitle,
      @NonNull TextView tvCustomTitle, @NonNull TextView tvMonthTitle, @NonNull TextView tvTo,
      @NonNull TextView tvTradeTimeTitle, @NonNull View viewCustomDateLine,
      @NonNull View viewLineEnd, @NonNull View viewLineStart, @NonNull View viewMonthLine) {
    this.rootView = rootView;
    this.endDateEditText = endDateEditText;
    this.lyContent = lyContent;
    this.lyCustomDataContainer = lyCustomDataContainer;
    this.lyTopContent = lyTopContent;
    this.lyTradeTime = lyTradeTime;
    this.startDateEditText = startDateEditText;
    this.tvConfirm = tvConfirm;
    this.tvCustomDateTitle = tvCustomDateTitle;
    this.tvCustomTitle = tvCustomTitle;
    this.tvMonthTitle = tvMonthTitle;
    this.tvTo = tvTo;
    this.tvTradeTimeTitle = tvTradeTimeTitle;
    this.viewCustomDateLine = viewCustomDateLine;
    this.viewLineEnd = viewLineEnd;
    this.viewLineStart = viewLineStart;
    this.viewMonthLine = viewMonthLine;
  }

  /**
   * Returns the view that was passed to bind, which is the ancestor of every bound field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not apply the root's layout_ attributes against
   * any container, and nothing is attached.
   */
  @NonNull
  public static DialogConsumerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Both branches inflate R.layout.dialog_consumer_date with attach set to false, the second
    // routing the call through XMLParseInstrumentation. With true, LayoutInflater would return the
    // parent rather than the new root, and bind would then search the wrong view.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.dialog_consumer_date, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_consumer_date, parent, false);
    }
    // Attaching is done here by hand instead; parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(view);
    }
    // The view is added to parent before bind checks its children, so if a child is missing, the
    // exception is thrown after the view has already been attached.
    return bind(view);
  }

  @NonNull
  public static DialogConsumerDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is overwritten just before each lookup, so at a break it holds exactly the id that
    // failed. For example, if endDateEditText and ly_content are found but
    // ly_custom_data_container is absent, id is R.id.ly_custom_data_container when control leaves
    // the block.
    missingId: {
      id = R.id.endDateEditText;
      // The typed local makes Java check the found view's class on assignment, so a view with this
      // id that is not a TextView fails with ClassCastException rather than being reported as
      // missing.
      TextView endDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_custom_data_container;
      ConstraintLayout lyCustomDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyCustomDataContainer == null) {
        break missingId;
      }

      id = R.id.ly_top_content;
      ConstraintLayout lyTopContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTopContent == null) {
        break missingId;
      }

      id = R.id.ly_trade_time;
      LinearLayout lyTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (lyTradeTime == null) {
        break missingId;
      }

      id = R.id.startDateEditText;
      TextView startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_date_title;
      TextView tvCustomDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_trade_time_title;
      TextView tvTradeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_custom_date_line;
      View viewCustomDateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomDateLine == null) {
        break missingId;
      }

      id = R.id.view_line_end;
      View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEnd == null) {
        break missingId;
      }

      id = R.id.view_line_start;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      id = R.id.view_month_line;
      View viewMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new DialogConsumerDateBinding((ConstraintLayout) rootView, endDateEditText, lyContent,
          lyCustomDataContainer, lyTopContent, lyTradeTime, startDateEditText, tvConfirm,
          tvCustomDateTitle, tvCustomTitle, tvMonthTitle, tvTo, tvTradeTimeTitle,
          viewCustomDateLine, viewLineEnd, viewLineStart, viewMonthLine);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view reaches callers as a NullPointerException, so any code that catches binding
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
