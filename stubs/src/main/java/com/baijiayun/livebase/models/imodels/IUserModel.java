// Stand-in for the Baijiayun live SDK's room user: its type.
package com.baijiayun.livebase.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

public interface IUserModel {
    LPConstants.LPUserType getType();
}
