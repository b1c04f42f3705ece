/*
 * Message counts, read from JSON keys matching the field names.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class HomeMessageResponse extends BaseModel<HomeMessageResponse> {
    public int read_total;
    public int unread_total;
    public int total;
}
