/*
 * Holds the app ID, user ID and token given to the constructor. appID is a boxed Long and may be
 * null.
 */
package im.zego.digitalmobile.config;

public class ZegoDigitalMobileAuth {

    public Long appID;
    public String userID;
    public String token;

    public ZegoDigitalMobileAuth(Long appID, String userID, String token) {
        this.appID = appID;
        this.userID = userID;
        this.token = token;
    }
}
