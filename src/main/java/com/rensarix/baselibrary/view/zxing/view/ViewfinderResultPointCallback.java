/*
 * Passes each possible point that ZXing reports during decoding to a BaseScanView; with a null
 * view the points are dropped.
 */
package com.rensarix.baselibrary.view.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * A ResultPointCallback to get some callback while doing the decoding.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final BaseScanView scanView;

    public ViewfinderResultPointCallback(BaseScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (scanView != null) {
            scanView.addPossibleResultPoint(point);
        }
    }
}
