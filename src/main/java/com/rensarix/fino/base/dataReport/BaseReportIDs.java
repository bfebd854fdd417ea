/*
 * Event ID constants; DEFAULT_ID is BasePageReport's fallback when no page event is set.
 */
package com.rensarix.fino.base.dataReport;

public class BaseReportIDs {
    /**
     * 默认事件ID
     */
    public static final int DEFAULT_ID = 0;
}
