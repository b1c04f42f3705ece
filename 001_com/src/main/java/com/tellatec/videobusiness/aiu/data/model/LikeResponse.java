package com.tellatec.videobusiness.aiu.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 点击"喜欢"返回实体类
 */
public class LikeResponse extends BaseModel<Object> {

}
