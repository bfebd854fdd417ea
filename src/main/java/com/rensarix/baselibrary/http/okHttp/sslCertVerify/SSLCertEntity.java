/*
 * Holds a server certificate given as PEM text and, once initData has run, the X509Certificate
 * parsed from it, its public key and that key's encoded bytes. Callers set the PEM first and then
 * call initData; the derived fields stay null until then. A parse failure clears the PEM to an
 * empty string so later readers treat it as absent.
 */
package com.rensarix.baselibrary.http.okHttp.sslCertVerify;

import com.rensarix.baselibrary.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SSLCertEntity implements Serializable {
    //服务器公钥证书
    private String serverPublicCertPem;
    private X509Certificate serverPublicCert;
    //服务器公钥
    private PublicKey serverCertPublicKey;
    private byte[] serverCertPublicKeyEncoded;


    public PublicKey getServerCertPublicKey() {
        return serverCertPublicKey;
    }

    public byte[] getServerCertPublicKeyEncoded() {
        return serverCertPublicKeyEncoded;
    }

    public X509Certificate getServerPublicCert() {
        return serverPublicCert;
    }

    public String getServerPublicCertPem() {
        return serverPublicCertPem;
    }


    public void initData(){
        // Empty or null PEM leaves all derived fields as they were.
        if (StringUtils.isEmptyText(this.serverPublicCertPem)){
            return;
        }
        try {
            //解析公钥证书
            ByteArrayInputStream inputStream = new ByteArrayInputStream(serverPublicCertPem.getBytes("UTF-8"));
            // The PEM text is parsed as UTF-8 bytes by the standard X.509 certificate factory,
            // which reads the first certificate in the text.
            serverPublicCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
            //证书公钥
            serverCertPublicKey = serverPublicCert.getPublicKey();
            serverCertPublicKeyEncoded = serverCertPublicKey.getEncoded();
        }catch (Exception e){
            // Any parse error is swallowed; emptying the PEM makes the check in SSLCertVerify skip
            // comparison instead of matching against bad text.
            serverPublicCertPem="";
        }
    }


    public void setServerPublicCertPem(String serverPublicCertPem) {
        this.serverPublicCertPem = serverPublicCertPem;
    }
}
