/*
 * Binds R.layout.dialog_txt_list, resolving a BaseRecyclerView, a title TextView and a plain View
 * under a ConstraintLayout root. The inflate overloads end in bind, which looks up the three ids
 * in order. It returns a binding only when all three are found and otherwise throws with the first
 * missing id's name.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogTxtListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogTxtListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With a non-null inflater this negated instanceof is false, so
    // XMLParseInstrumentation.inflate produces the root; attaching is left to the addView step.
    if (!(inflater instanceof LayoutInflater) ) {
      root = inflater.inflate(R.layout.dialog_txt_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_txt_list, parent, false);
    }
    // attachToParent true with a null parent fails at addView, before any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxtListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // id always holds the last id tried. If recyclerView is present but tv_title and view_line are
    // both absent, the break happens at tv_title and that name goes into the message.
    missingId: {
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new DialogTxtListBinding((ConstraintLayout) rootView, recyclerView, tvTitle, viewLine);
    }
    // getResourceName maps the int id to a package:type/entry name for the message, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
