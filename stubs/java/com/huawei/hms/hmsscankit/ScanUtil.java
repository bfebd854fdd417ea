// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit), which Maven Central does not serve:
// decodes the codes in a bitmap with ZXing (com.google.zxing:core), every format ZXing reads.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public final class ScanUtil {

    private ScanUtil() {
    }

    /** The codes found in the bitmap (at most one), an empty array when none is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null || bitmap.isRecycled()) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // The options argument is never read, so the scan types and photo mode set in it change
        // nothing here, whereas Scan Kit limits the decode to the types those options name.
        Result result = decode(reader, new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            result = decode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        if (result == null) {
            return new HmsScan[0];
        }
        // The scan type here is the ordinal of ZXing's BarcodeFormat, not one of Scan Kit's
        // HmsScan scan-type constants, so comparing it with those constants need not match.
        return new HmsScan[]{new HmsScan(result.getText(), result.getBarcodeFormat().ordinal())};
    }

    private static Result decode(MultiFormatReader reader, BinaryBitmap image) {
        try {
            return reader.decodeWithState(image);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
