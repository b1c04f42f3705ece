/*
 * One uploaded file's entry in UploadFileResponse.listBeans, shaped like the sample in the block
 * comment below. Every field, duration included, is a String, and there is also a url key that the
 * sample lacks.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadFileRespListBean {

    /*
    {
      "duration": 1,
      "origin_name": "tmp_e51e7670b72426c2cc95f3737859650d.mp3",
      "file_id": "202563384233316f75647001974743657",
      "res": "177768925756792edb4bbe93afa8a6771343301a3a85",
      "audio_resource_id": "1400"
    }
     */

    @JSONField(name = "duration")
    public String duration;

    @JSONField(name = "origin_name")
    public String originName;

    @JSONField(name = "file_id")
    public String fileId;

    @JSONField(name = "res")
    public String res;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "audio_resource_id")
    public String audioResourceId;

}
