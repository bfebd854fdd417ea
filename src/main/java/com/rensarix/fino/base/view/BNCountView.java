/*
 * Text view that redraws its own background on every global layout pass by calling
 * ViewUtil.setGradientBackgroundPx with half its current height and the color field. setColor only
 * stores the string, so a new color appears at the next layout pass.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensarix.fino.base.utils.ViewUtil;

public class BNCountView extends AppCompatTextView {

    /**
     * Default value used until setColor replaces it; read each time the layout listener fires.
     */
    String color = "#ff0000";

    public BNCountView(Context context) {
        super(context);
        initView(context);
    }

    public BNCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public void initView(Context context){

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The height is read here, not in the constructor, because it is zero before
                // layout; a view 40px tall passes 20.
                ViewUtil.setGradientBackgroundPx(BNCountView.this,1,BNCountView.this.getHeight()/2,"#FFFFFFFF",color);
            }
        });
    }



    public void setColor(String color){
        this.color = color;
    }
}
