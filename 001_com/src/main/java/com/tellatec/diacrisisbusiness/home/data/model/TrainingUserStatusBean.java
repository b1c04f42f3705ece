/*
 * Pairs the server's status, router and desc with display fields for a button, a title, an AI
 * entry and a pop-up flag.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class TrainingUserStatusBean extends BaseModel<TrainingUserStatusBean> {
    @JSONField(name = "status")
    public int status;

    @JSONField(name = "router")
    public String router;

    @JSONField(name = "desc")
    public String desc;

    /**
     * These fields carry no JSONField name, unlike status, router and desc above.
     */
    public boolean isButtonShow;

    public String title;

    public String btnText;

    public String jumpRouter;

    public String aiRouter;
    public String aiButtonPic;

    public boolean isPopUp;

    /**
     * Prints status, router, desc, isButtonShow, aiRouter and aiButtonPic, and leaves out title,
     * btnText, jumpRouter and isPopUp.
     */
    @Override
    public String toString() {
        return "TrainingUserStatusBean{" +
            "status=" + status +
            ", router='" + router + '\'' +
            ", desc='" + desc + '\'' +
            ", isButtonShow=" + isButtonShow +
            ", aiRouter='" + aiRouter + '\'' +
            ", aiButtonPic='" + aiButtonPic + '\'' +
            '}';
    }
}
