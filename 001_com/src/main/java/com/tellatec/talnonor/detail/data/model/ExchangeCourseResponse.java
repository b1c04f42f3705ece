package com.tellatec.talnonor.detail.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Envelope of an exchange-card course unlock; only its code matters.
 */
public class ExchangeCourseResponse extends BaseModel<ExchangeCourseResponse> {
}
