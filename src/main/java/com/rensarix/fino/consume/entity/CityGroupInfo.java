package com.rensarix.fino.consume.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A city group: the list request fills id and name, the tree request also city_tree.
 */
public class CityGroupInfo implements Serializable {

    private String id;
    private String name;
    private List<FeeCityInfo> city_tree;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FeeCityInfo> getCity_tree() {
        return city_tree;
    }
}
