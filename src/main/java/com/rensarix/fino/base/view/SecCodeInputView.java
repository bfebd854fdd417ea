/*
 * Code entry field built on an EditText that draws its own content instead of the typed
 * characters: a row of maxNum rounded square cells, a filled dot in each cell already typed, and a
 * vertical cursor line in the next cell when both cursor flags are set. computeCellWidth is shared
 * by onMeasure for the height and by onDraw for the layout, so the cells are square and exactly
 * fill the width. onTextChanged records the input length, redraws and forwards the text to an
 * optional InputListener.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.fino.base.R;

import java.util.Timer;
import java.util.TimerTask;

public class SecCodeInputView extends androidx.appcompat.widget.AppCompatEditText {


    public static final String TAG = "SecCodeInputView";
    private int borderColor = Color.LTGRAY;
    private int codeBgColor = Color.LTGRAY;
    private Timer cursorTimer;
    private TimerTask cursorTask;

    public interface InputListener {
        void onInputChanged(String inputStr);
    }

    private int lineColor = Color.LTGRAY;
    private int maxNum = 6;
    private int dotColor=Color.LTGRAY;
    private float dotRadius=10f;
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint codeBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int inputLength;
    /**
     * Each gap between cells is one sixth of a cell wide.
     */
    private float spacingRatio = 1f / (6 * 1.0f);
    private InputListener inputListener;
    private boolean cursorEnabled = false;
    private boolean cursorVisible = true;
    private float cornerRadius;

    /**
     * The width holds maxNum cells plus maxNum-1 gaps of spacingRatio cells each; with 6 cells and
     * a ratio of 1/6, a width of 690 gives 690/(6+5/6), about 101 per cell.
     */
    private float computeCellWidth(int parentWidth) {
        return parentWidth / (maxNum + (maxNum - 1) * spacingRatio);
    }

    public SecCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
         cornerRadius = ScreenUtils.dp2px(context,8);

        codeBgColor = context.getResources().getColor( R.color.white);
        dotColor=context.getResources().getColor(R.color.black);
        lineColor=context.getResources().getColor(R.color.theme_color);
        codeBgPaint.setStyle(Paint.Style.FILL);
        codeBgPaint.setAntiAlias(true);
        codeBgPaint.setColor(codeBgColor);

        cursorPaint.setStrokeWidth(2);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(lineColor);
        dotRadius=ScreenUtils.dp2px(context,7);
        dotPaint.setStrokeWidth(dotRadius);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
    }

    /**
     * Returns the max of the last LengthFilter found, or 0 when there is none; drawing uses
     * maxNum, not this value.
     */
    public int getMaxLength() {
        int length = 0;

        try {
            InputFilter[] filters = getFilters(); // 获取全部过滤器
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter) {
                    length = ((InputFilter.LengthFilter) filter).getMax();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.i(TAG, "onDraw  : === " );
        float boxSide = computeCellWidth(getWidth());
        float spacing = spacingRatio * boxSide ;

        // 背景
        for (int i = 0; i < maxNum; i++) {
            float left = i * (boxSide + spacing);
            float top = 0;
            float right = left + boxSide;
            // Cells start at the top and are as tall as they are wide, which matches the height
            // set in onMeasure.
            float bottom = boxSide ;
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, codeBgPaint);
        }

        // 光标
        if (cursorEnabled && cursorVisible) {
            // X is the centre of the cell at index inputLength, the next one to fill; the line
            // covers the middle 60% of the cell's height.
            float left = inputLength * (boxSide + spacing)+boxSide/2;
            float topY = boxSide * 0.2f;
            float bottomY = boxSide - boxSide * 0.2f;
            canvas.drawLine(left, topY, left, bottomY, cursorPaint);
        }

        // 中心点
        float centerY = boxSide/2;
        // One dot per typed character, centred in cells 0 through inputLength-1.
        for (int i =0; i < inputLength; i++) {
            float left = i * (boxSide + spacing)+boxSide/2;
            canvas.drawCircle(left, centerY,dotRadius, dotPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = getMeasuredWidth();
        float rawHeight = computeCellWidth(parentWidth);

        // Keeps the measured width and rounds the height up, so a cell of 100.98 gets 101 px.
        setMeasuredDimension(parentWidth, (int) Math.ceil(rawHeight));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Stores the character count that onDraw uses for the dots and the cursor position.
        this.inputLength = text.toString().length();

        setFocusableInTouchMode(true);
        setFocusable(true);
        invalidate();

        if (inputListener != null) inputListener.onInputChanged(text.toString());
    }

    /**
     * Only changes the paint and does not invalidate, so the new colour shows on the next redraw.
     */
    public void setCodebgColor(int color) {
        codeBgColor = color;
        codeBgPaint.setColor(color);
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * Triggers neither a remeasure nor a redraw; onMeasure and onDraw both read maxNum, so it
     * takes effect on the next layout and draw pass.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
