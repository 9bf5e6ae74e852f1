// Stand-in for the OpenInstall SDK (com.fm.openinstall.model): install data (channel and parameters).
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
