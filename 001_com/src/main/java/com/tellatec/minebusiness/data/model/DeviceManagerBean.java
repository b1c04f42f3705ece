/*
 * Public-field record for one device entry, read and written directly; the class has no logic,
 * checks or defaults beyond Java's own.
 */
package com.tellatec.minebusiness.data.model;

public class DeviceManagerBean {
    public int id;
    public int user_id;
    public String imei;
    public String device;
    public int source;
    public int state;
    public String created_at;
    public String updated_at;
    public int platform;
    public boolean current_device;
    public String last_login;
}
