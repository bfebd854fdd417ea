/*
 * The class has no fields, so an instance carries only its type.
 */
package com.rensarix.fino.user.entity

class PurchaseRelateOrderEvent
