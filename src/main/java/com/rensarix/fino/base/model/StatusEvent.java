/*
 * Holds two public strings, state and msg; the empty constructor leaves both null.
 */
package com.rensarix.fino.base.model;

public class StatusEvent {
    public String state;
    public String msg;

    public StatusEvent() {
    }

    public StatusEvent(String state, String msg) {
        this.state = state;
        this.msg = msg;
    }
}
