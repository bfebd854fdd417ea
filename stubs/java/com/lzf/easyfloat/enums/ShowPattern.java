// Stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: where a float
// window lives; CURRENT_ACTIVITY = inside the activity that shows it.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
