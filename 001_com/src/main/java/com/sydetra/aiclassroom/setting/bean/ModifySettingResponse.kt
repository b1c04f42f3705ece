package com.sydetra.aiclassroom.setting.bean

import androidx.annotation.Keep

/**
 * The answer to /config/user/set. The app reads no field of it: a non-null answer means the
 * change was saved.
 */
@Keep
class ModifySettingResponse
