/*
 * Declares an empty final class with no members or behavior.
 */
package com.rensarix.fino.flow.view;

public final class FlowViewPlaceholder {
}
