/*
 * Holds whether an AI button shows, plus its picture and route strings.
 */
package com.tellatec.talnonor.home.data.model;

public class AIButtonInfo {
    /**
     *   "is_button_show": true,
     *      "ai_button_pic": "",
     *      "ai_router": ""
     */
    public boolean isButtonShow;
    public String aiButtonPic;
    public String aiRouter;
}
