package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;

import java.util.Map;

/** Stand-in for the SOE evaluation settings: account, request parameters, VAD and the PCM source. */
public class TAIConfig {

    private final Builder b;

    private TAIConfig(Builder b) { this.b = b; }

    public Map<String, Object> getApiParams() { return b.apiParams; }

    public TAIPcmDataSource getDataSource() { return b.dataSource; }

    public static class Builder {
        private int appId;
        private String secretId;
        private String secretKey;
        private String token;
        private Map<String, Object> apiParams;
        private long vadInterval;
        private boolean enableVAD;
        private TAIPcmDataSource dataSource;

        public Builder appID(int appId) { this.appId = appId; return this; }

        public Builder secretID(String secretId) { this.secretId = secretId; return this; }

        public Builder secretKey(String secretKey) { this.secretKey = secretKey; return this; }

        public Builder token(String token) { this.token = token; return this; }

        public Builder apiParams(Map<String, Object> apiParams) { this.apiParams = apiParams; return this; }

        public Builder vadInterval(long vadInterval) { this.vadInterval = vadInterval; return this; }

        public Builder enableVAD(boolean enableVAD) { this.enableVAD = enableVAD; return this; }

        public Builder dataSource(TAIPcmDataSource dataSource) { this.dataSource = dataSource; return this; }

        /**
         * The account, token and VAD settings are stored but nothing here reads them, whereas the
         * real SDK uses them to sign requests and detect silence.
         */
        public TAIConfig build() { return new TAIConfig(this); }
    }
}
