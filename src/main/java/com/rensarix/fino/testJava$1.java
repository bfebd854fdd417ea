/*
 * HashMap subclass whose instance initializer puts "a" mapped to 1.
 */
package com.rensarix.fino;

import java.util.HashMap;

class testJava$1 extends HashMap<String, Object> {
        {
            put("a", 1);
        }
    }
