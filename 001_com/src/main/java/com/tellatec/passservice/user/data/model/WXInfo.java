/*
 * A plain holder of two public strings, head_url and nick_name.
 */
package com.tellatec.passservice.user.data.model;

/**
 * 绑定的微信信息
 */
public class WXInfo {
    public String head_url;
    public String nick_name;
}
