/*
 * Mutable holder with public fields; id and url stay null until assigned.
 */
package com.tellatec.talnonor.note.data.model;

/**
 * 笔记图片：上传后的文件id与地址（提交时以id列出），及其在图片格子中的类型
 */
public class NoteImgModel {
    public String id;

    public String url;

    public NoteImgEnum type;
}
