/*
 * Nests an upload target (bucket, key, region and file_id) with temporary credentials under
 * temp_key. Field names are snake_case and carry no annotations, so any name-based mapping uses
 * them as written.
 */
package com.tellatec.upload.model;

public class AudioUploadParamEntity {

    public String bucket;
    public String file_id;
    public String key;
    public TempKeyDTO temp_key;
    public String region;

    public static class TempKeyDTO {

        public long expiredTime;
        public long createTime;
        public CredentialsDTO credentials;

        public static class CredentialsDTO {

            public String token;
            public String tmpSecretId;
            public String tmpSecretKey;
        }
    }
}
