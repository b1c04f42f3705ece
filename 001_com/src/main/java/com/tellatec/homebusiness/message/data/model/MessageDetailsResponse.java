/*
 * Holds message details: a time string that starts as "0" instead of null, and a list of
 * HomeContentItem entries that stays null until assigned.
 */
package com.tellatec.homebusiness.message.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.cardinflate.data.model.HomeContentItem;

import java.util.List;

public class MessageDetailsResponse extends BaseModel<MessageDetailsResponse> {
    public String time = "0";
    public List<HomeContentItem> content;
}
