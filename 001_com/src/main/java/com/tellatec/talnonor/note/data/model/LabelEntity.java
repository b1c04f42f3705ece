/*
 * Plain data holder: one label's text, kept in a public field.
 */
package com.tellatec.talnonor.note.data.model;

/**
 * 笔记标签：点击后把内容追加到笔记正文
 */
public class LabelEntity {
    public String content;
}
