/*
 * Wraps the default interaction video, which fastjson reads from the default_video key.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField

class ShadowingInteractionConfig {

    @JSONField(name = "default_video") var defaultVideo: InteractionVideo? = null
}
