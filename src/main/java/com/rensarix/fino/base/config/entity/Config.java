/*
 * Plain serializable holder for string settings read from config.json: LoadConfigUtils.loadConfig
 * returns this type through CfgBase.loadConfigFile, and callers read the values through the
 * getters. No field is checked or derived, and each setter stores its argument as given, null
 * included.
 */
package com.rensarix.fino.base.config.entity;

import java.io.Serializable;

public class Config implements Serializable {
    /**
     * Every field starts null, so a getter returns null for any value that neither the loaded file
     * nor a setter supplied, and callers must handle that.
     */
    private String customServiceTele;
    private String domain;
    private String hostH5Url;
    private String officialWebsite;
    private String privacyUrl;
    private String reqUrl;
    private String serviceUrl;
    //配置的版本号
    private String version;

    public String getCustomServiceTele() {
        return customServiceTele;
    }

    public String getDomain() {
        return domain;
    }

    public String getHostH5Url() {
        return hostH5Url;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setCustomServiceTele(String customServiceTele) {
        this.customServiceTele = customServiceTele;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setHostH5Url(String hostH5Url) {
        this.hostH5Url = hostH5Url;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Stores the version as given, with no format check or comparison.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
