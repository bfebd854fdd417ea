/*
 * A global-layout listener that, once, gives a linear layout bottom padding based on its window
 * position and the screen height, then unregisters itself.
 */
package com.rensarix.fino.base;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.rensarix.baselibrary.utils.ScreenUtils;

class CenterPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BasePageHelperImpl impl;
    final LinearLayout layout;

    CenterPaddingListener(BasePageHelperImpl basePageHelperImpl, LinearLayout linearLayout) {

        impl = basePageHelperImpl;
        layout = linearLayout;
    }

    @Override
    public void onGlobalLayout(){
        // 计算底部填充，使布局在屏幕中垂直居中
        final int height= ScreenUtils.getScreenHeight(BasePageHelperImpl.getContext(impl));
        int[] location=new int[2];
        layout.getLocationInWindow(location);
        // Example: screen 2000, layout 400, top at 900. partHeight is (2000-400)/2 = 800 and
        // realPartHeight is 100, so the bottom padding becomes 200. A top at or above 800 leaves
        // the padding unchanged.
        int partHeight = (height  -  layout.getMeasuredHeight()) /  +2;
        int realPartHeight = location[1] - partHeight;
        if(realPartHeight>0){
            layout.setPadding(0,0,0, realPartHeight*2);
        }
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
