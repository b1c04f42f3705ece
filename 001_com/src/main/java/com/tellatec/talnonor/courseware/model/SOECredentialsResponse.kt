/*
 * Typed response for the credentials request, with a BaseModel payload of SOECredentialsData.
 */
package com.tellatec.talnonor.courseware.model

import com.tellatec.archservice.data.ov.BaseModel

class SOECredentialsResponse : BaseModel<SOECredentialsData>()
