/*
 * Plain holder of a chat user's avatar, name, province, sender type and platform.
 */
package com.sydetra.aiclassroom.live.im.bean;

public class ExtUserInfoBean {


    /**
     * 头像
     */
    public String userAvatar;

    /**
     * 用户昵称
     */
    public String userName;

    public String userProvince;

    public int userSenderType;

    public int platform;
}
