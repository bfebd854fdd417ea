/*
 * Fluent builder contract for a RouterRequest: each setter returns the builder, and build may
 * throw when no request can be made.
 */
package com.rensarix.moduleconnection.Request;

import com.rensarix.moduleconnection.callback.RouterCallback;

public interface RequestBuilderimpl {
    RequestBuilderimpl  setPath(String  path);

    RequestBuilderimpl setAction(String action);

    RequestBuilderimpl setParams(Object params);

    RequestBuilderimpl setCallback(RouterCallback callback);

    RouterRequest build() throws Exception;
}
