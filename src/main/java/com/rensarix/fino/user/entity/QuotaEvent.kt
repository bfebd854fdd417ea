/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.rensarix.fino.user.entity

class QuotaEvent
