/*
 * Mutable holder with public fields for upload target details (bucket, region, file id, key) and
 * nested temporary credentials; it has no logic, so any validation happens in its callers.
 */
package com.tellatec.videobusiness.audio.data.model;

public class AudioUploadParamEntity {

    public TempKeyDTO temp_key;
    public String bucket;
    public String region;
    public String file_id;
    public String key;
    /**
     * Static nested, so instances can be created without an enclosing AudioUploadParamEntity.
     */
    public static class TempKeyDTO {

        public String expiration;
        public CredentialsDTO credentials;
        public int expiredTime;
        public String requestId;
        public int createTime;
        public static class CredentialsDTO {

            public String tmpSecretId;
            public String tmpSecretKey;
            public String token;
        }
    }
}
