/*
 * Declares an empty marker interface with no methods.
 */
package com.rensarix.baselibrary;

public interface NoProguard {
}
