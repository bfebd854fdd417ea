/*
 * Holds one page's reporting state: a reported flag, a transaction ID created on demand and the
 * current PageEvent. getEventId and getTransactionId read that event, falling back to DEFAULT_ID
 * or null when it is absent; the lifecycle hooks have empty bodies.
 */
package com.rensarix.fino.base.dataReport;

import android.app.Activity;

import com.rensarix.baselibrary.utils.StringUtils;

public class BasePageReport {

    public static final String TAG = "BasePageReport";


    /**
     * 是否上报采集数据
     */
    private boolean reported = false;


    /**
     * 交易ID
     */
    private String transactionId = null;

    private PageEvent pageEvent;

    private Activity activity;
    private static BasePageReport instance;

    public BasePageReport(Activity activity) {
        this.activity = activity;
    }

    /**
     * The instance is created on the first call and keeps no activity. Later calls return
     * the same instance whatever activity they pass.
     */
    public static BasePageReport getInstance(Activity activity) {
        if (instance == null) {
            instance = new BasePageReport(null);
        }
        return instance;

    }

    public void onResume() {

    }

    /**
     * Returns BaseReportIDs.DEFAULT_ID (0) while no page event is set.
     */
    public int getEventId() {
        return pageEvent != null ? pageEvent.getEventId() : BaseReportIDs.DEFAULT_ID;
    }

    public void onPause() {

    }

    public void onPageStart() {

    }

    public void onPageEnd() {

    }

    public void onPageEvent(PageEvent pageEvent) {

    }


    /**
     * Generates a UUID through DataReport only when the ID is empty and a page event exists, then
     * writes it into the event's tId so both hold one value; later calls return the cached ID.
     */
    public String getTransactionId() {
        if (StringUtils.isEmptyText(transactionId)) {
            if (pageEvent != null) {
                transactionId = DataReport.getInstance().generateId();
                pageEvent.settId(transactionId);
            }
        }

        return transactionId;
    }


}
