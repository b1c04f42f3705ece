/*
 * Response whose BaseModel payload is one TrainingTodayNumBean object.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class TrainingTodayNumResponse extends BaseModel<TrainingTodayNumBean> {

}
