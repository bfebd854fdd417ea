/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.rensarix.fino.base.http;

public final class EmptyHolder {
}
