// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: a guide overlay
// over an activity that dims the screen, leaves a highlighted hole (the clip) and shows an
// intro picture beside it; taps on the clip, the picture or elsewhere go to OnGuidClickListener.
package aiven.guide.view;

import android.app.Activity;

import aiven.guide.view.clip.BaseClipPosition;
import aiven.guide.view.face.IntroPanel;
import aiven.guide.view.layer.GuidView;
import aiven.guide.view.layer.LayerCreator;

public class SmartGuide {

    public enum AlignX {
        ALIGN_LEFT, ALIGN_RIGHT
    }

    public enum AlignY {
        ALIGN_TOP, ALIGN_BOTTOM
    }

    /** Gives the clip (highlighted area) of a layer. */
    public interface ClipPositionBuilder<T extends BaseClipPosition> {
        T buildTarget();
    }

    /** Gives the intro panel (picture) of a layer. */
    public interface IntroPanelBuilder {
        IntroPanel buildFacePanel();
    }

    public abstract static class OnGuidClickListener {
        /** A tap outside the clip and the picture; true consumes it, false lets it reach the views below. */
        public abstract boolean emptyErrorClicked(SmartGuide guide);

        public abstract void clipClicked(SmartGuide guide, GuidView view, String tag);

        public abstract void introClicked(SmartGuide guide, GuidView view, String tag);
    }

    private final Activity activity;
    private int baseColor = 0xCC000000;
    private LayerCreator current;

    private SmartGuide(Activity activity) {
        this.activity = activity;
    }

    public static SmartGuide newGuide(Activity activity) {
        return new SmartGuide(activity);
    }

    /** The colour that dims the screen around the clip. */
    public SmartGuide initBaseColor(int color) {
        baseColor = color;
        return this;
    }

    public int getBaseColor() {
        return baseColor;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Starts a layer; its show() replaces the layer on screen. */
    public LayerCreator newLayer(String tag) {
        return new LayerCreator(this, tag);
    }

    /** Called by LayerCreator.show(). */
    public void onLayerShown(LayerCreator layer) {
        if (current != null && current != layer) {
            current.remove();
        }
        current = layer;
    }

    /** Removes the layer on screen. */
    public void dismiss() {
        if (current != null) {
            current.remove();
            current = null;
        }
    }
}
