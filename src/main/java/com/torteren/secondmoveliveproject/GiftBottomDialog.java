/*
 * Shows a bottom sheet of gifts to send to one chat partner. On view creation it fetches the gift
 * list and the balance; the list is kept in allGifts and filtered by tab into shownGifts, which
 * GiftPagerAdapter slices into pages of eight shown as 4-column grids. Tapping a cell stores it in
 * selected and rebuilds every page to redraw the highlight. tv_sendGift posts the selected gift,
 * the count and the recipient; on code 0, sendGiftMessage builds a custom IM message from JSON,
 * hands it to the presenter and/or the callback, then closes the sheet. The setters are read when
 * requests and messages are built, so they must be called before the user sends.
 */
package com.torteren.secondmoveliveproject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.by.im.message.ImGiftMessage;
import com.chengz.czapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.GiftListBean;
import com.torteren.secondmoveliveproject.dialog.SelectionDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 聊天送礼底部弹窗：按类型分页显示礼物，选择数量后赠送（APP_1v1songli），成功后发送礼物消息。
 * 设置了 ChatPresenter 时由弹窗直接发送消息，否则交给 GiftSendCallback。
 */
public class GiftBottomDialog extends BottomSheetDialogFragment {

    /** 每页礼物数 */
    private static final int PAGE_SIZE = 8;

    /**
     * Receives the built message and the gift's animation address after a successful send; it is
     * called even when a presenter was also given the message.
     */
    public interface GiftSendCallback {
        void onGiftSent(TUIMessageBean messageInfo, String svgaUrl);
    }

    /**
     * Filled in by the ButterKnife binding in onCreateView; the list and balance callbacks test
     * these for null before use, because a response can arrive after the view is gone.
     */
    public TextView tv_GiftTypeOne;
    public TextView tv_GiftTypeTwo;
    public TextView tv_GiftTypeThree;
    public TextView tv_SendGiftNum;
    public ViewPager mGiftPanelViewPager;
    public TextView tv_UserYE;
    public TextView tv_jinbiNum;
    public LinearLayout ll_SendGiftNum;
    public ImageView iv_imageKong;

    private Unbinder unbinder;
    private String userId;
    private String imId;
    private String nickname;
    private ChatPresenter per;
    private GiftSendCallback onGiftSendListener;
    /**
     * allGifts holds the whole server list and shownGifts holds the current tab's subset; pages
     * index into shownGifts, and it is only refilled in showType, right before a new adapter is
     * installed.
     */
    private final List<GiftListBean> allGifts = new ArrayList<>();
    private final List<GiftListBean> shownGifts = new ArrayList<>();
    /**
     * The gift to send, matched by reference against cells when they are drawn; null means nothing
     * is picked, and tv_sendGift then refuses.
     */
    private GiftListBean selected;
    /**
     * Current tab, 1 to 3; it starts at 1, and loadGifts re-applies it once the list arrives.
     */
    private int giftType = 1;

    /**
     * @param userId 收礼用户 id
     * @param imId   收礼用户 IM id
     * @param source 来源（如 "Chat"）
     */
    public void setUserid(String userId, String imId, String source) {
        // userId is posted as the recipient in tv_sendGift.
        this.userId = userId;
        this.imId = imId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * With a presenter set, sendGiftMessage sends the gift message through it directly.
     */
    public void setPer(ChatPresenter per) {
        this.per = per;
    }

    public void setOnGiftSendListener(GiftSendCallback listener) {
        this.onGiftSendListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_bottom, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The count resets to 1 each time the view is created; tv_sendGift reads this text as the
        // number to send.
        tv_SendGiftNum.setText("1");
        // Both requests run at once; the grid stays empty until the list reply reaches showType.
        loadGifts();
        loadBalance();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadGifts() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GIFT_LIST)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A null tab view means the sheet's views are already gone, so the reply
                        // is dropped.
                        if (tv_GiftTypeOne == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            // Any code other than 0 shows the server's msg and leaves the previous
                            // list as it was.
                            if (json.optInt("code") != 0) {
                                toast(json.optString("msg"));
                                return;
                            }
                            // A missing data key falls back to "[]", which parses to an empty list
                            // and brings up the empty-state image.
                            List<GiftListBean> gifts = new Gson().fromJson(json.optString("data", "[]"),
                                    new TypeToken<List<GiftListBean>>() {
                                    }.getType());
                            // Clear first so that a reload replaces the list instead of appending
                            // to it.
                            allGifts.clear();
                            allGifts.addAll(gifts);
                            // Redraws the last chosen tab, so a tab tapped before the list arrived
                            // stays in effect.
                            showType(giftType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 余额（钻石） */
    private void loadBalance() {
        // Errors are ignored here, so the balance field keeps whatever the layout shows.
        EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (tv_jinbiNum == null) {
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject(s).optJSONObject("data");
                            if (data != null) {
                                // Shows "0" when data has no diamonds key.
                                tv_jinbiNum.setText(data.optString("diamonds", "0"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 类型 1 的页签也包含未标类型的礼物 */
    private void showType(int type) {
        giftType = type;
        TextView[] tabs = {tv_GiftTypeOne, tv_GiftTypeTwo, tv_GiftTypeThree};
        for (int i = 0; i < tabs.length; i++) {
            // Tab i+1 is pink and the rest grey; for example, type 2 colours only tabs[1].
            tabs[i].setTextColor(i + 1 == type ? Color.parseColor("#FA04D4") : Color.parseColor("#999999"));
        }
        shownGifts.clear();
        for (GiftListBean gift : allGifts) {
            // Example: gifts of types 0, 1 and 3 give the first two on tab 1, and only the last on
            // tab 3.
            if (gift.type == type || (type == 1 && gift.type == 0)) {
                shownGifts.add(gift);
            }
        }
        // The old pick may not be on this tab, so it is cleared; otherwise tv_sendGift could send
        // a gift that is no longer shown.
        selected = null;
        iv_imageKong.setVisibility(shownGifts.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter makes the pager drop all old pages and recount from the refilled
        // shownGifts.
        mGiftPanelViewPager.setAdapter(new GiftPagerAdapter());
    }

    public void tv_GiftTypeOne() {
        showType(1);
    }

    public void tv_GiftTypeTwo() {
        showType(2);
    }

    public void tv_GiftTypeThree() {
        showType(3);
    }

    /** 选择赠送数量 */
    public void ll_SendGiftNum() {
        SelectionDialog dialog = new SelectionDialog(requireActivity());
        // These fixed choices go straight into tv_SendGiftNum as text, and that text later becomes
        // the giftnumid parameter.
        dialog.setItems(new ArrayList<>(Arrays.asList("1", "10", "66", "99", "188", "520", "1314")));
        dialog.setListener(item -> tv_SendGiftNum.setText(item));
        dialog.getDialog().show();
    }

    /** 充值 */
    public void ll_chongzhi() {
        // The target screen is named by a string, so a renamed or moved class only fails at run
        // time.
        startActivity(new Intent().setClassName(requireContext(), "com.torteren.secondmoveliveproject.activity.mine.RechargeActivity"));
    }

    public void tv_sendGift() {
        if (selected == null) {
            toast("请选择礼物");
            return;
        }
        // The gift and the count are captured now, so the reply sends a message for what was
        // chosen at tap time even if the user changes the selection meanwhile.
        GiftListBean gift = selected;
        String num = tv_SendGiftNum.getText().toString();
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .timeStamp(true)
                .params("userid", "" + userId)
                .params("giftid", "" + gift.getId())
                .params("giftnumid", num)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                                JSONObject data = json.optJSONObject("data");
                                // The money value is read from data; when data is absent it is "".
                                sendGiftMessage(gift, num, data == null ? "" : data.optString("money"));
                            } else {
                                toast(json.optString("msg"));
                                // After showing the server message, code 1002 also opens the
                                // recharge screen.
                                if (code == 1002) {
                                    ll_chongzhi();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void sendGiftMessage(GiftListBean gift, String num, String money) {
        ImGiftMessage message = new ImGiftMessage();
        message.setImg("" + gift.getPicture());
        // A fixed marker written into the type field of every gift message.
        message.setType("@@@@@***");
        message.setGiftsName("" + gift.getGiftname());
        message.setText("");
        message.setGiftsNum(num);
        message.setUuid("");
        message.setGiftsId("" + gift.getId());
        message.setGiftsPrice("" + gift.getGoldmoney());
        message.setSvgaUrl("" + gift.getSvgaaddress());
        // Money goes into the message only when the current user's sex field is 1; otherwise that
        // field stays unset.
        if (UserIdProvider.data().sex == 1) {
            message.setMoney(money);
        }
        String json = new Gson().toJson(message);
        // The same JSON serves as the message body and, as bytes in the platform default charset,
        // as its extra data.
        TUIMessageBean messageInfo = ChatMessageBuilder.buildCustomMessage(json, "chat-gift", json.getBytes());
        if (per != null) {
            // The presenter's send result goes to an empty callback, so nothing here reacts to its
            // success or failure.
            per.sendMessage(messageInfo, false, false, new IUIKitCallback<TUIMessageBean>() {
            });
        }
        // This runs independently of the presenter branch, so when both are set the message goes
        // to both.
        if (onGiftSendListener != null) {
            onGiftSendListener.onGiftSent(messageInfo, gift.getSvgaaddress());
        }
        toast(nickname == null ? "赠送成功" : "已送给" + nickname);
        dismissAllowingStateLoss();
    }

    private void toast(String text) {
        // There is no context once the fragment is detached, so late callbacks skip the toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** 每页一格 4 列的礼物网格，单击选中 */
    private class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 17 gifts give (17+7)/8 = 3 pages, and 0 gifts give 0 pages.
            return (shownGifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            RecyclerView grid = new RecyclerView(container.getContext());
            grid.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            // For 17 gifts, page 2 takes indices 16 up to 17, which is one gift; subList is a live
            // view into shownGifts, not a copy.
            List<GiftListBean> pageGifts = shownGifts.subList(page * PAGE_SIZE, Math.min(shownGifts.size(), (page + 1) * PAGE_SIZE));
            grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                    return new RecyclerView.ViewHolder(newGiftCell(parent)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    GiftListBean gift = pageGifts.get(position);
                    bindGiftCell(holder.itemView, gift, gift == selected);
                    holder.itemView.setOnClickListener(v -> {
                        selected = gift;
                        // The pager is notified rather than the grid; with POSITION_NONE every
                        // page is rebuilt, so a highlight on another page is cleared too.
                        mGiftPanelViewPager.getAdapter().notifyDataSetChanged();
                    });
                }

                @Override
                public int getItemCount() {
                    return pageGifts.size();
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged destroy and recreate each page instead of keeping it.
            return POSITION_NONE;
        }
    }

    /** A gift cell of the panels' 4-column grids: picture, name, price. */
    public static LinearLayout newGiftCell(ViewGroup parent) {
        // Child order is a contract: bindGiftCell reads child 0 as the image, child 1 as the name
        // and child 2 as the price; sizes are raw pixels.
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(8, 8, 8, 8);
        item.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(120, 120));
        item.addView(new TextView(parent.getContext()));
        item.addView(new TextView(parent.getContext()));
        return item;
    }

    public static void bindGiftCell(View cell, GiftListBean gift, boolean selected) {
        // The cell must come from newGiftCell, because this casts it and reads its children by
        // index.
        LinearLayout item = (LinearLayout) cell;
        Glide.with(item).load(gift.getPicture()).into((ImageView) item.getChildAt(0));
        ((TextView) item.getChildAt(1)).setText(gift.getGiftname());
        ((TextView) item.getChildAt(2)).setText(gift.getGoldmoney() + "钻石");
        // A recycled cell that is not selected is set back to transparent, so it never keeps an
        // old highlight.
        item.setBackgroundColor(selected ? Color.parseColor("#33FA04D4") : Color.TRANSPARENT);
    }
}
