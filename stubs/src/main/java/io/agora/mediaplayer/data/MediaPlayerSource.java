package io.agora.mediaplayer.data;

/** Stand-in for the Agora media player source: what to open and how. */
public class MediaPlayerSource {

    private String url;
    private String uri;
    private boolean autoPlay = true;
    private boolean enableMultiAudioTrack;

    public void setUrl(String url) { this.url = url; }

    public String getUrl() { return url; }

    public void setUri(String uri) { this.uri = uri; }

    public String getUri() { return uri; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public boolean isAutoPlay() { return autoPlay; }

    /**
     * Stored but never read in this stub, so selectAudioTrack succeeds for any non-negative index;
     * the real source turns on switching between a file's audio tracks.
     */
    public void setEnableMultiAudioTrack(boolean enableMultiAudioTrack) { this.enableMultiAudioTrack = enableMultiAudioTrack; }
}
