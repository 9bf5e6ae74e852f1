package com.torteren.secondmoveliveproject.utils;

/**
 * 状态项（同 BaseItem）
 */
public class ErrorBase extends BaseItem {
}
