package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel
import java.io.Serializable

/**
 * 提交反馈响应
 */
class FeedbackSubmitResponse : BaseModel<Any>(), Serializable
