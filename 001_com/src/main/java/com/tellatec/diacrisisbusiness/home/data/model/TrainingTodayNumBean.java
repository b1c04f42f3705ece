/*
 * Holds today's training counters, the start button text and route, and an optional nested user
 * equity block, all read from JSON by fastjson.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TrainingTodayNumBean {

    /**
     * The Integer fields stay null when their key is absent, while the primitive remainCount and
     * showRemainCount fall back to 0 and false.
     */
    @JSONField(name = "train_status")
    public Integer trainStatus;

    @JSONField(name = "train_range_txt")
    public String trainRangeTxt;

    @JSONField(name = "train_count")
    public Integer trainCount;

    @JSONField(name = "train_number")
    public Integer trainNumber;

    @JSONField(name = "wait_train_number")
    public Integer waitTrainNumber;

    @JSONField(name = "remain_count")
    public int remainCount;

    @JSONField(name = "show_remain_count")
    public boolean showRemainCount;

    @JSONField(name = "start_button")
    public String startButton;

    @JSONField(name = "start_button_route")
    public String startButtonRoute;

    @JSONField(name = "start_button_click")
    public Integer startButtonClick;

    @JSONField(name = "user_equity")
    public UserEquityBean userEquity;

    /**
     * Nested equity text with upgrade and know-us routes, each paired with a description string.
     */
    public static class UserEquityBean {
        @JSONField(name = "equity_desc")
        public String equityDesc;

        @JSONField(name = "upgrade_route")
        public String upgradeRoute;

        @JSONField(name = "upgrade_route_desc")
        public String upgradeRouteDesc;

        @JSONField(name = "know_us_route")
        public String knowUsRoute;

        @JSONField(name = "know_us_route_desc")
        public String knowUsRouteDesc;
    }
}
