/*
 * Plain holder for one upload's target region and bucket, its state, the resulting ids and a
 * numeric progress.
 */
package com.tellatec.upload.data.model;

public class UploadStateRes {
    public String region;
    public String bucket;
    public String type;
    public String state;
    public String fileId;// 上传后的fileId
    public String uploadId;// 分片上传uploadId
    public double progress;// 进度
    public String filePath;
}
