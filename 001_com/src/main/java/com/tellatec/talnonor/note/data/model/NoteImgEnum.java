/*
 * The two values of NoteImgModel.type: IMAGE or ADD.
 */
package com.tellatec.talnonor.note.data.model;

/**
 * 笔记图片格子的类型：已上传的图片，或末尾的添加按钮
 */
public enum NoteImgEnum {
    IMAGE,
    ADD
}
