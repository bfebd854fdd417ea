package com.rensarix.fino.consume.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one fee rule: its base information and its use conditions, each a list of rows.
 */
public class FeeRuleDetailResult implements Serializable {

    private List<DetaiInfo> base_info;
    private List<DetaiInfo> use_condition;

    public List<DetaiInfo> getBase_info() {
        return base_info;
    }

    public List<DetaiInfo> getUse_condition() {
        return use_condition;
    }

    /**
     * One row: name, value (may hold html links), remark (shown on tap), type ("title" for a heading).
     */
    public static class DetaiInfo implements Serializable {
        private String name;
        private String type;
        private String remark;
        private String value;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getValue() {
            return value;
        }
    }
}
