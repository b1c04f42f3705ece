package com.hyphenate.chat;

import android.net.Uri;

/** Stand-in for a Hyphenate IM voice body: the local file, its uploaded URL and its length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {

    private final Uri localUrl;
    private final int length;
    private String remoteUrl;

    public EMVoiceMessageBody(Uri localUrl, int length) {
        this.localUrl = localUrl;
        this.length = length;
    }

    /** The local file's path. */
    public String getLocalUrl() { return localUrl == null ? null : localUrl.getPath(); }

    public Uri getLocalUri() { return localUrl; }

    public String getRemoteUrl() { return remoteUrl; }

    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }

    public int getLength() { return length; }
}
