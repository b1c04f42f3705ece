/*
 * Plain mutable holder for one message: ids, type codes, read status, text, picture, timestamps
 * and route details. With no methods, unset ints read 0 and Strings null.
 */
package com.tellatec.homebusiness.message.data.model;

public class MessageBean {

    public int id;
    public int user_id;
    public int type;
    public int message_type;
    public int message_id;
    public int read_status;
    public String created_at;
    public String title;
    public String read_at;
    public String sub_title;
    public String time;
    public String message_content;
    public String message_pic ;
    public int route_type;
    public String route_url;
    public String route_title;

}
