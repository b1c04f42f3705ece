/*
 * Plain holder for an integer type with a title and content text.
 */
package com.tellatec.cardinflate.data.model;

public class HomeContentItem {
    public int type;
    public String title;
    public String content;
}
