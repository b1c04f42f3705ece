/*
 * Copies the roomId, subclassId and studentId extras from the target activity's intent into its
 * matching fields. When the intent has no extras, or a key is absent, each field keeps its current
 * value.
 */
package com.tellatec.live.replay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BJYReplayVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException for any other target type.
        target as BJYReplayVideoActivity
        target.bjyLiveId = if (null == target.intent.extras) target.bjyLiveId else target.intent.extras!!.getString("roomId", target.bjyLiveId)
        target.subclassId = if (null == target.intent.extras) target.subclassId else target.intent.extras!!.getString("subclassId", target.subclassId)
        target.studentId = if (null == target.intent.extras) target.studentId else target.intent.extras!!.getString("studentId", target.studentId)
    }
}
