/*
 * A bottom sheet that builds its own scrolling vertical list in code and requests the gift list
 * when its view is created. It adds one text row per gift priced at or above minDiamond. Tapping a
 * row passes that gift to iSelectGift, if one is set, and dismisses the sheet. Both public fields
 * are read late: minDiamond when the response arrives and iSelectGift on click. minDiamond must
 * therefore be set before the response arrives.
 */
package com.torteren.secondmoveliveproject.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部礼物选择弹窗：列出礼物，点选后回调 iSelectGift 并关闭
 */
public class SelectGiftBottomDialog extends BottomSheetDialogFragment {

    public ISelectGift iSelectGift;
    /** 低于此价格（钻石）的礼物不列出 */
    public int minDiamond;
    /**
     * Created in onCreateView and null until then; addItem skips rows while it is null.
     */
    private LinearLayout list;

    public interface ISelectGift {
        void sendGift(IMGifsListDataBean.DataBean.PublicGiftBean publicBean);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // The request starts after the list exists, so rows from the response have a container.
        loadGifts();
        return scrollView;
    }

    private void loadGifts() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GIFT_LIST)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    // Failures are ignored and the list stays empty.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Only the data array is read. If it is missing, the loop condition
                            // fails at once and no rows appear.
                            JSONArray data = new JSONObject(s).optJSONArray("data");
                            for (int i = 0; data != null && i < data.length(); i++) {
                                // getJSONObject throws if an element is not an object, which ends
                                // the loop in the catch; rows added before it remain.
                                JSONObject g = data.getJSONObject(i);
                                // optInt reads a missing price as 0, so such a gift passes only
                                // when minDiamond is 0 or less. Example: minDiamond 10 skips a
                                // price of 9 and keeps a price of 10.
                                if (g.optInt("price") < minDiamond) {
                                    continue;
                                }
                                IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                                bean.id = g.optInt("id");
                                bean.giftname = g.optString("giftsName");
                                bean.picture = g.optString("img");
                                // The price is stored as text for display, although the filter
                                // compared it as an int.
                                bean.price = g.optString("price");
                                addItem(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addItem(IMGifsListDataBean.DataBean.PublicGiftBean bean) {
        // Skips the row when the response arrives after the fragment has detached or before the
        // list exists.
        if (list == null || getContext() == null) return;
        TextView item = new TextView(requireContext());
        // Padding is in raw pixels, while text size 15 is in sp.
        item.setPadding(40, 30, 40, 30);
        item.setTextSize(15);
        item.setText(bean.giftname + "  " + bean.price + "钻石");
        item.setOnClickListener(v -> {
            if (iSelectGift != null) {
                iSelectGift.sendGift(bean);
            }
            // Dismisses after the callback, whether or not a listener was set.
            dismiss();
        });
        list.addView(item);
    }
}
