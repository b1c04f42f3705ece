// Stand-in for the Baijiayun live SDK's muted user of a room's forbid list.
package com.baijiayun.livecore.models;

public class LPForbidUserModel {
}
