/*
 * Holds one directory entry of a video album as parsed by fastjson: name, duration, resource type,
 * cloud file and app IDs, two video URLs, study progress, a watermark, and a cipher flag with its
 * sign.
 */
package com.tellatec.albumbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Extends BaseModel typed to itself, like the other response models here.
 */
public class VideoAlbumDetailResponse extends BaseModel<VideoAlbumDetailResponse> {
    /**
     * id
     */
    @JSONField(name = "id")
    public String id;
    /**
     * 目录名称
     */
    @JSONField(name = "name")
    public String name;
    /**
     * 时长
     */
    @JSONField(name = "duration")
    public int duration;

    /**
     * 课件id
     */
    @JSONField(name = "cloud_file_id")
    public String cloud_file_id;

    /**
     * 课件类型 1 视频 10 文件 11 图片
     */
    @JSONField(name = "resource_type")
    public int resourceType;

    /**
     * Kept as text, like the cloud file ID above; this class only stores it.
     */
    @JSONField(name = "cloud_app_id")
    public String cloud_app_id;

    //视频地址
    @JSONField(name = "cloud_video_url")
    public String videoUrl;

    /**
     * Bound to the vido_file_url key, a separate source from videoUrl, which reads
     * cloud_video_url.
     */
    @JSONField(name = "vido_file_url")
    public String videoFileUrl;

    /**
     * 学习状态 0 进行中 1 已完成
     */
    @JSONField(name = "study_status")
    public int studyStatus;

    //学习时长
    @JSONField(name = "study_duration")
    public int studyDuration;

    //水印
    @JSONField(name = "watermark")
    public String watermark;

    //是否有加密字段
    @JSONField(name = "cipher_exists")
    public int cipherExists;

    //加密字段
    @JSONField(name = "cipher_sign")
    public String cipherSign;
}
