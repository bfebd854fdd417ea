// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push.noonesdk), which Maven Central does
// not serve: the application and keys the push service starts with.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {

    final Application application;
    final String appKey;
    final String appSecret;

    PushInitConfig(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
        appSecret = builder.appSecret;
    }

    public static class Builder {
        private Application application;
        private String appKey;
        private String appSecret;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig(this);
        }
    }
}
