/*
 * Single public field, filled through the constructor and still writable afterwards.
 */
package com.torteren.secondmoveliveproject.event;

/**
 * 备注修改成功后发出，remark 为新备注
 */
public class RemarkEvent {
    public String remark;

    public RemarkEvent(String remark) {
        this.remark = remark;
    }
}
