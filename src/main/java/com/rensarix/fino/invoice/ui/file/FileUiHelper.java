/*
 * Declares FileUiHelper, a final class with no fields or methods.
 */
package com.rensarix.fino.invoice.ui.file;

public final class FileUiHelper {
}
