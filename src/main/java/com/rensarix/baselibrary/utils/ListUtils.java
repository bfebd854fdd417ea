/*
 * Emptiness checks for collections that accept null, and a comma join of string lists.
 */
package com.rensarix.baselibrary.utils;

import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Joins the items with commas, e.g. [1, 2] gives "1,2"; an empty or null list gives "". */
    public static String listJoinToString(List<String> list) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            // The comma goes before every item but the first, so [a, b, c] gives "a,b,c" with no
            // trailing comma; a null item is appended as the text null.
            if (!first) {
                sb.append(",");
            }
            first = false;
            sb.append(item);
        }
        return sb.toString();
    }
}
