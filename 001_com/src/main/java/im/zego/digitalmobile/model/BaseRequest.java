/*
 * Common request fields that Gson serializes under the capitalized names given by @SerializedName:
 * app id, user, token, SDK version, device id and platform. Subclasses add their own fields on top
 * of these. Platform starts at 1, and only the copy constructor or a direct assignment changes it.
 */
package im.zego.digitalmobile.model;

import im.zego.digitalmobile.config.ZegoDigitalMobileAuth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * base request.
 */
public class BaseRequest implements Serializable {

    @SerializedName("AppId")
    public Long   AppId;

    @SerializedName("UserId")
    public String UserId;

    @SerializedName("Token")
    public String Token;

    @SerializedName("SDKVersion")
    public String SDKVersion;

    @SerializedName("DeviceId")
    public String DeviceId;

    @SerializedName("Platform")
    public int    Platform = 1;

    public BaseRequest() {
    }

    /**
     * Copies all six fields, Platform included, so a subclass can be built from one filled
     * request.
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
     * Unpacks the auth object's app ID, user ID and token. Platform keeps its default of 1.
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
