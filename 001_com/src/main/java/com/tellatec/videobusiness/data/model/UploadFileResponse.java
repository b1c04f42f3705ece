/*
 * Upload result; its list key holds the UploadFileRespListBean entries.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class UploadFileResponse extends BaseModel<UploadFileResponse> {

    @JSONField(name = "list")
    public List<UploadFileRespListBean> listBeans;

}
