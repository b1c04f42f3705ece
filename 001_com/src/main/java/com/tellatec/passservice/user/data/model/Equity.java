/*
 * Plain holder for a user's level and privileges; every value is a String except the list of
 * privilege codes.
 */
package com.tellatec.passservice.user.data.model;

import java.util.List;

/**
 * 用户级别
 */
public class Equity {
    public String level; // 用户当前等级
    public String levelIconType;
    public String levelIcon; // 等级icon
    public String growthValue; // 成长值

    public List<Integer> userPrivilegeCode;
    public String validity; // 有效期
    public String startData;
    public String endDate;

}
