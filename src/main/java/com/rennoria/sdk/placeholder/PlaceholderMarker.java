/*
 * Declares an empty package-private class that has no members or behavior.
 */
package com.rennoria.sdk.placeholder;

final class PlaceholderMarker {
}
