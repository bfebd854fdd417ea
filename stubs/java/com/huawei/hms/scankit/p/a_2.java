// Stand-in for Huawei Scan Kit's internal format exception (com.huawei.hms.scankit.p.a_2), which the
// kit's Data Matrix version table z7 throws for a symbol size it doesn't know.
package com.huawei.hms.scankit.p;

public final class a_2 extends Exception {
    private a_2() {
        super("format error");
    }

    public static a_2 a() {
        return new a_2();
    }
}
