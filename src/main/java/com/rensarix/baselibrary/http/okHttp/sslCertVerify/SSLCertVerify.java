/*
 * Extra server certificate check run after the platform trust check: when the leaf certificate's
 * subject CN contains the configured CN, the leaf's full encoding in Base64 must appear inside the
 * configured PEM text, or the handshake fails with CertificateException. The configured PEM is
 * fetched lazily through OnLoadCertListener the first time it is needed and kept on the
 * SSLCertVerifyEntity. Certificates whose CN does not match, or an absent PEM, pass without
 * comparison.
 */
package com.rensarix.baselibrary.http.okHttp.sslCertVerify;

import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSLCertVerify extends SSLCertVerifyHelper {
    private SSLCertVerifyEntity certVerifyEntity;
    private  OnLoadCertListener certLoadListener;

    public SSLCertVerify(SSLCertVerifyEntity certVerifyEntity, OnLoadCertListener certLoadListener) {
        this.certVerifyEntity = certVerifyEntity;
        this.certLoadListener = certLoadListener;
    }



    /**
     * Supplies the expected server certificate as PEM text; called from loadSslCertEntity under
     * this object's lock.
     */
    public interface OnLoadCertListener{
        String getCertPem();
    }
    /**
     * 检查获取证书，并更新数据
     */
    private synchronized SSLCertEntity loadSslCertEntity() {
        // A stored entity is returned as is, even one whose PEM ended up empty, so the listener is
        // not asked again.
        if (certVerifyEntity != null && certVerifyEntity.getSslCertEntity() != null) {
            return certVerifyEntity.getSslCertEntity();
        }
        // The entity is stored before the listener runs, so a failed or empty fetch still leaves
        // an entity for later calls to find.
        certVerifyEntity.setSslCertEntity(new SSLCertEntity());
        try {
            if (this.certLoadListener==null){
                return  certVerifyEntity.getSslCertEntity();
            }
            String certPem=certLoadListener.getCertPem();
            if (!StringUtils.isEmptyText(certPem)){
                certVerifyEntity.getSslCertEntity().setServerPublicCertPem(certPem);
                certVerifyEntity.getSslCertEntity().initData();
            }else {
                Logger.i(TAG,"GetConfigCertPem  response Failed: ");
            }
        }catch (Exception e){
            Logger.e(TAG,"GetConfigCertPem  : "+e.getMessage());
        }
        return certVerifyEntity.getSslCertEntity();
    }

    /**
     * Returns the value of one attribute from a distinguished name string such as the one from
     * getSubjectDN; null for empty input, empty string when the attribute is absent.
     */
    private String extractDnField(String dn,String filed){
        if(StringUtils.isEmptyText(dn)){
            return null;
        }
        // For dn "CN=host,O=Org" and field "CN", group 2 is "host"; the value ends at the next
        // comma, so a value containing an escaped comma is cut there.
        Pattern p = Pattern.compile("(^|,)"+filed+"=([^,]*)(,|$)");
        Matcher m= p.matcher(dn);
        if(m.find()){
            return m.group(2);
        }
        return "";
    }

    /**
     * 证书校验
     * <p>
     * 校验服务器返回的证书是否与配置的证书一致
     *
     * @throws CertificateException 校验失败
     */
    @Override
    public void verifyServerCert(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length <= 0) {
            throw new IllegalArgumentException("Check Server x509Certifications is null");
        }
        try {
            if (certVerifyEntity == null) {
                return;
            }
            // Only the first certificate, the server's own, is compared; the rest of the chain is
            // not examined here.
            X509Certificate x509Certificate = x509Certificates[0];
            String cnName=extractDnField(x509Certificate.getSubjectDN().getName(),"CN");
            // The check is a substring test: a configured CN of "host" also matches a subject CN
            // of "api.host".
            if (StringUtils.isEmptyText(cnName) || !cnName.contains(certVerifyEntity.getSubjectDNCN())){
                return;
            }


            String serverCerPem = loadSslCertEntity().getServerPublicCertPem();
            if (StringUtils.isEmptyText(serverCerPem)) {
                return;
            }
            // This is the leaf's complete DER encoding in Base64, not its serial number;
            // Base64.DEFAULT inserts line breaks, which are stripped before comparing.
            String remoteCertSerialNumber = new String(Base64.encode(x509Certificate.getEncoded(), Base64.DEFAULT), "UTF-8");
            if (StringUtils.isEmptyText(remoteCertSerialNumber)) {
                return;
            }

            // Newlines are removed from both sides so PEM line wrapping does not matter; the PEM
            // header and footer lines are allowed since only containment is tested.
            if (!serverCerPem.replace("\n","").contains(remoteCertSerialNumber.replace("\n",""))) {
                Logger.e(TAG, "checkServerTrusted  : cert public verify failed");
                throw new CertificateException("cert public verify failed");
            }
            Logger.i(TAG, "checkServerTrusted  " +
                    " serverCerPem : " +
                    "Success!!!!");

        } catch (Exception e) {
            Logger.e(TAG, "checkServerTrusted Err : " + e.getMessage());
            // Every failure inside the try, including the mismatch thrown above, leaves as a new
            // CertificateException carrying only the message.
            throw new CertificateException(e.getMessage());
        }
    }
}
