/*
 * Lets the user save a remark for another user on the server and in Tencent IM. initData reads the
 * userid, remark and imId extras and prefills the text box, and the save button calls saveRemark.
 * saveRemark posts userid and the trimmed text to APP_REMARK. On code 0 it sends a RemarkEvent,
 * adds imId as an IM friend, and then sets the IM friend remark. The activity closes only when
 * that last IM call succeeds.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.event.RemarkEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class SetingRemarkActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_commit)
    EditText edit_commit;

    /**
     * remark is used only to prefill the text box; userId is sent with each save request.
     */
    public String userId,remark;

    /**
     * imId comes from the intent with a default of 0, and the IM callbacks read it through the
     * static getImId accessor.
     */
    public int imId;

    public static int getImId(SetingRemarkActivity activity) {
        return activity.imId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_seting_remark;
    }

    @Override
    public void initView() {
        // The save button is wired in initView, while its text and visibility are set in initData.
        tilt_right_tv.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public void initData() {
        initTitle("设置备注", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
        userId=getIntent().getStringExtra("userid");
        remark=getIntent().getStringExtra("remark");
        // If the "imId" extra is missing, imId is 0, so the IM calls later target user ID "0".
        imId=getIntent().getIntExtra("imId",0);
        // A null or empty remark extra leaves the box empty instead of showing "null".
        edit_commit.setText(!TextUtils.isEmpty(remark)?remark:"");
    }

    private void onSaveClicked(View view) {
        saveRemark();
    }

    public final void saveRemark() {
        // The text is trimmed, so "  Bob " is sent as "Bob"; an empty string is still sent,
        // because nothing checks for it.
        String content = edit_commit.getText().toString().trim() ;
        // Both HTTP callbacks hide the indicator, so the IM calls that follow run without a
        // loading indicator.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_REMARK)
                .params("userid", userId)
                .params("content", content)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        hideLoading();
                        ToastUtils.showToast("备注失败");
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(data);
                            // getInt throws if "code" is missing, so such a reply goes to the
                            // catch block with no toast and no event.
                            if (object.getInt("code") == 0) {
                                // The RemarkEvent with the trimmed content is passed to
                                // EventBus.getDefault().post() before any IM call. This happens whatever the IM
                                // calls later return.
                                EventBus.getDefault().post(new RemarkEvent(content));
                                ToastUtils.showToast("备注成功");

                                // The IM user ID is the int turned into a string, so imId 1024
                                // becomes "1024"; the add type is single-direction.
                                V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(SetingRemarkActivity.getImId(SetingRemarkActivity.this) + "");
                                v2TIMFriendAddApplication.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE);
                                //添加好友
                                V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                                    @Override
                                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                                        // The remark is set only after addFriend succeeds; content
                                        // is the same trimmed text that was sent to the server.
                                        V2TIMFriendInfo info = new V2TIMFriendInfo();
                                        info.setUserID(SetingRemarkActivity.getImId(SetingRemarkActivity.this)+"");
                                        info.setFriendRemark(content);
                                        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // This is the only call that closes the activity, so
                                                // any IM failure leaves the screen open after the
                                                // success toast.
                                                finish();
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                                // If setting the IM remark fails, a toast is shown
                                                // and the screen stays open, but the server remark
                                                // and the event have already gone out.
                                                ToastUtils.showToast("聊天备注失败");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int error, String errorMessage) {
                                        // If adding the friend fails, the message is only printed,
                                        // the remark step is skipped, and the user sees no error.
                                        System.out.println(errorMessage);
                                    }
                                });
                            } else {
                                // A non-zero code shows the server msg, and no event or IM call
                                // follows.
                                ToastUtils.showToast("" + object.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
