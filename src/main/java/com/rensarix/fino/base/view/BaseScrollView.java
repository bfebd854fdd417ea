/*
 * NestedScrollView with no added behavior; its three constructors only forward to the matching
 * superclass constructors, so it can be created in code or inflated from layout XML.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * com.rensarix.fino.base.view
 */
public class BaseScrollView extends NestedScrollView {
    public BaseScrollView(Context context) {
        super(context);
    }

    public BaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
