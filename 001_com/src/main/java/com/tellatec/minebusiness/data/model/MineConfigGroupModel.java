/*
 * Groups a list of config entries under one title, with a right-side title and a router string. It
 * has only plain getters and setters, so any field may be null if never set.
 */
package com.tellatec.minebusiness.data.model;

import java.util.List;

public class MineConfigGroupModel {
    private List<MineConfigModel> list;
    private String title;
    private String rightTitle;
    private String router;

    public List<MineConfigModel> getList() {
        return list;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given list reference itself, so later changes made by the caller show through
     * getList.
     */
    public void setList(List<MineConfigModel> list) {
        this.list = list;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
