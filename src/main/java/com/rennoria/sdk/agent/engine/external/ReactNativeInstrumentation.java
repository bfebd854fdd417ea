/*
 * Hooks that run around a React root view's view-add and application-run steps, reading and
 * seeding private fields by reflection and reporting elapsed-realtime timestamps to the shared
 * render tracker, keyed by the object's hash code and root view tag.
 */
package com.rennoria.sdk.agent.engine.external;

import android.os.Bundle;
import android.os.SystemClock;

import com.facebook.react.ReactRootView;
import com.rennoria.sdk.tracker.ReactRenderTracker;
import com.rennoria.sdk.util.ReflectUtils;

public class ReactNativeInstrumentation {

    public static void onViewAddedBegin(Object view) {
        try {
            // 判断是否应该统计，以及名字是否存在
            boolean mShouldLogContentAppeared = (boolean) ReflectUtils.getFieldValue(view, "mShouldLogContentAppeared");
            String mJSModuleName = (String) ReflectUtils.getFieldValue(view, "mJSModuleName");

            if (mShouldLogContentAppeared && mJSModuleName != null) {
                // The cast is inside the try, so a view that is not a ReactRootView is silently
                // skipped like a reflection failure.
                ReactRenderTracker.getInstance().onViewAdded(view.hashCode(), ((ReactRootView) view).getRootViewTag(), SystemClock.elapsedRealtime());
            }
        } catch (Throwable t) {
            // 反射失败时忽略
        }
    }

    public static void onViewAddedEnd(Object rootView) {

    }

    public static void runApplicationBegin(Object obj) {
        try {
            //如果 mAppProperties 为空，设置一个空的 mAppProperties
            if (ReflectUtils.getFieldValue(obj, "mAppProperties") == null) {
                // Here the field name comes before the target object, the reverse of
                // getFieldValue's order.
                ReflectUtils.setFieldValue("mAppProperties", obj, new Bundle());
            }
        } catch (Throwable t) {
            // 反射失败时忽略
        }
    }

    /**
     * There is no try block here, so a non-null object that is not a ReactRootView throws
     * ClassCastException to the caller.
     */
    public static void runApplicationEnd(Object obj) {
        if (obj != null)
            ReactRenderTracker.getInstance().onRunApplication(obj.hashCode(), ((ReactRootView) obj).getRootViewTag(), SystemClock.elapsedRealtime());
    }
}
