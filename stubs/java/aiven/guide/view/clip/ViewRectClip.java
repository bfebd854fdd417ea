// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: a clip around a
// view of the activity (found by id), widened by a padding.
package aiven.guide.view.clip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;
import android.view.View;

public class ViewRectClip extends BaseClipPosition {

    private int dstViewId = View.NO_ID;
    private float padding;

    public static ViewRectClip newClipPos() {
        return new ViewRectClip();
    }

    public ViewRectClip setDstView(int viewId) {
        this.dstViewId = viewId;
        return this;
    }

    public ViewRectClip setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    public ViewRectClip clipRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void computeRect(View overlay, RectF out) {
        Context context = overlay.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View target = context instanceof Activity ? ((Activity) context).findViewById(dstViewId) : null;
        if (target == null || target.getWidth() == 0) {
            out.setEmpty();
            return;
        }
        int[] targetPos = new int[2];
        int[] overlayPos = new int[2];
        target.getLocationInWindow(targetPos);
        overlay.getLocationInWindow(overlayPos);
        float left = targetPos[0] - overlayPos[0];
        float top = targetPos[1] - overlayPos[1];
        out.set(left - padding, top - padding, left + target.getWidth() + padding, top + target.getHeight() + padding);
    }
}
