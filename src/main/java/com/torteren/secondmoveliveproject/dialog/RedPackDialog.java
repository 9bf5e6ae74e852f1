/*
 * Shows a red pack card in a centered AlertDialog with 40dp margins: the sender's avatar, nickname
 * plus title, the task content and, for play types 2 to 4, the task text. Tapping the open view
 * dismisses the dialog and posts a GroupRedPackEvent on the default EventBus. The event carries
 * the pack id as a string, the play type and the two messages held in fields. Those messages are
 * null unless setPendingMessage and setGroupRedPackMessage are called before the tap, because the
 * fields are read only when the event is built.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.by.im.event.GroupRedPackEvent;
import com.by.im.message.ImGroupRedPackMessage;
import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 群聊大冒险红包：显示发红包的人、任务内容和玩法（2 语音 / 3 视频 / 4 照片）。
 * “参与”发出 GroupRedPackEvent，由群聊页领取任务并录制/拍摄后提交。
 */
public class RedPackDialog {
    private final AlertDialog dialog;
    private final RedPackInfoBean bean;
    private TUIMessageBean pendingMessage;
    private ImGroupRedPackMessage groupRedPackMessage;

    public RedPackDialog(AppCompatActivity activity, RedPackInfoBean bean) {
        this.bean = bean;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_red_pack, null);
        dialog = DialogUtils.INSTANCE.createAlertDialog(activity, view, 40, true);
        ImageLoader.INSTANCE.loadAvatar(bean.userheads, (ImageView) view.findViewById(R.id.iv_avatar));
        ((TextView) view.findViewById(R.id.tv_nick)).setText(bean.nick + "的大冒险");
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.content);
        // Indexed directly by play type, so slots 0 and 1 are unused placeholders. The 2..4 check
        // below keeps other values from indexing past the array, and those values leave
        // tv_play_type as inflated.
        String[] playTypes = {"", "", "录一段语音", "拍一段视频", "拍一张照片"};
        if (bean.getPlayType() >= 2 && bean.getPlayType() <= 4) {
            ((TextView) view.findViewById(R.id.tv_play_type)).setText("任务：" + playTypes[bean.getPlayType()]);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_open).setOnClickListener(this::onOpenClick);
    }

    private void onOpenClick(View view) {
        dialog.dismiss();
        EventBus.getDefault().post(new GroupRedPackEvent("" + bean.id, false, bean.getPlayType(), groupRedPackMessage, pendingMessage));
    }

    public void setPendingMessage(TUIMessageBean pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public void setGroupRedPackMessage(ImGroupRedPackMessage groupRedPackMessage) {
        this.groupRedPackMessage = groupRedPackMessage;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
