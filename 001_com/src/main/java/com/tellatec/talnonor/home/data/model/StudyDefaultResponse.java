/*
 * Response wrapper extending BaseModel; content holds the list of default study items.
 */
package com.tellatec.talnonor.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class StudyDefaultResponse extends BaseModel<StudyDefaultResponse> {
    public List<StudyDefaultContentItem> content;
}
