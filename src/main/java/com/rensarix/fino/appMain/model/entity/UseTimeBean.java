/*
 * Serializable usage-time setting made of three lists: Integer codes for date type and weekday,
 * plus time entries. Each list is null when unset, and no value is checked here.
 */
package com.rensarix.fino.appMain.model.entity;

import java.io.Serializable;
import java.util.List;

public class UseTimeBean implements Serializable {

    private List<Integer> date_type;
    private List<TimeBean> time;
    private List<Integer> weekday;

    public List<Integer> getDate_type() {
        return date_type;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public List<Integer> getWeekday() {
        return weekday;
    }

    public void setDate_type(List<Integer> date_type) {
        this.date_type = date_type;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public void setWeekday(List<Integer> weekday) {
        this.weekday = weekday;
    }
}
