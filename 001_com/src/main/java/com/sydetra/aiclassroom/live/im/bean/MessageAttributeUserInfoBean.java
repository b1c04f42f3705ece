/*
 * Public snake_case fields for a message sender's name, nickname, province, avatar, sender type
 * and platform.
 */
package com.sydetra.aiclassroom.live.im.bean;

public class MessageAttributeUserInfoBean {


    public String name;


    public String nick_name;


    public String province_name;


    public String avatar;


    public int sender_type;

    public int platform;
}
