/*
 * Holds a fixed table of symbol versions and finds one by its row and column size. When the class
 * loads, the raw rows in h are turned, in table order, into immutable z7 objects. Each object has
 * its error-correction layout built from c_2 and b_2. Each constructor computes its total codeword
 * count once. Callers use the static a(rows, columns) to find a version and then read its sizes
 * through the getters.
 */
package com.huawei.hms.scankit.p;

public final class z7 {
    /**
     * Each row reads: version number, symbol rows, symbol columns, data region rows, data region
     * columns, error-correction codewords per block, then pairs of block count and data codewords
     * per block; only the 144x144 row has a second pair.
     */
    private static final int[][] h = {
        new int[]{1, 10, 10, 8, 8, 5, 1, 3},
        new int[]{2, 12, 12, 10, 10, 7, 1, 5},
        new int[]{3, 14, 14, 12, 12, 10, 1, 8},
        new int[]{4, 16, 16, 14, 14, 12, 1, 12},
        new int[]{5, 18, 18, 16, 16, 14, 1, 18},
        new int[]{6, 20, 20, 18, 18, 18, 1, 22},
        new int[]{7, 22, 22, 20, 20, 20, 1, 30},
        new int[]{8, 24, 24, 22, 22, 24, 1, 36},
        new int[]{9, 26, 26, 24, 24, 28, 1, 44},
        new int[]{10, 32, 32, 14, 14, 36, 1, 62},
        new int[]{11, 36, 36, 16, 16, 42, 1, 86},
        new int[]{12, 40, 40, 18, 18, 48, 1, 114},
        new int[]{13, 44, 44, 20, 20, 56, 1, 144},
        new int[]{14, 48, 48, 22, 22, 68, 1, 174},
        new int[]{15, 52, 52, 24, 24, 42, 2, 102},
        new int[]{16, 64, 64, 14, 14, 56, 2, 140},
        new int[]{17, 72, 72, 16, 16, 36, 4, 92},
        new int[]{18, 80, 80, 18, 18, 48, 4, 114},
        new int[]{19, 88, 88, 20, 20, 56, 4, 144},
        new int[]{20, 96, 96, 22, 22, 68, 4, 174},
        new int[]{21, 104, 104, 24, 24, 56, 6, 136},
        new int[]{22, 120, 120, 18, 18, 68, 6, 175},
        new int[]{23, 132, 132, 20, 20, 62, 8, 163},
        new int[]{24, 144, 144, 22, 22, 62, 8, 156, 2, 155},
        new int[]{25, 8, 18, 6, 16, 7, 1, 5},
        new int[]{26, 8, 32, 6, 14, 11, 1, 10},
        new int[]{27, 12, 26, 10, 24, 14, 1, 16},
        new int[]{28, 12, 36, 10, 16, 18, 1, 22},
        new int[]{29, 16, 36, 14, 16, 24, 1, 32},
        new int[]{30, 16, 48, 14, 22, 28, 1, 49}
    };
    /**
     * Built from h during class initialisation; h is declared first, so its rows already exist
     * when a() runs.
     */
    private static final z7[] i = a();
    private final int e;
    private final int d;
    private final c_2 f;
    private final int c;
    private final int b;
    private final int g;
    private final int a;

    /**
     * Error-correction codewords per block, shared by every group, plus one or two block groups.
     */
    static final class c_2 {
        private final int a;
        private final b_2[] b;

        int b() {
            return this.a;
        }

        b_2[] a() {
            return this.b;
        }

        private c_2(int ecCodewordsPerBlock2, b_2 ecBlock) {
            this.a = ecCodewordsPerBlock2;
            this.b = new b_2[]{ecBlock};
        }

        private c_2(int ecCodewordsPerBlock2, b_2 ecBlock, b_2 ecBlock2) {
            this.a = ecCodewordsPerBlock2;
            this.b = new b_2[]{ecBlock, ecBlock2};
        }
    }

    /**
     * One block group: a is the block count, b the data codewords per block.
     */
    static final class b_2 {
        private final int a;
        private final int b;

        int a() {
            return this.a;
        }

        int b() {
            return this.b;
        }

        private b_2(int count2, int dataCodewords2) {
            this.a = count2;
            this.b = dataCodewords2;
        }
    }

    private static z7[] a() {
        z7[] versions = new z7[h.length];
        int i = 0;
        while (true) {
            int[][] table = h;
            if (i >= table.length) {
                return versions;
            }
            int[] version = table[i];
            // The 144x144 entry is the only one with two block groups
            if (i == 23) {
                // Indices 8 and 9 exist only in this row, and reading them in any other row would
                // throw ArrayIndexOutOfBoundsException; the index 23 depends on the table's row
                // order.
                versions[i] = new z7(version[0], version[1], version[2], version[3], version[4], new c_2(version[5], new b_2(version[6], version[7]), new b_2(version[8], version[9])));
            } else {
                versions[i] = new z7(version[0], version[1], version[2], version[3], version[4], new c_2(version[5], new b_2(version[6], version[7])));
            }
            i++;
        }
    }

    private z7(int versionNumber2, int symbolSizeRows2, int symbolSizeColumns2, int dataRegionRows2, int dataRegionColumns2, c_2 ecBlocks2) {
        this.a = versionNumber2;
        this.b = symbolSizeRows2;
        this.c = symbolSizeColumns2;
        this.d = dataRegionRows2;
        this.e = dataRegionColumns2;
        this.f = ecBlocks2;
        // Sums count times (data + error-correction per block) over the groups; version 1 gives
        // 1*(3+5)=8, and version 24 gives 8*(156+62)+2*(155+62)=2178.
        int total = 0;
        int ecCodewords = ecBlocks2.b();
        for (b_2 ecBlock : ecBlocks2.a()) {
            total += ecBlock.a() * (ecBlock.b() + ecCodewords);
        }
        this.g = total;
    }

    /**
     * Getter letters differ from field letters: h() is the version number, f() rows, e() columns,
     * c() and b() data region rows and columns, g() total codewords.
     */
    public int h() {
        return this.a;
    }

    public int f() {
        return this.b;
    }

    public int e() {
        return this.c;
    }

    public int c() {
        return this.d;
    }

    public int b() {
        return this.e;
    }

    public int g() {
        return this.g;
    }

    c_2 d() {
        return this.f;
    }

    public static z7 a(int numRows, int numColumns) throws a_2 {
        // The low-bit test rejects any odd size at once; even sizes get a linear scan that matches
        // rows first, so (8,18) finds version 25 while (18,8) throws a_2.a().
        if ((numRows & 1) == 0 && (numColumns & 1) == 0) {
            for (z7 version : i) {
                if (version.b == numRows && version.c == numColumns) {
                    return version;
                }
            }
            throw a_2.a();
        }
        throw a_2.a();
    }

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(this.a);
    }
}
