/*
 * Model with one nullable screenCastType string, built on BaseModel typed with itself.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

class ScreenCaseTypeBean : BaseModel<ScreenCaseTypeBean>(){
    var screenCastType: String? = null
}
