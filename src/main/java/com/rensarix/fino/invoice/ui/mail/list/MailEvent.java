package com.rensarix.fino.invoice.ui.mail.list;

/**
 * @ClassName: MailEvent
 */
public class MailEvent  {
}
