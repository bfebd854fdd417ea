/*
 * Empty final class with no fields or methods.
 */
package com.rensarix.fino.user.activity;

public final class UserActivityPlaceholder {
}
