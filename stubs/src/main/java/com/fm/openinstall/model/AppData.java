// Stand-in for the OpenInstall SDK's install/wake-up data (channel code and bind data).
package com.fm.openinstall.model;

public class AppData {
    private String channel;
    private String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() { return channel; }

    public String getData() { return data; }
}
