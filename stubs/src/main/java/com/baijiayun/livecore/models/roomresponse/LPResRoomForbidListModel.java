// Stand-in for the Baijiayun live SDK's forbid-list answer of the room server: its users.
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPForbidUserModel;

import java.util.List;

public class LPResRoomForbidListModel {
    private final List<LPForbidUserModel> userList;

    public LPResRoomForbidListModel(List<LPForbidUserModel> userList) {
        this.userList = userList;
    }

    public List<LPForbidUserModel> getUserList() {
        return userList;
    }
}
