package com.tellatec.reddotinterface.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * The answer of `users/userBadges/read`; only its arrival is used.
 */
class ReportRedDotResponse : BaseModel<ReportRedDotResponse>()
