/*
 * One step of the playback log; FlowPathSaveInfo.append turns it into JSON with Gson.
 */
package com.component.videoplayer.player.tx.bean;

/**
 * 数据流转 保存 bean  详细
 */
public class FlowPathSaveInfoBean {
    public String desc ;
    public String content ;

    public FlowPathSaveInfoBean(String desc, String content) {
        this.desc = desc;
        this.content = content;
    }

    @Override
    public String toString() {
        return "{" +
                "desc:" + desc  +
                ",content:" + content +
                '}';
    }
}
