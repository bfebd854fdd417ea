/*
 * Static accessors that return the singletons of ViewDispatcher, ViewScrollTracker and
 * AbsListScrollTracker, plus a lazily created ServiceLocator held in a nested holder class; the
 * engine reaches the dispatcher through getInstance().getOverlayManager().
 */
package com.rennoria.sdk.sessionreplay2;

import com.rennoria.sdk.dispatch.ViewDispatcher;
import com.rennoria.sdk.tracking.AbsListScrollTracker;
import com.rennoria.sdk.tracking.ViewScrollTracker;

public final class ServiceLocator {
    public static ViewDispatcher getOverlayManager(){
        return ViewDispatcher.getInstance();
    }

    public static ViewScrollTracker getMetricsCollector(){
        return ViewScrollTracker.getInstance();
    }

    public static AbsListScrollTracker getSnapshotCollector(){
        return AbsListScrollTracker.getInstance();
    }

    public static ServiceLocator getInstance(){
        return ServiceLocatorHolder.instance;
    }

    static final class ServiceLocatorHolder {
        static final ServiceLocator instance = new ServiceLocator();

        private ServiceLocatorHolder() {
        }
    }
}
