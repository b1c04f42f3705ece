package com.tellatec.homebusiness.secondarylist.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.cardinflate.data.model.HomeCardEntity;

import java.util.List;

/**
 * One page of a card group's "more" list (assembly/list): its cards, and whether another page
 * follows (page.hasMore 1).
 */
public class ListResponse extends BaseModel<ListResponse> {
    public List<HomeCardEntity> secondaryList;
    public PageBean page;

    public static class PageBean {
        public int hasMore;
    }
}
