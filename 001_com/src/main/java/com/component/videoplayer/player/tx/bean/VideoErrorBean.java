/*
 * JSON body of one error line; FlowPathSaveInfo.getError fills it, turning its int code into this
 * string field.
 */
package com.component.videoplayer.player.tx.bean;

/**
 * 错误码json 体
 */
public class VideoErrorBean {

    public String code ;
    public String desc ;
    public String content ;

    public VideoErrorBean(String code, String desc, String content) {
        this.code = code;
        this.desc = desc;
        this.content = content;
    }


    @Override
    public String toString() {
        return "{" +
                "code:" + code  +
                ",desc:" + desc +
                ",content:" + content +
                '}';
    }
}
