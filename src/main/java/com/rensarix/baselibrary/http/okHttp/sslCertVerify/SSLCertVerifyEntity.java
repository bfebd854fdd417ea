package com.rensarix.baselibrary.http.okHttp.sslCertVerify;

/**
 * Pinning setup: certificates whose subject CN contains subjectDNCN are checked against the
 * fetched public certificate (sslCertEntity, loaded on first use).
 */
public class SSLCertVerifyEntity {
    private final String subjectDNCN;
    private SSLCertEntity sslCertEntity;

    public SSLCertVerifyEntity(String subjectDNCN) {
        this.subjectDNCN = subjectDNCN;
    }

    public String getSubjectDNCN() {
        return subjectDNCN;
    }

    public SSLCertEntity getSslCertEntity() {
        return sslCertEntity;
    }

    public void setSslCertEntity(SSLCertEntity sslCertEntity) {
        this.sslCertEntity = sslCertEntity;
    }
}
