/*
 * Depth effect for ViewPager pages: each page shrinks, tilts and slides toward the center as it
 * moves away from position zero, with no state kept between calls.
 */
package com.rensarix.fino.base.view.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_FACTOR = 0.5f;
    private static final float ROTATION_ANGLE = 30f;

    @Override
    public void transformPage(View page, float position) {
        // Both arms equal 1 - 0.5*|position|, so the scale is 1 at 0 and 0.5 at -1 or 1.
        float scale = (position < 0 ? SCALE_FACTOR * (1 + position) + (1 - SCALE_FACTOR) : SCALE_FACTOR
                * (1 - position) + (1 - SCALE_FACTOR));
        float absPos = Math.abs(position);

        float rotationAngle = ROTATION_ANGLE * absPos;

        // Pages at or left of center turn by +30*|position| degrees and pages in (0,1] by the
        // negative. This arm has no lower bound, so at -2 the scale is 0.
        if (position <= 0.f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(0.5f * page.getHeight());
            page.setPivotX(0.5f * page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotationAngle);
        } else if (position <= 1.0f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(0.5f * page.getHeight());
            page.setPivotX(0.5f * page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotationAngle);
        }
    }

}
