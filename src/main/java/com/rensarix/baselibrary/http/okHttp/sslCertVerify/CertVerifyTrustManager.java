/*
 * Checks a server chain with the platform's default X.509 trust manager first and then, when a
 * helper was given, with the helper's own verifyServerCert, so a chain must pass both. The
 * platform manager is loaded once in the constructor and also supplies the accepted issuers.
 */
package com.rensarix.baselibrary.http.okHttp.sslCertVerify;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 证书校验
 */

public class CertVerifyTrustManager implements X509TrustManager {
    private SSLCertVerifyHelper verifyHelper ;
    private final X509TrustManager platformTrustManager;

    public CertVerifyTrustManager(SSLCertVerifyHelper verifyHelper) {
        this.verifyHelper = verifyHelper;
        this.platformTrustManager = loadPlatformTrustManager();
    }

    /**
     * A null KeyStore makes the factory use the system's default trusted roots; the first
     * X509TrustManager it offers is used.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup failures surface as unchecked exceptions from the constructor, so no instance
            // exists without a platform manager.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        // An empty or null chain is rejected before either check runs, as IllegalArgumentException
        // rather than CertificateException.
        if (x509Certificates == null || x509Certificates.length <= 0) {
            throw new IllegalArgumentException("Check Server x509Certifications is null");
        }
        // Throws CertificateException for a chain the system does not trust, which stops the
        // method before the helper is consulted.
        platformTrustManager.checkServerTrusted(x509Certificates, authType);
        if (verifyHelper != null) {
            //证书校验
            verifyHelper.verifyServerCert(x509Certificates, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
