/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package com.rensarix.fino.user.entity

class CardLoginEvent
