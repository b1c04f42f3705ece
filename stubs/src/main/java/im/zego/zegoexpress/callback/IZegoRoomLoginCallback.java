package im.zego.zegoexpress.callback;

import org.json.JSONObject;

/** Stand-in for Zego Express's login result: 0 on success, else an error code. */
public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
