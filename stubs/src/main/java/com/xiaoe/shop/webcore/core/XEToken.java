/*
 * Stand-in for the XiaoE-tech shop web SDK (not served): the shop's login token that the app hands
 * to the web page (XiaoEWeb.sync).
 */
package com.xiaoe.shop.webcore.core;

public class XEToken {
    private final String tokenKey;
    private final String tokenValue;

    public XEToken(String tokenKey, String tokenValue) {
        this.tokenKey = tokenKey;
        this.tokenValue = tokenValue;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }
}
