/*
 * Collects session replay events for the current activity and fans each SessionReplayData out to
 * the inherited listeners through dispatchEvent. onStart registers with CurrentActivityTracker,
 * posts a DelayedStartTask for the current activity and subscribes the shared IME listener; onStop
 * undoes these steps and posts a StopTask. onCreate emits a keyboard-clean event and marks the
 * next view event visible. onResume emits a view event once the decor view has a size, wraps the
 * window callback to record touches and attaches the overlay. onPause restores the callback.
 * pendingActivity and layoutListener are shared with LayoutWatcher and StopTask.
 */
package com.rennoria.sdk.sessionreplay2;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.rennoria.sdk.agent.business.entity.sessionReplay.Location;
import com.rennoria.sdk.agent.business.entity.sessionReplay.Rect;
import com.rennoria.sdk.agent.engine.network.cronet.WindowInfo;
import com.rennoria.sdk.agent.engine.sessionreplay.touch.TouchDispatcher;
import com.rennoria.sdk.agent.engine.sessionreplay.touch.TouchListener;
import com.rennoria.sdk.agent.engine.sessionreplay.touch.TouchRecorder;
import com.rennoria.sdk.agent.engine.sessionreplay.touch.WindowCallbackWrapper;
import com.rennoria.sdk.lifecycle.CurrentActivityTracker;
import com.rennoria.sdk.lifecycle.EngineBase;
import com.rennoria.sdk.lifecycle.EngineListener;
import com.rennoria.sdk.logging.LoggerFactory;
import com.rennoria.sdk.snapshot.ViewSnapshot;
import com.rennoria.sdk.threading.MainThreadPoster;
import com.rennoria.sdk.time.Clock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SessionReplayEngine extends EngineBase implements EngineListener {
    /**
     * Static and keyed weakly by Window, so an entry disappears once its window is garbage
     * collected; the value is the wrapper installed by wrapWindow.
     */
    private static final WeakHashMap<Window, Window.Callback> wrappedWindows = new WeakHashMap<>();
    /**
     * One listener shared across start and stop, so removeListener in onStop finds the same object
     * that addListener registered.
     */
    private static final InputMethodHooker.InputMethodCallback inputMethodListener = new InputMethodListener();
    /**
     * Activity whose decor view had no size at resume; LayoutWatcher reads it and StopTask clears
     * it.
     */
    WeakReference<Activity> pendingActivity;
    /**
     * A single listener instance, so the same object can later be removed from the view tree
     * observer.
     */
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final String logTag = "BrInputMethodListener-";
    /**
     * Set by onCreate and copied into the next activity view event; onActivityResumed and
     * checkLayoutReady clear it after emitting.
     */
    private boolean pendingVisible;
    /**
     * Touch-down position kept until the matching up event so a swipe can be built.
     */
    private Location lastTouchLocation;

    public SessionReplayEngine() {
        this.layoutListener = new LayoutWatcher(this);
    }

    private static ViewGroup getContentView(Activity activity) {
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    /**
     * Same size check as LayoutWatcher.onGlobalLayout, but this one also resets pendingVisible
     * after emitting.
     */
    private void checkLayoutReady() {
        if (pendingActivity == null || pendingActivity.get() == null) return;
        Activity activity = pendingActivity.get();
        View decor = activity.getWindow().getDecorView();
        // 两个维度都要大于0
        if (decor.getMeasuredWidth() > 0 && decor.getMeasuredHeight() > 0) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            emitActivityView(activity);
            this.pendingVisible = false;
        }
    }

    /**
     * Event with only the KEYBOARD_CLEAN code set; no snapshot or window is attached.
     */
    private void emitKeyboardCleared() {
        SessionReplayData data = new SessionReplayData();
        data.setEventType(SessionReplayData.EventType.KEYBOARD_CLEAN.getCode());
        this.dispatchEvent(data);
    }

    /**
     * onCreate marks the next view event as visible and emits a keyboard-clean event.
     * The flag is cleared again once the view event has been emitted.
     */
    private void emitKeyboardClearedFromCreate() {
        this.pendingVisible = true;
        this.emitKeyboardCleared();
    }

    /**
     * Does nothing when the activity is null or has no window; the content view may be null and is
     * passed on as it is.
     */
    private void attachOverlay(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup contentView = getContentView(activity);
        if (activity.getWindow() != null) {
            ServiceLocator.getInstance().getOverlayManager().track(contentView, activity.getWindow().getDecorView(), activity.getWindow());
        }
    }

    /**
     * 获取 SessionReplayEngine 的单例。
     *
     * @return SessionReplayEngine 的唯一实例
     */
    public static SessionReplayEngine getInstance() {
        return SessionReplayEngineHolder.instance;
    }

    /**
     * The inherited read lock is held for the whole loop and released in finally, so an exception
     * from a listener still unlocks before it reaches the caller; the remaining listeners are then
     * skipped.
     */
    public final void dispatchEvent(SessionReplayData data) {
        // 读锁保护监听器列表
        lock.readLock().lock();
        try {
            for (DataListener listener : listeners) {
                listener.onData(data);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Null decor views are dropped; unlike emitActivityView, the visible flag keeps its default of
     * false.
     */
    public final void emitViewEvent(View decorView, Window window) {
        if (decorView == null) {
            return;
        }
        SessionReplayData data = new SessionReplayData();
        data.setEventType(SessionReplayData.EventType.VIEW.getCode());
        data.setReference(new ViewSnapshot(decorView));
        data.setWindow(new WindowInfo(window));
        this.dispatchEvent(data);
    }
    
    /**
     * This containsKey check and the wrapper check in wrapWindow both prevent a window from being
     * wrapped twice.
     */
    private static void wrapWindowIfNeeded(Activity activity) {
        if (!wrappedWindows.containsKey(activity.getWindow())) {
            wrapWindow(activity.getWindow());
        }
    }

    /**
     * Needs a non-null activity with a window; both callers reach it only after a decor size
     * check.
     */
    final void emitActivityView(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        ViewSnapshot snapshot = new ViewSnapshot(decor);
        SessionReplayData data = new SessionReplayData();
        data.setEventType(SessionReplayData.EventType.VIEW.getCode());
        data.setReference(snapshot);
        data.setWindow(new WindowInfo(activity.getWindow()));
        data.setVisible(this.pendingVisible);
        this.dispatchEvent(data);
    }

    /**
     * Restores the original callback only when the window still holds a WindowCallbackWrapper with
     * a delegate; the map entry is removed either way, so a later resume wraps the window again.
     */
    private void unwrapActivityWindow(Activity activity) {
        Window window = activity.getWindow();
        if (wrappedWindows.containsKey(window)) {
            Window.Callback callback = window.getCallback();
            if (callback instanceof WindowCallbackWrapper) {
                Window.Callback delegate = ((WindowCallbackWrapper) callback).getDelegate();
                if (delegate != null) {
                    window.setCallback(delegate);
                }
            }
            wrappedWindows.remove(window);
        }
    }

    /**
     * Removes every entry through the iterator and restores each window's delegate callback where
     * a wrapper is still installed; entries are removed even when nothing is restored.
     */
    public static void unwrapAll() {
        if (wrappedWindows.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<Window, Window.Callback>> it = wrappedWindows.entrySet().iterator();
        while (it.hasNext()) {
            Window window = it.next().getKey();
            if (window != null) {
                Window.Callback callback = window.getCallback();
                if (callback instanceof WindowCallbackWrapper) {
                    Window.Callback delegate = ((WindowCallbackWrapper) callback).getDelegate();
                    if (delegate != null) {
                        window.setCallback(delegate);
                    }
                }
            }
            it.remove();
        }
    }

    public final void emitKeyboardShown(int contentRight, int top, int left, int bottom, View decorView, Window window) {
        try {
            SessionReplayData data = new SessionReplayData();
            data.setEventType(SessionReplayData.EventType.KEYBOARD_SHOWN.getCode());
            // Example from InputMethodListener: decor width 1080, top 1500 and inset 900 give
            // Rect(0, 1500, 1080, 900).
            data.setKeyboardArea(new Rect(0.0F, top, left, bottom));
            data.setReference(new ViewSnapshot(decorView));
            data.setWindow(new WindowInfo(window));
            this.dispatchEvent(data);
        } catch (Throwable t) {
            // Failures while building the snapshot or window info are logged instead of reaching
            // the IME callback.
            LoggerFactory.getLogger().error(logTag, t);
        }
    }

    private static void wrapWindow(Window window) {
        Window.Callback currentCallback = window.getCallback();
        // An already wrapped callback is left alone, so a window is never wrapped twice; such a
        // window is not added to the map here.
        if (currentCallback instanceof WindowCallbackWrapper) {
            return;
        }
        List<TouchListener> listeners = new ArrayList<>();
        listeners.add(new TouchRecorder());
        WindowCallbackWrapper newCallback = new WindowCallbackWrapper(
                currentCallback,
                new TouchDispatcher(listeners)
        );
        window.setCallback(newCallback);
        // Recorded so that unwrapWindow, unwrapActivityWindow and unwrapAll can find it.
        wrappedWindows.put(window, newCallback);
    }

    /**
     * There is no catch here, so exceptions reach the caller; onImeShown catches them, onImeHidden
     * does not.
     */
    public final void emitKeyboardHidden(View decorView, Window window) {
        SessionReplayData data = new SessionReplayData();
        data.setEventType(SessionReplayData.EventType.KEYBOARD_HIDDEN.getCode());
        data.setReference(new ViewSnapshot(decorView));
        data.setWindow(new WindowInfo(window));
        this.dispatchEvent(data);
    }

    /**
     * Builds swipe events from down/up pairs: move events are dropped, a down stores the start
     * point, and an up emits a SWIPE with the start and end locations; all other actions are
     * ignored.
     */
    public final void onTouchEvent(MotionEvent ev) {
        if (ev == null) return;
        SessionReplayData data;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastTouchLocation = new Location(ev.getX(), ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && lastTouchLocation != null) {
            // An up without a recorded down emits nothing.
            data = new SessionReplayData();
            data.setEventType(SessionReplayData.EventType.SWIPE.getCode());
            List<Location> locations = new ArrayList<>();
            locations.add(lastTouchLocation);
            locations.add(new Location(ev.getX(), ev.getY()));
            data.setLocations(locations);
            // Clock.now minus the time of the down location, scaled by 1000 like the timestamp
            // field.
            long delta = (Clock.now() - lastTouchLocation.getTime()) * 1000L;
            data.setMoveDuration(delta);
            this.dispatchEvent(data);
        }
    }

    /**
     * Unregisters from the tracker first so no more lifecycle calls arrive, then queues window and
     * layout cleanup on the MainThreadPoster handler, then stops IME callbacks.
     */
    @Override
    protected final void onStop() {
        super.onStop();
        CurrentActivityTracker.getInstance().unregisterEngine((EngineBase) this);
        MainThreadPoster.getHandler().post(new StopTask(this));
        InputMethodHooker.getInstance().removeListener(inputMethodListener);
        LoggerFactory.getLogger().info("SessionReplayEngine engine is stop.");
    }

    /**
     * Null activities, such as those from a collected weak reference, are ignored.
     */
    public final void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();

        int height = decorView.getHeight();
        int width = decorView.getWidth();
        // Only both sizes being zero counts as not laid out, so 1080 by 0 emits immediately; while
        // waiting, LayoutWatcher emits on the first layout in which both sizes are positive.
        if (height == 0 && width == 0) {
            // 布局未就绪
            ViewTreeObserver obs = decorView.getViewTreeObserver();
            obs.addOnGlobalLayoutListener(layoutListener);
            pendingActivity = new WeakReference<>(activity);
        } else {
            // 布局已就绪，直接拍照
            pendingActivity = null;
            emitActivityView(activity);
            this.pendingVisible = false;
        }

        // Wrapping and the overlay happen on every resume, whether the view event was emitted
        // immediately or deferred.
        this.wrapWindowIfNeeded(activity);
        this.attachOverlay(activity);
    }

    /**
     * Static counterpart of unwrapActivityWindow that takes the window directly.
     */
    private static void unwrapWindow(Window window) {
        if (wrappedWindows.containsKey(window)) {
            Window.Callback callback = window.getCallback();
            if (callback instanceof WindowCallbackWrapper) {
                Window.Callback delegate = ((WindowCallbackWrapper) callback).getDelegate();
                if (delegate != null) {
                    window.setCallback(delegate);
                }
            }
            wrappedWindows.remove(window);
        }
    }

    @Override
    public final void onLifecycle(String method, Activity activity, Bundle savedInstanceState) {
        // Any other method name falls through without effect.
        switch (method) {
            case "onResume":
                this.onActivityResumed(activity);
                break;
            case "onCreate":
                this.emitKeyboardClearedFromCreate();
                break;
            case "onPause":
                this.unwrapActivityWindow(activity);
                break;
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        CurrentActivityTracker.getInstance().registerListener((EngineListener) this);
        WeakReference<Activity> activityRef = CurrentActivityTracker.getInstance().getCurrentActivity();
        if (activityRef != null && activityRef.get() != null) {
            // Posting defers the resume handling to the handler's queue instead of running it
            // inside onStart.
            MainThreadPoster.getHandler().post(new DelayedStartTask(this, activityRef));
        }
        InputMethodHooker.getInstance().addListener(inputMethodListener);
        LoggerFactory.getLogger().info("SessionReplayEngine engine is start.");
    }

    @Override
    public final void notifyService(Object event) {
        // Events of any other type fail the cast with a ClassCastException.
        dispatchEvent((SessionReplayData) event);
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    static final class SessionReplayEngineHolder {
        /**
         * SessionReplayEngine 静态单例。
         */
        private static final SessionReplayEngine instance = new SessionReplayEngine();

        private SessionReplayEngineHolder() {
        }
    }
}
