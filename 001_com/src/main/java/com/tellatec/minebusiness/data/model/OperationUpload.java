/*
 * Response model with no fields of its own; it carries only what BaseModel provides.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class OperationUpload extends BaseModel<OperationUpload> {
}
