/*
 * Serializable request body pairing an int app type with a list of ConfigList entries; both stay
 * unset (0 and null) until their setters run.
 */
package com.rensarix.fino.base.config.configUpdate.model;

import java.io.Serializable;
import java.util.List;

public class ConfigReq implements Serializable {
  private int appType;
  private List<ConfigList> cfgList;

  public int getAppType() {
    return appType;
  }

  public List<ConfigList> getCfgList() {
    return cfgList;
  }

  public void setAppType(int appType) {
    this.appType = appType;
  }

  public void setCfgList(List<ConfigList> cfgList) {
    this.cfgList = cfgList;
  }
}
