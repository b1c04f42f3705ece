// Stand-in for the Baijiayun live SDK's room user (the SDK is absent): the user as the room lists it, handed
// to the room through its entry.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;

import java.io.Serializable;

public class LPUserModel implements IUserModel, Serializable {
    private final String userId;
    private final String number;
    private final String name;
    private final LPConstants.LPUserType type;
    private final int group;

    public LPUserModel(String userId, String number, String name, LPConstants.LPUserType type, int group) {
        this.userId = userId;
        this.number = number;
        this.name = name;
        this.type = type;
        this.group = group;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public int getGroup() {
        return group;
    }
}
