package com.tellatec.talnonor.detail.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Unlock check of an exchange-card course: the prompt text, how many cards the user holds, the
 * link text under it and the card type to exchange with.
 */
public class CheckInfoResponse extends BaseModel<CheckInfoResponse> {
    public String content;
    public int cardNum;
    public String linkDes;
    public int cardType;
}
