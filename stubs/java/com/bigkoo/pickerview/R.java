// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// the library's resource ids that the app reads; the slide animation is the platform's
// bottom-sheet slide (android.R.style.Animation_InputMethod).
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;

        private style() {
        }
    }
}
