package com.tellatec.diacrisisbusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

// 体验训练response
public class TrainingExperienceResponse extends BaseModel<TrainingExperienceBean> {

}
