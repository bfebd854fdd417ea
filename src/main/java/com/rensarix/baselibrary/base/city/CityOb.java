/*
 * Plain holder for one administrative region, read and written only through its getters and
 * setters; no field is checked, so ids, the hot flag and the level take whatever the data holds.
 */
package com.rensarix.baselibrary.base.city;

import com.rensarix.baselibrary.NoProguard;

/**
 * 行政区：city.json 的 list 项，t_region 的一行
 */
public class CityOb implements NoProguard {
    private int id;
    private String name;
    private String pinyin;
    /**
     * Held as an int, not a boolean; no range of values is enforced here.
     */
    private int isHot;
    /**
     * Kept in snake case unlike its neighbours, so its accessors are getParent_id and
     * setParent_id.
     */
    private int parent_id;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
