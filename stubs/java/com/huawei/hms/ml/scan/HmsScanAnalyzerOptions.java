// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan), which Maven Central does not serve: options
// of a decode (which code types, photo mode).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int mode;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            int all = type;
            for (int t : moreTypes) {
                all |= t;
            }
            mode = all;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
