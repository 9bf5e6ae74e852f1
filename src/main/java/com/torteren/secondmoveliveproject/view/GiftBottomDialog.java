/*
 * Reuses SelectGiftBottomDialog's list but routes the picked gift to iGiftResult.
 */
package com.torteren.secondmoveliveproject.view;

import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;

/**
 * 选礼物（不赠送）：只列出不低于 minDiamond 钻石的礼物，选中后交给 iGiftResult
 */
public class GiftBottomDialog extends SelectGiftBottomDialog {

    public IGiftResult iGiftResult;

    public interface IGiftResult {
        void giftBean(IMGifsListDataBean.DataBean.PublicGiftBean gift);
    }

    public GiftBottomDialog() {
        // Installed in the constructor so it is in place before any row exists. iGiftResult is
        // read at click time, so it may be set later.
        iSelectGift = gift -> {
            if (iGiftResult != null) {
                iGiftResult.giftBean(gift);
            }
        };
    }
}
