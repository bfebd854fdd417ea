/*
 * Holds the fields of a signed OSS form upload: the host to post to, the key prefix, the policy
 * and its signature, and the access id. There are no setters, so the values only come from
 * whatever fills the fields.
 */
package com.rensarix.fino.base.image_support.imghandle.Bean;

import java.io.Serializable;

/** Signed OSS form-upload policy from file:sign: post to host, keys under dir. */
public class OSSBean implements Serializable {
    private String host;
    private String dir;
    private String policy;
    private String access_id;
    private String signature;

    public String getHost() {
        return host;
    }

    public String getDir() {
        return dir;
    }

    public String getPolicy() {
        return policy;
    }

    public String getAccess_id() {
        return access_id;
    }

    public String getSignature() {
        return signature;
    }
}
