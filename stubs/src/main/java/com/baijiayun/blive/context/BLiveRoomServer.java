// Stand-in for the Baijiayun BLive SDK's room server connection (the vendor's signalling server
// can't be reached here): the three room events that BLiveImpl observes, pushed by whoever plays
// the server (a test, through connected()), and the role switch it is told of.
package com.baijiayun.blive.context;

import io.reactivex.subjects.PublishSubject;

public class BLiveRoomServer {
    private static BLiveRoomServer connected;

    public final PublishSubject<Object> subjectOfConflictLogin = PublishSubject.create();
    public final PublishSubject<Object> subjectOfReleaseRoom = PublishSubject.create();
    public final PublishSubject<Object> subjectOfKickOut = PublishSubject.create();
    private BLiveDef.BLiveRoleType role;

    public BLiveRoomServer() {
        connected = this;
    }

    /** The connection opened last. */
    public static BLiveRoomServer connected() {
        return connected;
    }

    public void switchRole(BLiveDef.BLiveRoleType role) {
        this.role = role;
    }
}
