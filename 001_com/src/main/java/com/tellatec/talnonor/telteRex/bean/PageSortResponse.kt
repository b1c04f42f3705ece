/*
 * BaseModel response whose type argument is a list of PageSortItem entries.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class PageSortResponse : BaseModel<List<PageSortItem>>()
