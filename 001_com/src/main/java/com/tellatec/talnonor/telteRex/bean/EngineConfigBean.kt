/*
 * Carries an md5 string, a script URL and a local path as mutable fields.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class EngineConfigBean : BaseModel<EngineConfigBean>() {
    var md5: String = ""
    var jscript_url: String = ""
     var localPath: String  = ""
}
