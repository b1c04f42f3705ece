/*
 * Holds four boolean flags for one plan-calendar entry: selected, start mark, end mark, and plan
 * period (true) versus blank period (false).
 */
package com.tellatec.talnonor.home.data.model;

import java.io.Serializable;

public class CalendarPlanBean implements Serializable {
    public boolean isSelect;
    public boolean isStartTime;
    public boolean isEndTime;
    //true 计划期 false 空白期
    public boolean planType;
}
