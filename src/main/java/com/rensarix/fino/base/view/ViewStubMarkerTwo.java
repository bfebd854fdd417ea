/*
 * Empty final class declaring no fields or methods, just a type name.
 */
package com.rensarix.fino.base.view;

public final class ViewStubMarkerTwo {
}
