package io.agora.rtm;

/** Stand-in for the Agora RTM log settings: where the SDK would write its log. */
public class RtmLogConfig {

    private String filePath;

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getFilePath() { return filePath; }
}
