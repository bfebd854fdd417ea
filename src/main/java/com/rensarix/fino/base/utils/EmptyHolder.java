/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.rensarix.fino.base.utils;

public final class EmptyHolder {
}
