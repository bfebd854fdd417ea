/*
 * Checks at start-up that the running app carries an expected label and signing-certificate
 * fingerprint, and turns the resulting code into a message for a callback. verifySignature
 * compares the label first, then the MD5 or SHA1 fingerprint of the first signature, formatted by
 * bytesToHex. isSuccess, getErrorMessage and notifyResult interpret the returned code, and
 * exitAfterDelay can end the process after a pause.
 */
package com.rensarix.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.rensarix.baselibrary.Logger;
import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 启动时验证
 */
@Instrumented
public class StartUpVerify {

    /*日志标记*/
    public final static String TAG = "StartUpVerify";

    /*验证成功*/
    public final static int SUCCESS = 0;

    /*应用名称校验失败*/
    public final static int ERROR_APP_NAME = -1;

    /*应用签名校验失败（MD5）*/
    public final static int ERROR_SIGNATURE_MD5 = -2;

    /*应用签名校验失败（SHA1）*/
    public final static int ERROR_SIGNATURE_SHA1 = -3;

    /**
     * Sleeps on a new thread and then ends the whole process with exit status 0, while the
     * caller's thread returns at once. An interrupt during the sleep is swallowed, and the exit is
     * then skipped.
     */
    public static void exitAfterDelay(int delayMillis) {
        AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delayMillis);
                    System.exit(SUCCESS);
                } catch (Exception e) {
                }
            }
        }));
    }

    /**
     * 获取错误日志
     *
     * @param verifyResult 验证结果
     * @return
     */
    public static String getErrorMessage(final int verifyResult) {
        // SUCCESS and any unknown code fall through to an empty message.
        switch (verifyResult) {
          case ERROR_APP_NAME:return "应用名称校验失败";
        case ERROR_SIGNATURE_MD5:return "应用签名校验失败(MD5)";
        case ERROR_SIGNATURE_SHA1:return "应用签名校验失败(SHA1)";
        }
        return "";
    }

    /**
     * 校验应用签名信息
     * @param context
     * @param md5
     * @param sha1
     * @param appName
     * @return
     */
    public static int verifySignature(final Context context, String md5, String sha1, String appName)  {
        // Any failure while reading the label or package info is logged and the method still
        // returns SUCCESS, so only a definite mismatch reports an error.
        try {
            String name = "" + context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).loadLabel(context.getPackageManager());
            // An empty or null expected name skips the label check; otherwise the label must match
            // exactly.
            if (!StringUtils.isEmptyText(appName) && !appName.equals(name)) {
                return ERROR_APP_NAME;
            }
            try {
                // 只校验第一个签名
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Missing package info, no signatures or a null first signature all count as
                // success.
                if (pi == null) {
                    return SUCCESS;
                }

                Signature[] signatures = pi.signatures;
                if (signatures == null || signatures.length <= 0) {
                    return SUCCESS;
                }
                Signature sig = signatures[0];
                if (sig == null) {
                    return SUCCESS;
                }
                // Only one fingerprint is compared: MD5 when it is given, otherwise SHA1, and with
                // both empty the signature is not checked. Expected values must match the
                // uppercase, colon-separated form from bytesToHex exactly, since equals is
                // case-sensitive.
                if (!StringUtils.isEmptyText(md5)) {
                    // If MD5 is unavailable, getSignatureMd5 returns null, which never equals the
                    // expected text, so the result is ERROR_SIGNATURE_MD5.
                    String appSignMd5 = getSignatureMd5(sig.toByteArray());
                    if (!md5.equals(appSignMd5)) {
                        return ERROR_SIGNATURE_MD5;
                    }
                }  else if (!StringUtils.isEmptyText(sha1)) {
                    // A null from getSignatureSha1 likewise gives ERROR_SIGNATURE_SHA1.
                    String appSignSHA1 = getSignatureSha1(sig.toByteArray());
                    if (!sha1.equals(appSignSHA1)) {
                        return ERROR_SIGNATURE_SHA1;
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "onCreate  : " + e.getMessage());
            }
        } catch (Exception e) {
            Logger.e(TAG, "SignatureVerCheck  : " + e.getMessage());
        }
        return SUCCESS;
    }

    /**
     * 验证结果返回是否成功
     *
     * @param verifyResult 验证结果
     * @return true表示成功，false表示失败
     */
    public static boolean isSuccess(final int verifyResult) {
        return verifyResult == SUCCESS;
    }

    /**
     * 字节转换成十六进制，签名算法时有用
     *
     * @param bytes
     * @return
     */
    private static String bytesToHex(byte[] bytes) {
        // Writes each byte as two uppercase hex digits with colons between them and none at the
        // end, so bytes 0x0A, 0xFF become "0A:FF". The 0xFF mask turns negative bytes into values
        // from 0 to 255 before formatting.
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & bytes[i]).toUpperCase());
            } else {
                sb.append(Integer.toHexString(0xFF & bytes[i]).toUpperCase());
            }
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Returns the MD5 of the raw signature bytes in bytesToHex form. Empty input gives an empty
     * string, and a missing algorithm gives null.
     */
    private static String getSignatureMd5(byte[] signatureBytes) {
        if (signatureBytes == null || signatureBytes.length <= 0) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(signatureBytes);
            byte[] digestBytes = md.digest();
            return bytesToHex(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.e(TAG, "getSignatureMD5  : " + e.getMessage());
        }
        return null;
    }

    /**
     * @param signatureBytes
     * @return
     */
    private static String getSignatureSha1(byte[] signatureBytes) {
        // Unlike the MD5 path, this first parses the bytes as an X.509 certificate and takes the
        // SHA1 over its encoded form. A failure at any step ends in null, because a missing
        // factory or certificate leads to an exception that the outer handler catches.
        if (signatureBytes == null || signatureBytes.length <= 0) {
            return "";
        }
        try {
            InputStream input = new ByteArrayInputStream(signatureBytes);
            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance("X509");
            } catch (CertificateException e) {
                e.printStackTrace();
                Logger.e(TAG, "getSignatureSHA1 CertificateFactory  : " + e.getMessage());
            }
            X509Certificate x509Cert = null;
            try {
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
                Logger.e(TAG, "getSignatureSHA1 X509Certificate  : " + e.getMessage());
            }
            String hexString = null;
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                byte[] digestBytes = md.digest(x509Cert.getEncoded());
                hexString = bytesToHex(digestBytes);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Logger.e(TAG, "getSignatureSHA1 MessageDigest  : " + e.getMessage());
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
                Logger.e(TAG, "getSignatureSHA1 MessageDigest  : " + e.getMessage());
            }
            return hexString;
        } catch (Exception e) {
            Logger.e(TAG, "getSignatureSHA1  : " + e.getMessage());
        }
        return null;
    }

    public interface OnStartUpVerifyCallBack {
        public void onResult(int reason,String msg);
    }


    /**
     * 返回参数验证结果
     * @param cb
     */
    public static void notifyResult(int verifyResult,OnStartUpVerifyCallBack cb){
        // With no callback nothing happens; otherwise the callback receives the code and the text
        // from getErrorMessage.
        if (cb != null){
            cb.onResult(verifyResult, getErrorMessage(verifyResult));
        }
    }



}
