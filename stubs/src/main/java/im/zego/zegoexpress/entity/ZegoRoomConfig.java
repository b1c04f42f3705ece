package im.zego.zegoexpress.entity;

/** Stand-in for Zego Express's room settings: the login token, and whether members are announced. */
public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
