// Part of the Tencent VOD UGC upload stand-in (see com.tellatec.talnonor.sports.videoupload.TXUGCPublish).
package publish;

/** Called on the main thread. */
public interface PublishListener {
    void onPublishProgress(long uploadBytes, long totalBytes);

    void onPublishComplete(PublishResult result);
}
