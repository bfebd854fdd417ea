/*
 * Base for extra server certificate checks: verifyServerCert here adds no check, and subclasses
 * such as SSLCertVerify override it and throw CertificateException to reject a chain.
 * logCertificates is a static debug helper that writes a single log entry describing every
 * certificate in a chain.
 */
package com.rensarix.baselibrary.http.okHttp.sslCertVerify;

import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.Base;

import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

public class SSLCertVerifyHelper extends Base {
    /**
     * Shared log tag, also used by subclasses.
     */
    protected static final String TAG = "SSLCertVerifyHelper";

    /**
     * 证书校验
     *
     * @throws CertificateException 校验失败
     */
    public void verifyServerCert(X509Certificate[] x509Certificates, String authType) throws CertificateException {
    }

    /**
     * 打印证书信息
     */
    public static void logCertificates(X509Certificate[] x509Certificates, String authType) {
        // All certificates are gathered into one string so the whole chain appears in a single log
        // call.
        String cert = "\n\n authType : " + authType;
        for (X509Certificate cer : x509Certificates) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                cert += "\n\n证书版本:" + String.valueOf(cer.getVersion());                        //版本
                // Serial shown in hexadecimal, so serial 255 prints as "ff".
                cert += "\n证书序列号:" + cer.getSerialNumber().toString(16);                        //序列号
                cert += "\n证书生效日期:" + dateFormat.format(cer.getNotBefore());                   //生效日期
                cert += "\n证书失效日期:" + dateFormat.format(cer.getNotAfter());                    //失效日期
                cert += "\n证书拥有者:" + cer.getSubjectDN().getName();                              //拥有者
                cert += "\n证书颁发者:" + cer.getIssuerDN().getName();                               //颁发者
                cert += "\n证书签名算法:" + cer.getSigAlgName();                                     //签名算法
                // Signum 1 keeps the number positive so the hex is the raw key bytes; leading zero
                // bytes are dropped, so bytes 00 30 print as "30".
                cert += "\n公钥:" + new BigInteger(1,cer.getPublicKey().getEncoded()).toString(16);  //公钥
                cert += "\nPem :" + new String(Base64.encode(x509Certificates[0].getEncoded(), Base64.DEFAULT), "UTF-8");//第一个证书的Pem

            } catch (Exception e) {
                // An exception replaces the text built so far with its message, and later
                // certificates append to that.
                cert = e.getMessage();
            }
        }
        Logger.i(TAG, "checkServerTrusted  : " + cert);
    }

}
