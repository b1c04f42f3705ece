/*
 * Carries a push message's numeric user message id and integer type.
 */
package com.tellatec.banxue.model;

public class PushMessageBean {

    public int user_message_id;
    public int type;

}
