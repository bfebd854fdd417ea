package com.rensarix.fino.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tab label that fades with the pager: alpha 1 is the selected tab, 0 an unselected one (shown at
 * half opacity and not bold).
 */
public class AlphaView extends AppCompatTextView {

    public AlphaView(Context context) {
        super(context);
    }

    public AlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconAlpha(float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        setAlpha(0.5f + 0.5f * a);
        getPaint().setFakeBoldText(a > 0.5f);
        invalidate();
    }
}
