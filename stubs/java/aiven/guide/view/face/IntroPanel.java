// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: the intro picture of
// a guide layer, placed beside the clip: ALIGN_RIGHT / ALIGN_BOTTOM start at the clip's right /
// bottom edge, ALIGN_LEFT / ALIGN_TOP end at its left / top edge, then moved by the offset.
package aiven.guide.view.face;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import aiven.guide.view.SmartGuide;

public class IntroPanel {

    private final Context context;
    private int introRes;
    private SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_RIGHT;
    private SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_BOTTOM;
    private float width;
    private float height;
    private float offsetX;
    private float offsetY;

    private IntroPanel(Context context) {
        this.context = context;
    }

    public static IntroPanel newIntroPanel(Context context) {
        return new IntroPanel(context);
    }

    /** The picture shown, a drawable resource. */
    public IntroPanel setIntroBmp(int resId) {
        this.introRes = resId;
        return this;
    }

    public IntroPanel setAlign(SmartGuide.AlignX alignX, SmartGuide.AlignY alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public IntroPanel setSize(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public IntroPanel setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public Drawable getDrawable() {
        return introRes != 0 ? context.getResources().getDrawable(introRes, context.getTheme()) : null;
    }

    /** Fills out with the picture's rectangle, given the clip's. */
    public void computeRect(RectF clip, RectF out) {
        float left = alignX == SmartGuide.AlignX.ALIGN_RIGHT ? clip.right : clip.left - width;
        float top = alignY == SmartGuide.AlignY.ALIGN_BOTTOM ? clip.bottom : clip.top - height;
        left += offsetX;
        top += offsetY;
        out.set(left, top, left + width, top + height);
    }
}
