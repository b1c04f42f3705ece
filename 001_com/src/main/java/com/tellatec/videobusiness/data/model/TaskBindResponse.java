/*
 * Declares nothing of its own; only what BaseModel supplies applies.
 */
package com.tellatec.videobusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class TaskBindResponse extends BaseModel<TaskBindResponse> {

}
