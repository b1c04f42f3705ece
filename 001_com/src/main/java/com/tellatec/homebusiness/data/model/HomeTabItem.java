/*
 * One top tab's page id and display name; a plain holder, not a BaseModel.
 */
package com.tellatec.homebusiness.data.model;

public class HomeTabItem {
    public String page_id;
    public String name;
}
