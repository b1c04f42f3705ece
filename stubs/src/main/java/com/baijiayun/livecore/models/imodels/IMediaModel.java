// Stand-in for the Baijiayun live SDK's media of a speaking user: the user it belongs to.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

public interface IMediaModel {
    IUserModel getUser();
}
