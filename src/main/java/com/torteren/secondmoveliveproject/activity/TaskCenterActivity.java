/*
 * Shows the user's novice and daily tasks in two lists and reloads them from the server on every
 * resume. The adapters and the sign-in helper are created in initView, and both loadUserTasks and
 * the click handlers rely on them. Tapping the action view of an unfinished task opens the screen
 * chosen by its jump type, or starts a check-in for a daily "check_in" task. Tapping it on a
 * completed but unclaimed task claims the reward. Check-in results come back through the observer
 * set up in observeSignIn, and successful check-ins and claims both trigger loadUserTasks so the
 * lists show the new states. The rule button fetches rule text from the system config and shows it
 * in a dialog.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean;
import com.torteren.secondmoveliveproject.bean.SignInResultBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import app.adapter.MineTaskAdapter;

import viewmodel.SignInHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.recy_renwuView)
    RecyclerView recy_renwuView;
    @BindView(R.id.recy_renwuday)
    RecyclerView recy_renwuday;
    /**
     * Wrapper of the novice section; loadUserTasks hides it when the server returns no novice
     * tasks.
     */
    @BindView(R.id.ll1)
    LinearLayout newHandTaskLayout;
    /**
     * Wrapper of the daily section; hidden in the same way when there are no daily tasks.
     */
    @BindView(R.id.ll_everyday_task_layout)
    LinearLayout everydayTaskLayout;
    /**
     * Rule button; initView hides it when the jianzhi stat is "1" and gives it a click listener
     * otherwise.
     */
    @BindView(R.id.rl_right)
    RelativeLayout rlRightBtn;

    /**
     * Both adapters are created in initView and refilled by loadUserTasks; the click handlers read
     * items from them by position.
     */
    public MineTaskAdapter noviceTaskAdapter;
    public MineTaskAdapter dailyTaskAdapter;
    /**
     * Created in observeSignIn; the daily "check_in" case calls signIn on it, and its result
     * arrives in onSignInResult.
     */
    public SignInHelper viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initData() {
        initStatusBar();
    }

    @Override
    public void initView() {
        // Both lists scroll vertically and are not reversed.
        recy_renwuView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_renwuday.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noviceTaskAdapter = new MineTaskAdapter();
        recy_renwuView.setAdapter(noviceTaskAdapter);

        // Only taps on the tv_itemOnclick child reach the handler, and the handlers check the id
        // again before acting.
        noviceTaskAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        noviceTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> onNoviceItemClick(adapter, view, position));

        dailyTaskAdapter = new MineTaskAdapter();
        recy_renwuday.setAdapter(dailyTaskAdapter);
        dailyTaskAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        dailyTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> onDailyItemClick(adapter, view, position));

        // TextUtils.equals handles null, so a missing stat falls into the else branch and the rule
        // button is shown.
        String jianzhiStat = UserInfoHolder.getJianzhiStat();
        if (TextUtils.equals(jianzhiStat, "1")) {
            rlRightBtn.setVisibility(View.GONE);
        } else {
            rlRightBtn.setVisibility(View.VISIBLE);
            rlRightBtn.setOnClickListener(view -> onRuleClick(view));
        }
        // Registered during view setup, so a sign-in result that arrives later is handled while
        // the activity is alive.
        observeSignIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets tasks finished in a launched screen (recharge, auth,
        // profile and so on) show their new state when the user comes back.
        loadUserTasks();
    }

    /**
     * Each call creates a new SignInHelper and observes its result with this activity as the
     * lifecycle owner.
     */
    public final void observeSignIn() {
        viewModel = new SignInHelper();
        viewModel.getSignInResult().observe(this, bean -> onSignInResult(bean));
    }

    /**
     * Hides the loading shown by the "check_in" case. Code 0 shows the reward dialog with the
     * returned data and reloads the lists so the check-in task shows as done; any other code shows
     * the server message.
     */
    private void onSignInResult(WrapperBean<SignInResultBean> bean) {
        hideLoading();
        if (bean.code == 0) {
            SignInRewardDialog dialog = new SignInRewardDialog(this, bean.data);
            dialog.getDialog().show();
            loadUserTasks();
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    private void onRuleClick(View view) {
        loadTaskRule();
    }

    /**
     * Acts by task state: isCompleted 0 navigates by jump type; isCompleted 1 with isReceived 0
     * claims the reward; any other state does nothing. A jump type that matches no case also does
     * nothing.
     */
    private void onNoviceItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv_itemOnclick) {
            // The position indexes the list that loadUserTasks last passed to setList.
            MineRenWuDataBean.TaskItemBean item = (MineRenWuDataBean.TaskItemBean) noviceTaskAdapter.getData().get(position);
            if (item.getIsCompleted() == 0) {
                switch (item.getJumpType()) {
                    case "recharge":
                        startActivity(new Intent(TaskCenterActivity.this, RechargeActivity.class));
                        break;
                    case "vip":
                        startActivity(new Intent(TaskCenterActivity.this, VipNewActivity.class));
                        break;
                    case "real_auth":
                        startActivity(new Intent(TaskCenterActivity.this, RealPersonAuthActivity.class));
                        break;
                    case "identity_auth":
                        startActivity(new Intent(TaskCenterActivity.this, ReallyAuthActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(TaskCenterActivity.this, EditDataActivity.class));
                        break;
                    case "dynamic":
                        startActivity(new Intent(TaskCenterActivity.this, ReleaseDynamicNewActivity.class));
                        break;
                    // The "home" and "message" cases open MainActivity with a "task" extra and
                    // then finish this screen, so pressing back does not return to it.
                    case "home":
                        startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "home"));
                        finish();
                        break;
                    // The "h5" case passes the task's own URL and name to the web view as "url"
                    // and "title".
                    case "h5":
                        Intent intent = new Intent(TaskCenterActivity.this, WebViewActivity.class);
                        intent.putExtra("url", item.getJumpUrl());
                        intent.putExtra("title", item.getTaskName());
                        startActivity(intent);
                        break;
                    case "message":
                        startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "chat"));
                        finish();
                        break;
                }
            } else if (item.getIsCompleted() == 1 && item.getIsReceived() == 0) {
                claimReward(item.getRecordId());
            }
        }
    }

    /**
     * Follows the same state rules as onNoviceItemClick and adds one more jump type, "check_in".
     */
    private void onDailyItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv_itemOnclick) {
            MineRenWuDataBean.TaskItemBean item = (MineRenWuDataBean.TaskItemBean) dailyTaskAdapter.getData().get(position);
            if (item.getIsCompleted() == 0) {
                switch (item.getJumpType()) {
                    case "recharge":
                        startActivity(new Intent(TaskCenterActivity.this, RechargeActivity.class));
                        break;
                    case "vip":
                        startActivity(new Intent(TaskCenterActivity.this, VipNewActivity.class));
                        break;
                    case "real_auth":
                        startActivity(new Intent(TaskCenterActivity.this, RealPersonAuthActivity.class));
                        break;
                    case "identity_auth":
                        startActivity(new Intent(TaskCenterActivity.this, ReallyAuthActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(TaskCenterActivity.this, EditDataActivity.class));
                        break;
                    case "dynamic":
                        startActivity(new Intent(TaskCenterActivity.this, ReleaseDynamicNewActivity.class));
                        break;
                    // "check_in" does not navigate. It shows a loading view and starts the
                    // sign-in; onSignInResult hides the loading view and handles the result.
                    case "check_in":
                        showLoading("签到中...");
                        viewModel.signIn();
                        break;
                    case "home":
                        startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "home"));
                        finish();
                        break;
                    case "h5":
                        Intent intent = new Intent(TaskCenterActivity.this, WebViewActivity.class);
                        intent.putExtra("url", item.getJumpUrl());
                        intent.putExtra("title", item.getTaskName());
                        startActivity(intent);
                        break;
                    case "message":
                        startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "chat"));
                        finish();
                        break;
                }
            } else if (item.getIsCompleted() == 1 && item.getIsReceived() == 0) {
                claimReward(item.getRecordId());
            }
        }
    }

    /**
     * Sends a GET with the record id, access token and timestamp. On code 0 it reloads the task
     * lists, and in either case it shows the server's msg. A parse failure is only printed. A
     * network error only hides the loading view and shows the user no message.
     */
    public final void claimReward(int recordId) {
        showLoading("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK)
                .params("recordId", String.valueOf(recordId))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append(s).append("==");
                        try {
                            // The reply is parsed by hand; a missing "msg" or "code" throws and
                            // falls into the catch, so no toast appears.
                            JSONObject json = new JSONObject(s);
                            String msg = json.getString("msg");
                            if (json.getInt("code") == 0) {
                                // The reload starts before the toast is shown and shows its own
                                // loading view.
                                loadUserTasks();
                            }
                            ToastUtils.showToastAsync(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        hideLoading();
                    }
                });
    }

    /**
     * Requests the system config entry "task_rule" with the access token and timestamp. On code 0
     * the "data" string is shown in the rule dialog; otherwise the server message is shown.
     */
    public final void loadTaskRule() {
        showLoading("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
                .params("key", "task_rule")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getInt("code") == 0) {
                                // getString throws if "data" is absent, and the catch then only
                                // prints the error, so no dialog appears.
                                String ruleContent = json.getString("data");
                                showRuleDialog(ruleContent);
                            } else {
                                ToastUtils.showToastAsync(json.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        hideLoading();
                    }
                });
    }

    /**
     * POSTs type "0" and reads the reply twice: JSONObject checks the code, and Gson maps the full
     * reply into MineRenWuDataBean. Each section is filled and shown, or hidden when its list is
     * null or empty.
     */
    public final void loadUserTasks() {
        showLoading("加载中...");
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS)
                .params("type", "0")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getInt("code") == 0) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                MineRenWuDataBean bean = gson.fromJson(s, MineRenWuDataBean.class);

                                List<MineRenWuDataBean.TaskItemBean> noviceTasks = bean.getData().getNoviceTask();
                                List<MineRenWuDataBean.TaskItemBean> dailyTasks = bean.getData().getDailyTask();

                                // For example, an empty daily list with three novice tasks leaves
                                // only the novice section visible.
                                if (noviceTasks != null && noviceTasks.size() > 0) {
                                    // The adapter gets a new ArrayList holding the parsed items
                                    // rather than the bean's own list object.
                                    noviceTaskAdapter.setList(new ArrayList<>(noviceTasks));
                                    noviceTaskAdapter.notifyDataSetChanged();
                                    newHandTaskLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // When a section is hidden, its adapter keeps whatever list it
                                    // had before.
                                    newHandTaskLayout.setVisibility(View.GONE);
                                }

                                if (dailyTasks != null && dailyTasks.size() > 0) {
                                    dailyTaskAdapter.setList(new ArrayList<>(dailyTasks));
                                    dailyTaskAdapter.notifyDataSetChanged();
                                    everydayTaskLayout.setVisibility(View.VISIBLE);
                                } else {
                                    everydayTaskLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // The + "" makes sure a String is passed to the toast.
                                ToastUtils.showToastAsync(json.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        hideLoading();
                    }
                });
    }

    /**
     * Builds a rule dialog that cannot be cancelled, so the tv_btn button is the only way to
     * dismiss it. requestWindowFeature must be called before setContentView, or Android throws.
     */
    public final void showRuleDialog(String content) {
        ClearMessageDialog dialog = new ClearMessageDialog(this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rule_layout);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        title.setText("任务规则");
        TextView text = dialog.findViewById(R.id.tv_dialog_content);
        text.setText(content);

        TextView btn = dialog.findViewById(R.id.tv_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Wired by the generated binding class through a debouncing click listener.
     */
    @OnClick({R.id.rl_back_white})
    public void rl_back_white() {
        finish();
    }
}
