/*
 * Holds a parsed region list and its version; CityUtils fills it from JSON, and CityDB ignores any
 * instance with a version of zero or less.
 */
package com.rensarix.baselibrary.base.city;

import com.rensarix.baselibrary.NoProguard;

import java.util.List;

/**
 * 城市文件
 * CityList
 *
 */
public class CityFile implements NoProguard {

    private List<CityOb> list;
    private int version;

    public List<CityOb> getList() {
        return list;
    }

    public int getVersion() {
        return version;
    }

    public void setList(List<CityOb> list) {
        this.list = list;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
