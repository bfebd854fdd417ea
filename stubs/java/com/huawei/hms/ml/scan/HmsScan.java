// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan), which Maven Central does not serve: one
// decoded code: its text and its format.
package com.huawei.hms.ml.scan;

public class HmsScan {

    public String originalValue;
    public int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
