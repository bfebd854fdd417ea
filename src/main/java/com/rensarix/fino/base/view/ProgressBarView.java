/*
 * Custom view that draws a circular progress ring: a full grey track, then a round-capped arc from
 * the top filled with a sweep gradient, and optionally two centred text lines, a fixed label and
 * the percentage. Setters store state and call invalidate, and onDraw rebuilds the arc and
 * gradient from the current progress on each pass. The ring fits the smaller side of the view and
 * is anchored at its top-left corner.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.rensarix.fino.base.R;

public class ProgressBarView extends View {

    private Paint bgPaint, progressPaint, textPaint;
    private float strokeWidth;
    private float progress;
    private String progressText;
    private int textColor;
    private float textSize;
    /**
     * Field initializers run after the super constructor, so getResources is already usable here;
     * the theme colour starts the gradient and the second colour ends it.
     */
    private int[] gradientColors = new int[]{getResources().getColor( R.color.theme_color),Color.parseColor("#3cd6ff")};
    private int bgColor=Color.LTGRAY;
    private boolean showText=true;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 50;
        progress = 0;
        progressText = "0%";
        textColor = Color.BLACK;
        textSize = 40;
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
    public void setShowText(boolean show)
    {
        showText=show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The division is done on ints before the float conversion, so an odd side of 301 gives a
        // radius of 150.
        float radius = Math.min(width, height) / 2;
        // The centre sits at (radius, radius), so in a view wider than it is tall the ring hugs
        // the left edge.
        float centerX = radius;
        float centerY = radius;

        // Pulls the oval in by half the stroke so the stroke's outer edge meets the bounds; with
        // radius 150 and stroke 50 the oval radius is 125.
        float innerRadius = radius - strokeWidth / 2;


        RectF oval = new RectF(
                centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius
        );

        canvas.drawArc(oval, 0, 360, false, bgPaint);

        // Maps 0..100 to degrees; for example, progress 25 gives 90 degrees.
        float sweepAngle = progress * 360 / 100;
        float startGradient = -90;


        // The gradient sweeps from the arc's start at -90 degrees to its current end point, so both
        // colours always span the filled part.
        float[] positions = {0, sweepAngle / 360};
        SweepGradient gradient = new SweepGradient(centerX, centerY, gradientColors, positions);
        Matrix gradientMatrix = new Matrix();
        // SweepGradient starts at three o'clock, so rotating it by -90 around the centre lines
        // colour position 0 up with the arc's start at twelve o'clock.
        gradientMatrix.setRotate(startGradient, centerX, centerY);
        gradient.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(gradient);
        canvas.drawArc(oval, -90, progress * 360 / 100, false, progressPaint);

        final float density = getResources().getDisplayMetrics().density;
        if (showText) {
            // These sizes are dp scaled by density and replace the textSize field; at density 3
            // the label is 39 px and the percentage 66 px.
            float text1Size = 13 * density;
            float text2Size = 22 * density;
            float totalHeight = text1Size + text2Size;
            float centerTextY = centerY;
            float startY = centerTextY - totalHeight / 2;

            textPaint.setTextSize(text1Size);
            float text1Y = startY + text1Size / 2;
            // innerRadius plus half the stroke equals radius, which is centerX, so with CENTER
            // alignment both lines are centred on the ring.
            float text1X = innerRadius + strokeWidth / 2;
            canvas.drawText("采购进度", text1X, text1Y, textPaint);

            textPaint.setTextSize(text2Size);
            float text2Y = text1Y + text1Size + text2Size / 2;
            canvas.drawText(progressText, text1X, text2Y, textPaint);
        }
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        // Only the ring track's paint changes; the superclass is not called, so the view's own
        // background stays as it was.
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setGradientColors(int[] colors) {
        // SweepGradient needs at least two colours.
        if (colors != null && colors.length >= 2) {
            // Read on the next onDraw, when the shader is rebuilt.
            this.gradientColors = colors;
            invalidate();
        } else {
            throw new IllegalArgumentException("渐变颜色数组必须至少包含两个颜色");
        }
    }

    /**
     * Clamps to 0..100, so an input of 150 draws a full ring labelled 100%.
     */
    public void setProgress(float progress) {
        if (progress < 0) progress = 0;
        if (progress > 100) progress = 100;
        this.progress = progress;
        // Rounds to a whole percent; 33.6 shows as 34%.
        this.progressText = String.format("%.0f%%", progress);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        if (width > 0) {
            this.strokeWidth = width;
            // Rebuilding all paints applies the new width to both the track and the arc; it also
            // resets textPaint to the textSize field, which onDraw overrides whenever text is
            // shown.
            initPaints();
            invalidate();
        } else {
            throw new IllegalArgumentException("圆环宽度必须大于 0");
        }
    }

}
