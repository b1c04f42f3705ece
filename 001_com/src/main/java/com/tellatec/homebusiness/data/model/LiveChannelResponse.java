/*
 * Response model passing its own type to BaseModel and adding channel and encrypt_uid strings.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class LiveChannelResponse extends BaseModel<LiveChannelResponse> {
    public String channel;
    public String encrypt_uid;
}
