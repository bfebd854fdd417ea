/*
 * Fills the whole view with a vertical four-colour gradient. onSizeChanged builds the drawing
 * rectangle and the gradient shader from the new size, and onDraw paints that rectangle with the
 * shaded paint. onDraw therefore depends on onSizeChanged having run first, because that is the
 * only place bounds is assigned.
 */
package com.rensarix.fino.appMain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rensarix.fino.R;

public class LinearGradientView extends View {

    private Paint paint;
    private RectF bounds;

    public LinearGradientView(Context context) {
        super(context);
        initPaint();
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Every constructor calls this, so the paint exists however the view is created; the shader is
     * added later, once the height is known.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(bounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is in view-local coordinates and covers exactly the view's area.
        bounds = new RectF(0, 0, w, h);
        int[] colors = new int[]{getResources().getColor(R.color.theme_color), Color.parseColor("#0587FF"), Color.parseColor("#ACE1FF"), Color.parseColor("#EBF8FF")};//渐变色
        // Stops are fractions of the gradient length. For a 200 px tall view, the theme colour
        // sits at y=0, the second colour at y=100, the third at y=160 and the last at y=200.
        float[] position = new float[]{0.0f, 0.5f, 0.8f, 1f};//渐变颜色分割位置
        // Start and end share x=0, so the colour changes only vertically; since the rectangle
        // spans exactly 0..bottom, the repeat mode never shows.
        Shader lg = new LinearGradient(0, 0, 0, bounds.bottom, colors, position, Shader.TileMode.REPEAT);//(开始点x坐标，开始点y坐标，结束点x坐标，结束点y坐标，要绘制渐变的颜色数组,数组中元素的位置，平铺方式)
        paint.setShader(lg);
    }
}
