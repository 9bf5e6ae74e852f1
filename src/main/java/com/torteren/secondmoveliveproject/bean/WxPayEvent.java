/*
 * Payment outcome with result and isCancel flags; only result has a getter.
 */
package com.torteren.secondmoveliveproject.bean;

public class WxPayEvent {
    public boolean result;
    public boolean isCancel;

    public boolean isResult() {
        return result;
    }
}
