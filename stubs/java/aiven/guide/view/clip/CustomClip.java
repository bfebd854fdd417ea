// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: a clip of a given
// size placed against an edge of the overlay, moved by an offset from that edge.
package aiven.guide.view.clip;

import android.graphics.RectF;
import android.view.View;

import aiven.guide.view.SmartGuide;

public class CustomClip extends BaseClipPosition {

    private SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_LEFT;
    private SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_TOP;
    private float offsetX;
    private float offsetY;
    private float width;
    private float height;

    public static CustomClip newClipPos() {
        return new CustomClip();
    }

    public CustomClip setAlignX(SmartGuide.AlignX alignX) {
        this.alignX = alignX;
        return this;
    }

    public CustomClip setAlignY(SmartGuide.AlignY alignY) {
        this.alignY = alignY;
        return this;
    }

    /** Distance from the aligned left or right edge. */
    public CustomClip setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** Distance from the aligned top or bottom edge. */
    public CustomClip setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public CustomClip setClipSize(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CustomClip clipRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void computeRect(View overlay, RectF out) {
        float left = alignX == SmartGuide.AlignX.ALIGN_RIGHT ? overlay.getWidth() - offsetX - width : offsetX;
        float top = alignY == SmartGuide.AlignY.ALIGN_BOTTOM ? overlay.getHeight() - offsetY - height : offsetY;
        out.set(left, top, left + width, top + height);
    }
}
