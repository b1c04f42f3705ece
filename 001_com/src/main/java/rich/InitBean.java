/*
 * Plain data holders for the initialisation response: a status and message plus a list of per-app
 * entries, each carrying an app id, secret, service type and key, with toString methods that print
 * every field, nested entries included.
 */
package rich;

import java.util.List;

//{"status":"0","info":[{"appId":"<APP_ID>","appSecret":"<APP_SECRET>","serviceType":2,"rsaKey":2}],"msg":"OK"}
public class InitBean {
    public String status;

    public String msg;

    /**
     * One element per entry of the response's info array.
     */
    public List<Info> info;

    @Override
    public String toString() {
        return "InitBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }

    /** The app's id and key, as AuthManager hands them to the carrier tasks. */
    public static class AppInfo {
        public String appId;

        public String appKey;
    }

    public static class Info {
        public String appId;

        public String appSecret;

        /**
         * Held as an int, while rsaKey is held as a String.
         */
        public int serviceType;

        public String rsaKey;

        @Override
        public String toString() {
            return "Info{" +
                    "appId='" + appId + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    ", serviceType=" + serviceType +
                    ", rsaKey='" + rsaKey + '\'' +
                    '}';
        }
    }

}
