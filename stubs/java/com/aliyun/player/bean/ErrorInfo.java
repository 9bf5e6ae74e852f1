// Stand-in for the Aliyun player SDK (com.aliyun.player, not served; a native engine, not rebuilt).
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
