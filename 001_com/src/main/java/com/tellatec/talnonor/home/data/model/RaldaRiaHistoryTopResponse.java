package com.tellatec.talnonor.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Response envelope of the latest-studied ranking request.
 */
public class RaldaRiaHistoryTopResponse extends BaseModel<RaldaRiaHistoryTopResponse> {
}
