// Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve:
// WeChat group-avatar grid: 1 picture fills a cell of a 1-column grid, 2-4 go in 2 columns, 5-9 in
// 3 columns; the last row is full, a short first row is centred, rows are centred vertically.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : (count <= 4 ? 2 : 3);
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int y = top + row * (cell + gap);
            for (int c = 0; c < inRow; c++, index++) {
                Bitmap bitmap = bitmaps[index];
                if (bitmap != null) {
                    int x = left + c * (cell + gap);
                    canvas.drawBitmap(bitmap, null, new Rect(x, y, x + cell, y + cell), null);
                }
            }
        }
        return result;
    }
}
