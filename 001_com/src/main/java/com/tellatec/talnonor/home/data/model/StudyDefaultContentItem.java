/*
 * One default study entry: an int type code with title and content text.
 */
package com.tellatec.talnonor.home.data.model;

public class StudyDefaultContentItem {
    public int type;
    public String title;
    public String content;
}
