package com.rensarix.baselibrary.base.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers: values kept in preferences (AESencrypt/AESdecrypt) and coordinates sent to the
 * server (esaCBCEncrypt). Results are Base64 text.
 */
public class AESEncryption {
    /** Used when the caller passes no key (16 bytes: AES-128). */
    private static final String DEFAULT_KEY = "fino.base.sp.key";
    private static final String DEFAULT_IV = "fino.base.sp.iv0";

    private static SecretKeySpec keySpec(String key) {
        byte[] raw = new byte[16];
        byte[] given = (key == null ? DEFAULT_KEY : key).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, raw, 0, Math.min(given.length, raw.length));
        return new SecretKeySpec(raw, "AES");
    }

    private static IvParameterSpec iv() {
        return new IvParameterSpec(DEFAULT_IV.getBytes(StandardCharsets.UTF_8));
    }

    public static String AESencrypt(String value, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), iv());
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String AESdecrypt(String value, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), iv());
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** AES-CBC with the built-in key; null or failure gives "". */
    public static String esaCBCEncrypt(String value) {
        try {
            return value == null ? "" : AESencrypt(value, null);
        } catch (Exception e) {
            return "";
        }
    }
}
