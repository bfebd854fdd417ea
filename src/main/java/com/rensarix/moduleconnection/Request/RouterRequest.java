/*
 * Runs a resolved action with its context and with the params and callback taken from its builder.
 * Callback-aware actions get the builder's callback, or a callback that does nothing when none is
 * set. Other actions get only the context and params. createBuilder is the entry point for making
 * a request.
 */
package com.rensarix.moduleconnection.Request;

import android.content.Context;

import com.rensarix.moduleconnection.BaseAction;
import com.rensarix.moduleconnection.BaseActionCallback;
import com.rensarix.moduleconnection.callback.RouterCallback;

public class RouterRequest implements RequestImpl {
    private Context context;
    private BaseAction action;
    private RequestBuilder builder;

    public static RequestBuilder createBuilder(Context context) {
        return new RequestBuilder(context);
    }

    public RouterRequest(Context context, BaseAction action, RequestBuilder builder) {
        this.context = context;
        this.action = action;
        this.builder = builder;
    }

    @Override
    public void execute() throws Exception {
        try {
            if (this.action != null && this.builder != null) {
                if (this.action instanceof BaseActionCallback) {
                    // A do-nothing callback is passed instead of null, so doExecute
                    // implementations can call it without a null check.
                    if (builder.getCallback() == null) {
                        ((BaseActionCallback) this.action).doExecute(context, new RouterCallback() {
                            @Override
                            public void onSuccess(Object o) {
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        }, this.builder.getParams());
                    } else {
                        ((BaseActionCallback) this.action).doExecute(context, builder.getCallback(), this.builder.getParams());
                    }
                } else {
                    this.action.execute(context, builder.getParams());
                }
            } else {
                // A missing action or builder fails here instead of being skipped.
                throw new Exception("action has not be found!");
            }

        } catch (Exception e) {
            // Every failure is rethrown as a plain Exception carrying only the message, so callers
            // lose the original exception type and stack trace.
            throw new Exception(e.getMessage());
        }

    }

    /** Same as execute (the name the login helper uses). */
    public void call() throws Exception {
        execute();
    }

    @Override
    public BaseAction getAction() {
        return this.action;
    }
}
