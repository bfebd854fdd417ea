/*
 * Holds one mutable static reference to an AppCompatActivity, null until assigned.
 */
package com.rensarix.fino.base;

import androidx.appcompat.app.AppCompatActivity;

public class ApplicationContextUtil {
    public static AppCompatActivity currentActivity;
}
