/*
 * Binds the city_top_view layout to a typed holder. inflate builds the view tree and hands its
 * root to bind. bind looks up the horizontal scroll and the content row by id and wraps them,
 * together with the LinearLayout root, in an immutable object. The constructor is private, so an
 * instance exists only after every required view has been found.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CityTopViewBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final HorizontalScrollView horizontalScroll;

	@NonNull
	public final LinearLayout topViewLyContent;

	@NonNull
	public static CityTopViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CityTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root;
		final int layoutId = R.layout.city_top_view;
		if (!(inflater instanceof LayoutInflater)) {
			root = inflater.inflate(layoutId, parent, false);
		} else {
			root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
		}
		// parent must be non-null when attachToParent is true. Inflation above always passes
		// attachToRoot false, so parent only supplies layout params and the view is added to it
		// here exactly once.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	private CityTopViewBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayout topViewLyContent) {
		this.rootView = rootView;
		this.horizontalScroll = horizontalScroll;
		this.topViewLyContent = topViewLyContent;
	}

	@NonNull
	public static CityTopViewBinding bind(@NonNull View rootView) {
		// id holds the first required view that could not be found.
		int id;
		// The lookups are nested. If horizontal_scroll is absent, the block simply ends with id
		// still set to R.id.horizontal_scroll. If only top_view_ly_content is absent, the break
		// leaves with id set to that one.
		missingId:
		{
			id = R.id.horizontal_scroll;
			HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
			if (horizontalScroll != null) {
				id = R.id.top_view_ly_content;
				LinearLayout topViewLyContent = ViewBindings.findChildViewById(rootView, id);
				if (topViewLyContent != null) {
					// The cast requires the layout's root to be a LinearLayout; any other root
					// type fails here with ClassCastException rather than the missing-view error.
					return new CityTopViewBinding((LinearLayout) rootView, horizontalScroll, topViewLyContent);
				}
				break missingId;
			}
		}
		// getResourceName turns the numeric id into a readable name of the form package:id/entry
		// for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
