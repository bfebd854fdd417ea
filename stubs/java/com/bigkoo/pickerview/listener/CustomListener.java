// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// called with the inflated custom layout of a picker (setLayoutRes).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
