package com.torteren.secondmoveliveproject.event;

/**
 * 个人资料已刷新，各页重新读取本地用户信息。
 */
public class RefreshInfoEvent {
}
