/*
 * Reuses NearbyPeopleAdapter for the online-user grid and exposes its items, video mode switch and
 * action listener under call-oriented names.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;

import java.util.ArrayList;
import java.util.List;

import adapter.NearbyPeopleAdapter;

/**
 * 在线用户宫格：即首页的 NearbyPeopleAdapter，按视频 / 语音按钮回调。
 */
public class OnlineUserAdapter extends NearbyPeopleAdapter {

    public interface OnCallClickListener {
        void onVideoClick(int position, @NonNull NearbyPeopleBean.DataBean item);

        void onAudioClick(int position, @NonNull NearbyPeopleBean.DataBean item);
    }

    public OnlineUserAdapter(FragmentActivity activity, ArrayList<NearbyPeopleBean.DataBean> items) {
        super(activity, items);
    }

    public List<NearbyPeopleBean.DataBean> getData() {
        return getItems();
    }

    /**
     * Forwards to the parent's setVideoMode; nothing is stored here.
     */
    public void setShowVideoButton(boolean show) {
        setVideoMode(show);
    }

    public void setOnCallClickListener(OnCallClickListener listener) {
        // Wraps the call listener in the parent's OnItemActionListener. Video taps pass through
        // unchanged, and voice taps become onAudioClick, both with the same position and item.
        setListener(new OnItemActionListener() {
            @Override
            public void onVideoClick(int position, @NonNull NearbyPeopleBean.DataBean item) {
                listener.onVideoClick(position, item);
            }

            @Override
            public void onVoiceClick(int position, @NonNull NearbyPeopleBean.DataBean item) {
                listener.onAudioClick(position, item);
            }
        });
    }
}
