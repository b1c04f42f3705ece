// Stand-in for the Baijiayun live SDK's room user: its id, number, name, type and group.
package com.baijiayun.livebase.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    LPConstants.LPUserType getType();

    /** The group the user sits in; 0 for the whole room. */
    int getGroup();
}
