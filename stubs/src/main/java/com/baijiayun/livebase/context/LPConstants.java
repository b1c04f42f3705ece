// Stand-in for the Baijiayun live SDK's constants (its live room is not in the tree): the user
// types and the room layout mode that the live-room view model's filters compare with, and the states of a
// screen share.
package com.baijiayun.livebase.context;

public class LPConstants {
    public enum LPUserType {Teacher, Assistant, Student}

    public enum RoomLayoutMode {GALLERY}

    public enum LPScreenShareState {START, STOP, ERROR}
}
