/*
 * Contract for a routed request that exposes its action and runs it.
 */
package com.rensarix.moduleconnection.Request;

import com.rensarix.moduleconnection.BaseAction;

public interface RequestImpl {
    BaseAction getAction();

    void execute() throws Exception;
}
