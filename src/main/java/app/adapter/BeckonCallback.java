/*
 * Handles the server reply to a heart request sent by BeckonClickListener, using that listener's
 * adapter, position and holder to update the row that was tapped. If the reply is JSON with code
 * 0, it swaps the row's heart button for the chat button, marks every item by the same user as
 * beckoned and refreshes the whole list. Any other code shows the reply's msg text.
 */
package app.adapter;

import android.view.View;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback is created per click, and clickListener supplies the row that the reply is applied
 * to.
 */
public class BeckonCallback extends SimpleCallBack<String> {
    public final BeckonClickListener clickListener;

    // 构造函数，接收点击监听器的实例
    public BeckonCallback(BeckonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            // optInt returns 0 when "code" is missing, so a JSON reply with no code field takes
            // the success branch.
            if (jsonObject.optInt("code") == 0) {
                // 隐藏刚刚点击的心动按钮
                DynamicListAdapter.DynamicViewHolder.getHeartLayout(clickListener.holder).setVisibility(View.GONE);
                // 获取聊天按钮的变成可见状态
                DynamicListAdapter.DynamicViewHolder.getChatText(clickListener.holder).setVisibility(View.VISIBLE);
                // 请求成功后遍历数据集
                // 获取心动成功的用户ID
                int beckonedUserId = clickListener.adapter.items.get(clickListener.position).getUserid();
                // 遍历整个列表，把所有这个用户的动态，都标记为心动
                for (int i = 0; i < clickListener.adapter.items.size(); i++) {
                    // Every post by the same author is marked, not only the tapped one, so after
                    // the refresh below all of that author's rows show the chat button. For
                    // example, with items by users 7, 9 and 7, beckoning row 0 sets items 0 and 2.
                    if(beckonedUserId == clickListener.adapter.items.get(i).getUserid()){
                        // 找到数据源对象，并将其心动状态设置为1（已心动）
                        clickListener.adapter.items.get(i).setIsBeckoning(1);
                    }
                }
                // 通知适配器数据已更新，UI需要重新刷新
                // Adapter的数据变了，就应该去通知它刷新一下自己。刷新之后，onBindViewHolder会被再次调用。这一次，它读取到的就是最新的状态，从而显示出正确的UI
                clickListener.adapter.notifyDataSetChanged();
                // 显示成功提示
                ToastUtil.toastShortMessage("心动成功");
            } else {
                // 服务器返回了错误信息，直接显示
                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged: no toast is shown and the row is left
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * Network or API failures show a short message, and the heart button stays visible.
     */
    @Override
    public void onError(ApiException e) {
        ToastUtil.toastShortMessage(e.getMessage());
    }
}
