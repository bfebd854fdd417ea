/*
 * Keeps one eagerly created instance in a static field; getInstance returns it, recreating it only
 * if null.
 */
package com.rensarix.fino.base.utils;

public class TestUtils {
    public final static String TAG="TestUtils";
    private static TestUtils instance =new TestUtils();
    public static TestUtils getInstance() {
        if (instance==null){
            instance=new TestUtils();
        }
        return instance;
    }



}
