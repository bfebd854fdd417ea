// Stand-in for Android-PickerView's wheel (com.contrarywind.view), which Maven Central does not serve:
// a scrolling number wheel, built on the platform NumberPicker, that the time picker drives.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
