package com.rensarix.fino.invoice.util;

/**
 * 通过SPI机制去进行控件的注入
 */
public interface InjectInterface {
}
