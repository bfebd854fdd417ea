/*
 * Turns horizontal paging into vertical sliding: the X offset is cancelled and each page moves by
 * position times its height.
 */
package com.rensarix.fino.base.view.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraVerticalTransformer implements ViewPager.PageTransformer {

    /**
     * Holds the value from the most recent call, whichever page it was for.
     */
    private float translationY;

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(view.getWidth() * -(position));
        translationY = position * view.getHeight();
        view.setTranslationY(translationY);
    }

    public float getTranslationY() {
        return translationY;
    }
}
