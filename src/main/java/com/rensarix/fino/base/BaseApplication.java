/*
 * Application class that keeps a static reference to itself, set in onCreate, and a list of live
 * activities. CusBaseActivity adds each activity to the list in onCreate and removes it in
 * onDestroy. attachBaseContext wraps its setup in AppStateInfo begin and end calls.
 */
package com.rensarix.fino.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.rennoria.sdk.agent.engine.external.AppStateInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private List<Activity> activities;
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }
    /**
     * Returns the first activity, in the order added, whose simple class name equals the argument,
     * or null. With two open instances of one class, the older one matches.
     */
    public Activity findActivityByName(String simpleName) {
        for (Activity activity : activities) {
            String className = activity.getClass().getSimpleName();
            if (className.equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        AppStateInfo.attachBaseContextBegin(this, base);
        super.attachBaseContext(base);
        MultiDex.install(BaseApplication.this);
        // The list is built here, before onCreate, so it already exists for any activity that
        // registers once the app is running.
        activities = new ArrayList<>();
        AppStateInfo.attachBaseContextEnd();
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void removeActivity(Activity activity){
        activities.remove(activity);
    }
    public void addActivity(Activity activity){
        activities.add(activity);
    }

    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(this.getClass().getName());
        super.onCreate();
        // getInstance returns null until this line has run.
        instance=this;
        AppStateInfo.onCreateAppEnd(this.getClass().getName());
    }
}
