package com.tellatec.videobusiness.aiu.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean;

/**
 * AI消息返回实体类
 */
public class AiMsgResponse extends BaseModel<AiMsgListBean> {

}
