// Part of the Tencent VOD UGC upload stand-in (see com.tellatec.talnonor.sports.videoupload.TXUGCPublish).
package publish;

/** How an upload ended: code 0 with the video's id and address, or an error code and message. */
public class PublishResult {
    public int code;
    public String descMsg;
    public String videoId;
    public String videoURL;
    public String coverURL;

    @Override
    public String toString() {
        return "PublishResult{code=" + code + ", descMsg=" + descMsg + ", videoId=" + videoId + "}";
    }
}
