// Stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: where a dragged
// float view settles; DEFAULT = where it is dropped, RESULT_RIGHT = against the right edge.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_RIGHT
}
