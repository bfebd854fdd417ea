// Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve:
// arranges several bitmaps into one square bitmap.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {
    /** One size x size bitmap holding the bitmaps (null ones left empty), gap pixels apart. */
    Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps);
}
