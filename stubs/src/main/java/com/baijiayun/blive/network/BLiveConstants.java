// Stand-in for the Baijiayun BLive SDK's constants: the room server's host for a deploy type. The
// vendor's servers can't be reached here, so every deploy type goes to the setting backend.url
// (the local backend stand-in).
package com.baijiayun.blive.network;

public class BLiveConstants {
    public static String getHostUrl(int deployType) {
        return System.getProperty("backend.url", "http://localhost") + "/";
    }
}
