// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: what every clip
// (highlighted hole of a guide layer) gives: its rectangle in the overlay and its corner radius.
package aiven.guide.view.clip;

import android.graphics.RectF;
import android.view.View;

public abstract class BaseClipPosition {

    protected float radius;

    /** Fills out with the clip's rectangle in the coordinates of the overlay view. */
    public abstract void computeRect(View overlay, RectF out);

    public float getRadius() {
        return radius;
    }
}
