/*
 * Mutable holder that pairs a nickname and an avatar URL with a timestamp. toString prints all
 * three fields and wraps both strings in single quotes, so a null string shows as 'null'.
 */
package com.sydetra.aiclassroom.live.im.bean;

public class ImUserInfo {
    public String nickname;
    public String avatarUrl;
    public long timestamp;

    public ImUserInfo(String nickname, String avatarUrl, long timestamp) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.timestamp = timestamp;
    }


    @Override
    public String toString() {
        return "ImUserInfo{" +
                "nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
