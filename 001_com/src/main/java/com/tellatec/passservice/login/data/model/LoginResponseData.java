/*
 * Holds the login token as one public, nullable string.
 */
package com.tellatec.passservice.login.data.model;

/**
 * 登录令牌
 */
public class LoginResponseData {
    public String token;
}
