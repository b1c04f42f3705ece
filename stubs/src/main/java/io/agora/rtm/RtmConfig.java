package io.agora.rtm;

/** Stand-in for the Agora RTM client's settings: app id, user id and log settings. */
public class RtmConfig {

    final String appId;
    final String userId;
    final RtmLogConfig logConfig;

    private RtmConfig(Builder b) {
        appId = b.appId;
        userId = b.userId;
        logConfig = b.logConfig;
    }

    public static class Builder {
        private final String appId;
        private final String userId;
        private RtmLogConfig logConfig;

        public Builder(String appId, String userId) {
            this.appId = appId;
            this.userId = userId;
        }

        public Builder logConfig(RtmLogConfig logConfig) {
            this.logConfig = logConfig;
            return this;
        }

        public RtmConfig build() { return new RtmConfig(this); }
    }
}
