/*
 * Lists contacts in a RecyclerView built in code and calls ChatActivity.start2 with the tapped
 * contact's tengxuncode and nick. Each onResume posts to the contact-list API with accessToken and
 * timeStamp enabled and parses the reply string with Gson. On success it replaces the adapter's
 * list in place, so coming back to the screen refreshes it.
 */
package com.torteren.secondmoveliveproject.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.bean.LinkmanBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.util.ArrayList;

import app.adapter.LinkmanAdapter;

/**
 * 联系人：互相关注/聊过天的人，按亲密度列出，点击进入私聊
 */
public class ContactsFragment extends Fragment {
    /**
     * Created with the fragment rather than the view, so it keeps the last loaded contacts across
     * a recreated view.
     */
    private final LinkmanAdapter adapter = new LinkmanAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLinkmanClickListener(linkman -> ChatActivity.start2(requireContext(), linkman.tengxuncode, linkman.nick));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLinkmen();
    }

    private void loadLinkmen() {
        EasyHttp.post(BaseNetWorkAllApi.APP_LINKMAN_LIST).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // Gson needs to build LinkmanBean elements rather than untyped maps.
                WrapperBean<ArrayList<LinkmanBean>> bean = new Gson().fromJson(t, new TypeToken<WrapperBean<ArrayList<LinkmanBean>>>() {
                }.getType());
                // Only code 0 with non-null data replaces the list: the adapter's own list is
                // cleared and refilled, then every row is redrawn.
                if (bean.code == 0 && bean.data != null) {
                    adapter.getLinkmen().clear();
                    adapter.getLinkmen().addAll(bean.data);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToastAsync(bean.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request shows the exception message and keeps the previous list.
                ToastUtils.showToastAsync(e.getMessage());
            }
        });
    }
}
