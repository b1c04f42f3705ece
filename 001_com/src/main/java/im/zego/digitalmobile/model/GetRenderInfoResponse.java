/*
 * Gson model for a render info response: a status Code, a Message, a RequestId and a nested
 * Payload. The Payload holds a client inference package URL and a small-image-mode flag. Both
 * classes define value equality over all their own fields, build hashCode from those same fields,
 * and provide a readable toString for logging.
 */
package im.zego.digitalmobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * get digital human render resource info response.
 */
public final class GetRenderInfoResponse {

    @SerializedName("Code")
    public Integer  Code;
    @SerializedName("Message")
    public String   Message;
    @SerializedName("RequestId")
    public String   RequestId;
    @SerializedName("Data")
    public Payload  Data;

    /**
     * Sets every field to a non-null default: 0, empty strings and an empty Payload. When Gson
     * creates the object through this no-argument constructor, keys missing from the JSON keep
     * these defaults.
     */
    public GetRenderInfoResponse() {
        Code = 0;
        Message = "";
        RequestId = "";
        Data = new Payload();
    }

    public GetRenderInfoResponse(Integer code, String message, String requestId,
        GetRenderInfoResponse.Payload data) {
        this.Code = code;
        this.Message = message;
        this.RequestId = requestId;
        this.Data = data;
    }

    /**
     * Compares all four fields with Objects.equals, so null fields are handled and Data is
     * compared by Payload's own equals.
     */
    public boolean equals(final Object obj) {
        if (obj != null && GetRenderInfoResponse.class == obj.getClass()) {
            GetRenderInfoResponse other = (GetRenderInfoResponse)obj;
            return Objects.equals(this.Code, other.Code) && Objects
                .equals(this.Message, other.Message) && Objects
                .equals(this.RequestId, other.RequestId) && Objects
                .equals(this.Data, other.Data);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal responses get equal hashes.
        int hash = Objects.hash(new Object[]{this.Code, this.Message, this.RequestId, this.Data});
        return hash;
    }

    /**
     * Data is printed through Payload.toString, which nests its fields inside this string.
     */
    public String toString() {
        return "ZDMGetRenderInfoResponse{Code=" + this.Code + ", Message='" + this.Message +
            "', RequestId='" + this.RequestId + "', Data=" + this.Data + "}";
    }

    /**
     * Response Data for getRenderInfo Request.
     */
    public static final class Payload {

        /**
         * client package url
         */
        @SerializedName("ClientInferencePackageUrl")
        public String   ClientInferencePackageUrl;

        /**
         * whether small image mode is supported.
         */
        @SerializedName("IsSupportSmallImageMode")
        public Boolean  IsSupportSmallImageMode;

        /**
         * Defaults to an empty URL and false, so a fresh Payload reports no package and no small
         * image mode.
         */
        public Payload() {
            ClientInferencePackageUrl = "";
            IsSupportSmallImageMode = false;
        }

        public Payload(String clientInferencePackageUrl, Boolean isSupportSmallImageMode) {
            this.ClientInferencePackageUrl = clientInferencePackageUrl;
            this.IsSupportSmallImageMode = isSupportSmallImageMode;
        }

        /**
         * Two payloads are equal only when both the URL and the flag match, with nulls compared
         * safely.
         */
        public boolean equals(final Object obj) {
            if (obj != null && GetRenderInfoResponse.Payload.class == obj.getClass()) {
                GetRenderInfoResponse.Payload other = (GetRenderInfoResponse.Payload)obj;
                return Objects.equals(this.ClientInferencePackageUrl, other.ClientInferencePackageUrl)
                    && Objects.equals(this.IsSupportSmallImageMode, other.IsSupportSmallImageMode);
            } else {
                return false;
            }
        }

        /**
         * Built from the same two fields as equals.
         */
        public int hashCode() {
            int hash = Objects
                .hash(new Object[]{this.ClientInferencePackageUrl, this.IsSupportSmallImageMode});
            return hash;
        }

        public String toString() {
            return "Payload{ClientInferencePackageUrl='" + this.ClientInferencePackageUrl +
                "', IsSupportSmallImageMode=" + this.IsSupportSmallImageMode + "}";
        }

    }

}
