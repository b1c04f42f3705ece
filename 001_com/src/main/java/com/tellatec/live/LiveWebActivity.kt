/*
 * Registers CommonWebActivity, unchanged, under the ARouter path "/enter/liveCourseDetail".
 */
package com.tellatec.live

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.CommonWebActivity

@Route(path = "/enter/liveCourseDetail")
class LiveWebActivity : CommonWebActivity() {
}
