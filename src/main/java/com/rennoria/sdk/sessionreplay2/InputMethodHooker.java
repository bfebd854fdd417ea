/*
 * Watches calls made through the proxied "input_method" service and turns the boolean second
 * argument of reportPerceptible or reportPerceptibleAsync into keyboard shown and hidden
 * notifications. HookInvocationHandler routes each proxied call into onHookInvoked. That method
 * compares the flag with the last one seen and dispatches only on a change. Dispatch walks the
 * inherited listeners and calls only those implementing InputMethodCallback. The last state lives
 * in static fields, so every instance shares it, and getInstance returns one lazily created
 * instance from a holder class.
 */
package com.rennoria.sdk.sessionreplay2;

import com.rennoria.sdk.hook.HookBase;
import com.rennoria.sdk.hook.ProxyHook;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 虚拟键盘钩子，Hook IInputMethodManager.reportPerceptibleAsync
 */
public final class InputMethodHooker extends HookBase {

    private static final String LOG_TAG = "ORSDK.InputMethodHooker";
    private static final AtomicBoolean imeShown = new AtomicBoolean(false);
    /**
     * Null until the first matching call, then holds the last reported flag; the null check is how
     * the first call is told apart from later ones.
     */
    private static AtomicBoolean perceptibleState = null;

    public InputMethodHooker() {
        // Each call seen by the ProxyHook reaches onHookInvoked through this handler.
        HookInvocationHandler handler = new HookInvocationHandler(this);
        this.proxyHook = new ProxyHook("input_method", "com.android.internal.view.IInputMethodManager", handler);
    }

    /**
     * 获取单例
     */
    public static InputMethodHooker getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected final void onHookInvoked(Method method, Object[] args) {
        try {
            if ("reportPerceptibleAsync".equals(method.getName()) || "reportPerceptible".equals(method.getName())) {
                // A null or empty args array throws here and the catch below swallows it, so such
                // calls are ignored.
                if (args[0] != null && args.length > 1) {
                    Object arg = args[1];
                    if (arg != null && arg instanceof Boolean) {
                        boolean currentState = (Boolean) arg;

                        // The first call seeds the state and reports only a visible keyboard; a
                        // first false is stored without any dispatch.
                        if (perceptibleState == null) {
                            perceptibleState = new AtomicBoolean(currentState);
                            if (currentState) {
                                this.dispatchImeShown();
                            }
                            return;
                        }

                        // Example: flags true, true, false give one shown dispatch and then one
                        // hidden dispatch; the repeated true changes nothing.
                        if (perceptibleState.get() != currentState) {
                            if (currentState) {
                                this.dispatchImeShown();
                            } else {
                                this.dispatchImeHidden();
                            }
                            perceptibleState.set(currentState);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    private void dispatchImeHidden() {
        // imeShown records the last dispatched state before any listener runs.
        imeShown.set(false);
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            HookBase.HookListener listener = (HookBase.HookListener)iterator.next();
            if (listener instanceof InputMethodHooker.InputMethodCallback) {
                ((InputMethodHooker.InputMethodCallback)listener).onImeHidden();
            }
        }
    }

    private void dispatchImeShown() {
        imeShown.set(true);
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            HookBase.HookListener listener = (HookBase.HookListener)iterator.next();
            if (listener instanceof InputMethodHooker.InputMethodCallback) {
                ((InputMethodHooker.InputMethodCallback)listener).onImeShown();
            }
        }
    }

    static final class InstanceHolder {
        /**
         * InputMethodHooker静态单例
         */
        private static final InputMethodHooker instance = new InputMethodHooker();

        private InstanceHolder() {
        }
    }

    public interface InputMethodCallback extends HookBase.HookListener {
        /**
         * 虚拟键盘展示回调
         */
        void onImeShown();

        /**
         * 虚拟键盘隐藏回调
         */
        void onImeHidden();
    }
}
