/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.rensarix.fino.base.model;

public class IndexRefEvent {
}
