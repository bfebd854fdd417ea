// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: builds one guide
// layer (clip, intro panel, click listener) and adds it over the activity's content.
package aiven.guide.view.layer;

import android.view.ViewGroup;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.clip.BaseClipPosition;
import aiven.guide.view.clip.CustomClip;
import aiven.guide.view.clip.ViewRectClip;
import aiven.guide.view.face.IntroPanel;

public class LayerCreator {

    private final SmartGuide guide;
    private final String tag;
    private BaseClipPosition clip;
    private IntroPanel introPanel;
    private SmartGuide.OnGuidClickListener listener;
    private GuidView view;

    public LayerCreator(SmartGuide guide, String tag) {
        this.guide = guide;
        this.tag = tag;
    }

    public LayerCreator buildCustomClip(SmartGuide.ClipPositionBuilder<CustomClip> builder) {
        clip = builder.buildTarget();
        return this;
    }

    public LayerCreator buildViewRectClip(SmartGuide.ClipPositionBuilder<ViewRectClip> builder) {
        clip = builder.buildTarget();
        return this;
    }

    public LayerCreator buildIntroPanel(SmartGuide.IntroPanelBuilder builder) {
        introPanel = builder.buildFacePanel();
        return this;
    }

    public LayerCreator setOnGuidClickListener(SmartGuide.OnGuidClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Adds the layer over the activity's content view. */
    public SmartGuide show() {
        ViewGroup content = guide.getActivity().findViewById(android.R.id.content);
        if (content == null) {
            return guide;
        }
        guide.onLayerShown(this);
        remove();
        view = new GuidView(guide.getActivity(), guide, tag, clip, introPanel, listener);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return guide;
    }

    /** Takes the layer off the screen. */
    public void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
