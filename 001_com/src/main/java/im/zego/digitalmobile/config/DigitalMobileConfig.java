/*
 * Describes which digital-human stream to use and checks that it can be used. A decoded config
 * carries an ID and an array of Stream entries. getFitStream prefers the entry whose ConfigId is
 * "mobile" and falls back to the first entry. isValid applies its checks to that chosen stream.
 * string() builds a log-friendly text of the whole config.
 */
package im.zego.digitalmobile.config;

public class DigitalMobileConfig {

    public static final String STREAM_CONFIG_ID_WEB = "web";
    public static final String STREAM_CONFIG_ID_MOBILE = "mobile";

    public String DigitalHumanId = "";
    public Stream[] Streams;

    private Stream mFitStream;

    /**
     * The first call picks the stream and caches it in mFitStream, so later changes to Streams are
     * not seen. A null element in Streams throws NullPointerException when its ConfigId is read.
     */
    public Stream getFitStream() {
        if (mFitStream != null) {
            return mFitStream;
        }
        if (Streams == null || Streams.length == 0) {
            return null;
        }
        Stream result = null;
        for (Stream stream : Streams) {
            if (STREAM_CONFIG_ID_MOBILE.equals(stream.ConfigId)) {
                result = stream;
                break;
            }
        }
        // For example, ConfigIds {"web","mobile"} pick index 1, while {"web"} picks index 0.
        if (result == null) {
            mFitStream = Streams[0];
        } else {
            mFitStream = result;
        }
        return mFitStream;
    }

    public boolean isValid() {
        // An empty DigitalHumanId passes; only null fails.
        if (DigitalHumanId == null) {
            return false;
        }

        Stream stream = getFitStream();
        if (stream == null) {
            return false;
        }

        if (stream.RoomId == null || stream.StreamId == null) {
            return false;
        }

        if (STREAM_CONFIG_ID_MOBILE.equals(stream.ConfigId)) {
            // 在 config id 为 'mobile' 时，PackageUrl 不能为空
            return stream.PackageUrl != null && !stream.PackageUrl.isEmpty();
        }

        // A non-"mobile" stream, such as the Streams[0] fallback, needs only a RoomId and a
        // StreamId.
        return true;
    }

    public String string() {
        StringBuilder builder = new StringBuilder("DigitalMobileConfig{");
        builder.append("DigitalHumanId='").append(DigitalHumanId).append('\'');
        if (Streams != null && Streams.length > 0) {
            for (int i = 0; i < Streams.length; i++) {
                builder.append(", ").append("Streams[").append(i).append("]=");
                builder.append(Streams[i].string());
            }
        }
        builder.append("}");
        return builder.toString();
    }

    public static class Stream {
        public String RoomId;
        public String StreamId;
        public String EncodeCode;
        public String PackageUrl;
        public String ConfigId;

        public String string() {
            return "Stream{" +
                    "RoomId='" + RoomId + '\'' +
                    ", StreamId='" + StreamId + '\'' +
                    ", EncodeCode='" + EncodeCode + '\'' +
                    ", PackageUrl='" + PackageUrl + '\'' +
                    ", ConfigId='" + ConfigId + '\'' +
                    '}';
        }
    }
}
