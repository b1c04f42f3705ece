/*
 * Carries a list of MessageBean entries and a nested PagingBean with an int total; both references
 * stay null until assigned.
 */
package com.tellatec.homebusiness.message.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class MessageInfoResponse extends BaseModel<MessageInfoResponse> {
    public List<MessageBean> list;
    public PagingBean paging;
    public static class PagingBean {
        public int total;
    }
}
