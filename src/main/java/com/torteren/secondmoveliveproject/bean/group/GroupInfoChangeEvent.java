/*
 * Holds the changed GroupInfoBean by reference, as passed to the constructor.
 */
package com.torteren.secondmoveliveproject.bean.group;

/**
 * 店铺资料（公告等）已修改
 */
public class GroupInfoChangeEvent {
    public GroupInfoBean groupInfo;

    public GroupInfoChangeEvent(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }
}
