/*
 * Response whose BaseModel payload is a list of TrainingBean entries.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class TrainingResponse extends BaseModel<List<TrainingBean>> {

}
