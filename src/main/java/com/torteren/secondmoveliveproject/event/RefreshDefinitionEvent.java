package com.torteren.secondmoveliveproject.event;

/**
 * 特殊人群分类（cachedStrings）已更新。
 */
public class RefreshDefinitionEvent {
}
