// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: the overlay view of
// one layer; draws the dim colour with the clip cut out and the intro picture, and sorts taps.
package aiven.guide.view.layer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.clip.BaseClipPosition;
import aiven.guide.view.face.IntroPanel;

public class GuidView extends View {

    private final SmartGuide guide;
    private final String tag;
    private final BaseClipPosition clip;
    private final IntroPanel introPanel;
    private final SmartGuide.OnGuidClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF clipRect = new RectF();
    private final RectF introRect = new RectF();
    private final Path path = new Path();

    public GuidView(Activity activity, SmartGuide guide, String tag, BaseClipPosition clip, IntroPanel introPanel,
                    SmartGuide.OnGuidClickListener listener) {
        super(activity);
        this.guide = guide;
        this.tag = tag;
        this.clip = clip;
        this.introPanel = introPanel;
        this.listener = listener;
        paint.setColor(guide.getBaseColor());
    }

    private void computeRects() {
        clipRect.setEmpty();
        introRect.setEmpty();
        if (clip != null) {
            clip.computeRect(this, clipRect);
        }
        if (introPanel != null) {
            introPanel.computeRect(clipRect, introRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeRects();
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!clipRect.isEmpty()) {
            float r = clip.getRadius();
            path.addRoundRect(clipRect, r, r, Path.Direction.CCW);
        }
        canvas.drawPath(path, paint);
        Drawable picture = introPanel != null ? introPanel.getDrawable() : null;
        if (picture != null && !introRect.isEmpty()) {
            picture.setBounds((int) introRect.left, (int) introRect.top, (int) introRect.right, (int) introRect.bottom);
            picture.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        computeRects();
        float x = event.getX();
        float y = event.getY();
        boolean onClip = clipRect.contains(x, y);
        boolean onIntro = introRect.contains(x, y);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (onClip || onIntro) {
                return true;
            }
            return listener == null || listener.emptyErrorClicked(guide);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            if (onClip) {
                listener.clipClicked(guide, this, tag);
            } else if (onIntro) {
                listener.introClicked(guide, this, tag);
            }
        }
        return true;
    }
}
