package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV player's file-id play parameters (app id, file id, signature),
 * which the real player resolves to a URL on Tencent's play-info server.
 */
public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    @Override
    public String toString() {
        return "TXPlayInfoParams{appId=" + appId + ", fileId='" + fileId + "', pSign='" + pSign + "'}";
    }
}
