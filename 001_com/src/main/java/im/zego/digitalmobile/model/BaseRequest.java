package im.zego.digitalmobile.model;

import im.zego.digitalmobile.config.ZegoDigitalMobileAuth;

import json.JsonName;

import java.io.Serializable;

/**
 * base request.
 */
public class BaseRequest implements Serializable {

    @JsonName("AppId")
    public Long   AppId;

    @JsonName("UserId")
    public String UserId;

    @JsonName("Token")
    public String Token;

    @JsonName("SDKVersion")
    public String SDKVersion;

    @JsonName("DeviceId")
    public String DeviceId;

    /**
     * Every constructor leaves this at 1 except the copy constructor, which takes the source's
     * value.
     */
    @JsonName("Platform")
    public int    Platform = 1;

    public BaseRequest() {
    }

    /**
     * This copies every field, Platform included. A null baseRequest throws NullPointerException.
     */
    public BaseRequest(BaseRequest baseRequest) {
        AppId = baseRequest.AppId;
        UserId = baseRequest.UserId;
        Token = baseRequest.Token;
        SDKVersion = baseRequest.SDKVersion;
        DeviceId = baseRequest.DeviceId;
        Platform = baseRequest.Platform;
    }

    /**
     * This reads appID, userID and token from auth, so a null auth throws NullPointerException.
     */
    public BaseRequest(ZegoDigitalMobileAuth auth, String SDKVersion, String DeviceId) {
        this(auth.appID, auth.userID, auth.token, SDKVersion, DeviceId);
    }

    public BaseRequest(Long AppId, String UserId, String Token, String SDKVersion, String DeviceId) {
        this.AppId = AppId;
        this.UserId = UserId;
        this.Token = Token;
        this.SDKVersion = SDKVersion;
        this.DeviceId = DeviceId;
    }
}
