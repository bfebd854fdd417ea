/*
 * Adapter that forwards each intercepted call reported through onInvoke to
 * InputMethodHooker.onHookInvoked, passing the same method and arguments.
 */
package com.rennoria.sdk.sessionreplay2;

import com.rennoria.sdk.hook.ProxyHook;

import java.lang.reflect.Method;

final class HookInvocationHandler implements ProxyHook.ProxyHookHandler {
    private InputMethodHooker hooker;

    HookInvocationHandler(InputMethodHooker hooker) {
        this.hooker = hooker;
    }

    @Override
    public final Object invokeProxy(Object proxy, Method method, Object[] args) {
        return null;
    }

    @Override
    public final void onInvoke(Method method, Object[] args) {
        this.hooker.onHookInvoked(method, args);
    }
}
