/*
 * Scales each ViewPager page uniformly, from full size at position 0 down to 0.75 at one page
 * away.
 */
package com.rensarix.fino.base.view.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Linear in |position|: 1 at 0, 0.875 at ±0.5 and 0.75 at ±1. The negative arm has no
        // lower bound, so -2 gives 0.5, while pages beyond 1 keep their last scale.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

        if (position < 0) {                      // [-1,0]
            view.setScaleX(scaleFactor);        //Use the current dimensions of the axis from the original image size until the ratio scaleFactor
            view.setScaleY(scaleFactor);
        } else if (position == 0) {             // [0]
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {             // (0,1]
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
