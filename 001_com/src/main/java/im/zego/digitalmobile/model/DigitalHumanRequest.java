/*
 * A request that carries the base fields plus a DigitalHumanId. Equality and hashing depend on
 * that ID alone.
 */
package im.zego.digitalmobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * digital human request.
 */
public final class DigitalHumanRequest extends BaseRequest {

    @SerializedName("DigitalHumanId")
    public String DigitalHumanId;

    public DigitalHumanRequest(BaseRequest baseRequest, String digitalHumanId) {
        super(baseRequest);
        this.DigitalHumanId = digitalHumanId;
    }

    /**
     * DeviceId stays null here and Platform keeps its default of 1.
     */
    public DigitalHumanRequest(Long AppId, String UserId, String Token, String SDKVersion,
        String DigitalHumanId) {
        this.AppId = AppId;
        this.UserId = UserId;
        this.Token = Token;
        this.SDKVersion = SDKVersion;
        this.DigitalHumanId = DigitalHumanId;
    }

    /**
     * Two requests with the same DigitalHumanId are equal even if their users or tokens differ.
     * Two null IDs also compare equal.
     */
    public boolean equals(Object obj) {
        if (obj != null && DigitalHumanRequest.class == obj.getClass()) {
            DigitalHumanRequest another = (DigitalHumanRequest)obj;
            return Objects.equals(this.DigitalHumanId, another.DigitalHumanId);
        } else {
            return false;
        }
    }

    /**
     * Hashes only DigitalHumanId, which keeps it consistent with equals.
     */
    public int hashCode() {
        int hash = Objects.hashCode(this.DigitalHumanId);
        return hash;
    }
}
