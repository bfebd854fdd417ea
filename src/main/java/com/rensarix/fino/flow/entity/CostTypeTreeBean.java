/*
 * A tree node for cost types: each node holds one CostTypeBean in fee and its child nodes in
 * children, which can nest to any depth.
 */
package com.rensarix.fino.flow.entity;

import java.io.Serializable;
import java.util.List;

public class CostTypeTreeBean implements Serializable {

    private CostTypeBean fee;

    /**
     * Being Serializable, the tree serializes only if every CostTypeBean reachable in it is
     * serializable too.
     */
    private List<CostTypeTreeBean> children;

    public List<CostTypeTreeBean> getChildren() {
        return children;
    }

    public CostTypeBean getFee() {
        return fee;
    }

    public void setChildren(List<CostTypeTreeBean> children) {
        this.children = children;
    }

    public void setFee(CostTypeBean fee) {
        this.fee = fee;
    }


}
