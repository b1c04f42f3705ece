// Part of the Tencent VOD UGC upload stand-in (see com.tellatec.talnonor.sports.videoupload.TXUGCPublish).
package publish;

/** What to upload: the server's upload signature, the video and its cover image. */
public class PublishParams {
    public String signature;
    public String videoPath;
    public String coverPath;
}
