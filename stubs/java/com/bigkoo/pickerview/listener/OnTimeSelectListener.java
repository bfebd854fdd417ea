// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// receives the date picked when the user confirms the time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
