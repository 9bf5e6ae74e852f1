/*
 * Gift panel that reuses GiftBottomDialog unchanged, adding tv_sendFigt as another entry point
 * that simply calls tv_sendGift.
 */
package com.torteren.secondmoveliveproject.fragment;

import com.torteren.secondmoveliveproject.GiftBottomDialog;

/**
 * 1v1 聊天的礼物面板：与 GiftBottomDialog 同一布局和逻辑，发送按钮的方法名为 tv_sendFigt
 */
public class IM1V1GiftFragment extends GiftBottomDialog {

    public void tv_sendFigt() {
        tv_sendGift();
    }
}
