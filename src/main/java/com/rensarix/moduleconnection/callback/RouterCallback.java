/*
 * Typed callback that routed actions use to report a result of type C or an error message.
 */
package com.rensarix.moduleconnection.callback;

public abstract class  RouterCallback<C> extends RouterCallbackImpl<C> {

}
