/*
 * Plain holder of four public string token fields and an int expires value.
 */
package com.tellatec.homebusiness.data.model;

public class XiaoeTokenBean {
    public String token_key;
    public String user_id;
    public String sdk_user_id;
    public String token_value;
    public int expires;
}
