/*
 * An EditText that draws a "count/max" character counter inside its bottom padding, the count in
 * the theme color and the limit in the main text color. setTextLimit stores the maximum shown in
 * the label and installs a matching length filter, while maxLength -1 turns the counter off. The
 * constructor reads the count_place attribute and enlarges padding so the counter has room below
 * and beside the text.
 */
package com.rensarix.fino.flow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.rensarix.fino.base.utils.DisplayUtil;

public class CountEditText extends AppCompatEditText {
    private static final int BOTTOM_PADDING_DP = 20;
    private static final int BASELINE_OFFSET_DP = 5;
    private static final int SIDE_PADDING_DP = 10;
    /**
     * Default placement; any countPlace other than 1 draws on the right.
     */
    private static final int COUNT_PLACE_RIGHT = 0;

    private int countPlace;
    private int maxLength;

    private final Paint paint;
    private final Rect limitBounds;
    private final Rect bounds;
    private final Context context;

    private int bottomPadding;
    private int baselineOffset;
    private int sidePadding;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // -1 means no limit, so onDraw skips the counter until setTextLimit gives one.
        maxLength = -1;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);

        bounds = new Rect();
        limitBounds = new Rect();

        // dp sizes are converted to pixels once here from the context's display metrics.
        bottomPadding = DisplayUtil.dp2px(context, BOTTOM_PADDING_DP);
        baselineOffset = DisplayUtil.dp2px(context, BASELINE_OFFSET_DP);
        sidePadding = DisplayUtil.dp2px(context, SIDE_PADDING_DP);

        readAttributes(context, attrs);
        applyPadding();
    }

    private void drawCount(Canvas canvas, int length) {
        paint.setColor(ContextCompat.getColor(context, com.rensarix.fino.flow.R.color.theme_color));
        paint.setTextSize(getTextSize());
        String text = String.valueOf(length);
        String limit = "/" + maxLength;
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.getTextBounds(limit, 0, limit.length(), limitBounds);
        // Adding the scroll offsets keeps the counter at the view's bottom edge while the text
        // scrolls. Example: height 200 px and an offset of 15 px put the baseline 185 px below the
        // current scroll top.
        float y = getScrollY() + getHeight() - baselineOffset;
        float x;
        float limitX;

        // countPlace 为 1 时计数画在左侧，否则画在右侧
        if (countPlace == 1) {
            x = getScrollX() + sidePadding;
            limitX = x + bounds.width();
        } else {
            // Right-aligned so count and limit together end sidePadding before the right edge.
            // Example: width 300, padding 30, count 20 wide and limit 40 wide give x 210 and
            // limitX 230.
            x = getScrollX() + getWidth() - sidePadding - bounds.width() - limitBounds.width();
            limitX = x + bounds.width();
        }

        canvas.drawText(text, x, y, paint);
        paint.setColor(ContextCompat.getColor(context, com.rensarix.fino.flow.R.color.txt_color_main));
        canvas.drawText(limit, limitX, y, paint);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.rensarix.fino.flow.R.styleable.CountEdit);
        countPlace = typedArray.getInt(com.rensarix.fino.flow.R.styleable.CountEdit_count_place, COUNT_PLACE_RIGHT);
        typedArray.recycle();

    }

    private void applyPadding() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        // Padding is only ever raised, so larger values from the layout are kept.
        setPadding(Math.max(left, sidePadding),top,Math.max(right, sidePadding),Math.max(bottom, bottomPadding));
    }


    /**
     * Removes every input filter on the view, not only a length filter.
     */
    public void clearLimit() {
        maxLength = -1;
        setFilters(new InputFilter[]{});
        invalidate();
    }

    public int getCurrentLength() {
        return getText() != null ? getText().length() : 0;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxLength == -1) return;

        Editable editable = getText();
        if (editable == null) return;

        drawCount(canvas, editable.length());
    }

    public void setCountPlace(int countPlace) {
        this.countPlace = countPlace;
        invalidate();
    }

    public void setTextLimit(int maxLength) {
        this.maxLength = maxLength;
        // Zero counts as a limit: the filter then accepts no input and the counter reads 0/0.
        if (maxLength >= 0) {
            // Replaces any filters already set on the view.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{});
        }
        invalidate();
    }

}
