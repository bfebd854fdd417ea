// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit), which Maven Central does not serve: the
// camera scan view, with no camera: a plain dark view that follows the lifecycle calls, keeps the
// torch state and reports no result by itself.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final Rect boundingBox;
    private final int format;
    private OnResultCallback callback;
    private boolean lightOn;
    private boolean started;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.DKGRAY);
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The scan frame, in screen pixels. */
        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) {
                all |= f;
            }
            this.format = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, format);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        lightOn = false;
        callback = null;
    }

    /** Turns the torch on or off; returns whether it is now on. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }
}
