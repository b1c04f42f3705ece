/*
 * Holds one integer messageType field, which is zero until it is set.
 */
package com.tellatec.banxue.jiguang;

class PushMessageBean {
    public int messageType;
}
