package com.torteren.secondmoveliveproject.event;

/**
 * 一键打招呼的分组被清除后通知刷新
 */
public class RefreshOneKeyHiEvent {
}
