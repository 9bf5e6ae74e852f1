/*
 * Loads one ranking list and shows it in two parts. onCreateView reads dateType and rankType from
 * the arguments, binds tvTop and recycler, then calls loadRank. loadRank posts both values to
 * APP_RANK_LIST and hands the parsed list to showRank. showRank writes up to three entries as text
 * into tvTop and passes the rest to adapterFor. Subclasses change the result by overriding title
 * and adapterFor. One MediaPlayer is kept in player and shared by every voice tap until onDestroy.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RankAdapter;

/**
 * 一页榜单：param1 = 日/周/月榜（1/2/3），param2 = 榜单类型（RankActivity 的页序号）。
 * 前三名显示在顶部，其余从第 4 名起列在 RankAdapter 里。
 */
public class RankFragment extends Fragment {
    /**
     * Both values are filled from the arguments in onCreateView and sent as request params;
     * rankType is also passed to RankAdapter.
     */
    public String dateType;
    public String rankType;
    public TextView tvTop;
    public RecyclerView recycler;
    /**
     * Holds at most one MediaPlayer: each voice tap releases the previous one, and onDestroy
     * releases the last.
     */
    public MediaPlayer player;

    public static RankFragment newInstance(String dateType, String rankType) {
        return withArgs(new RankFragment(), dateType, rankType);
    }

    /**
     * The generic type lets each subclass's newInstance return its own type. The keys param1 and
     * param2 must match those read in onCreateView.
     */
    static <F extends RankFragment> F withArgs(F fragment, String dateType, String rankType) {
        Bundle args = new Bundle();
        args.putString("param1", dateType);
        args.putString("param2", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Read before loadRank runs, because the request sends both values. requireArguments
        // throws if the fragment was built without withArgs.
        dateType = requireArguments().getString("param1");
        rankType = requireArguments().getString("param2");
        tvTop = view.findViewById(R.id.tv_top);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Called only after tvTop and recycler are assigned, since showRank writes to both.
        loadRank();
        return view;
    }

    public void loadRank() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RANK_LIST).params("type", rankType).params("dateType", dateType)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // A response counts as success only when code is 0 and data is non-null; anything
                // else just toasts msg.
                RankBean bean = new Gson().fromJson(s, RankBean.class);
                if (bean.getCode() != 0 || bean.getData() == null) {
                    ToastUtils.showToastAsync(bean.getMsg());
                    return;
                }
                // The response can arrive after the view is destroyed; showRank is skipped then so
                // it doesn't touch stale views.
                if (getView() != null) {
                    showRank(bean.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToastAsync(e.getMessage());
            }
        });
    }

    public void showRank(List<RankBean.DataBean> list) {
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < Math.min(3, list.size()); i++) {
            top.append(i == 0 ? "" : "\n").append(i + 1).append("  ").append(title(list.get(i))).append("  ").append(list.get(i).getTotalMoney());
        }
        tvTop.setText(top.length() == 0 ? "暂无上榜" : top);
        // Copies the subList so the adapter keeps its own list rather than a view of the response
        // list.
        List<RankBean.DataBean> rest = new ArrayList<>(list.subList(Math.min(3, list.size()), list.size()));
        recycler.setAdapter(adapterFor(rest));
    }

    /** 顶部前三名显示的名字 */
    public String title(RankBean.DataBean item) {
        // The default label is the nick; the family and love pages override this.
        return item.getNick();
    }

    public RecyclerView.Adapter<?> adapterFor(List<RankBean.DataBean> rest) {
        RankAdapter adapter = new RankAdapter(rest, rankType, getContext(), UserIdProvider.INSTANCE.getUserId());
        // Each tap releases the old player, creates a new one and prepares it asynchronously,
        // starting playback in the prepared callback. An exception from setDataSource or
        // prepareAsync shows a failure toast.
        adapter.setVoicePlayListener((pos, playImg, voiceUrl) -> {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(voiceUrl);
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } catch (Exception e) {
                ToastUtils.showToastAsync("播放失败");
            }
        });
        return adapter;
    }

    /** 恩爱榜、家族榜的行：名次、名字、数值 */
    public RecyclerView.Adapter<?> textAdapter(List<RankBean.DataBean> rest) {
        // Adapter used by the love and family pages; it builds bare TextView rows with no layout
        // file.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // Padding values are in pixels, since setPadding takes raw pixels.
                tv.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                RankBean.DataBean item = rest.get(position);
                ((TextView) holder.itemView).setText((position + 4) + "  " + title(item) + "  " + item.getTotalMoney());
            }

            @Override
            public int getItemCount() {
                return rest.size();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last player created by a voice tap so it doesn't outlive the fragment.
        if (player != null) {
            player.release();
        }
    }
}
