/*
 * Serializable pair of two strings, a method name and a parameter string, both set by the
 * constructor and changeable through setters.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;

public class JSEvent implements Serializable {
    private String jsMethodName;
    private String jsonParam;

    public JSEvent(String jsMethodName, String jsonParam) {
        this.jsMethodName = jsMethodName;
        this.jsonParam = jsonParam;
    }


    public String getJsMethodName() {
        return jsMethodName;
    }

    public String getJsonParam() {
        return jsonParam;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    @Override
    public String toString() {
        // Wraps both values in single quotes, and null values print as null, for example
        // JSEvent{jsMethodName='a', jsonParam='null'}.
        return "JSEvent{" +
                "jsMethodName='" + jsMethodName + '\'' +
                ", jsonParam='" + jsonParam + '\'' +
                '}';
    }
}
