/*
 * Response type whose BaseModel payload is a list of per-platform study card data.
 */
package com.tellatec.talnonor.home.data.model

import com.tellatec.archservice.data.ov.BaseModel

class StudyCardResponse : BaseModel<List<StudyCardListData>>()
