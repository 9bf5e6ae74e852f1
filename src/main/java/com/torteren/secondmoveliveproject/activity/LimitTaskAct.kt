/*
 * Shows the user's time-limited tasks, sends them to the screen where an unfinished task can be
 * done, claims the reward of a finished one, and shows the accumulated duration of the first task.
 * onCreate sets up the sign-in result observer, then initView wires the list and its click
 * handling and calls loadUserTasks. loadUserTasks fills the adapter and, when the list is not
 * empty, chains into loadTaskProgress for the first item, which is where the loading indicator
 * started by the list request is hidden. claimTask reloads the whole list on success so item
 * states refresh. The rules link fetches a config text through loadLimitRule and shows it in a
 * dialog.
 */
package com.torteren.secondmoveliveproject.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LimitTaskAdapter
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import databinding.ActivityLimitTaskBinding
import viewmodel.SignInHelper
import org.json.JSONObject
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 限时任务
 */
class LimitTaskAct : BaseActivityNew() {
    /**
     * Inflated lazily on first access; onCreate touches binding.root before initView, so the view
     * tree exists before any child view is read.
     */
    private val binding: ActivityLimitTaskBinding by lazy { ActivityLimitTaskBinding.inflate(layoutInflater) }
    /**
     * Created once and reused for the whole screen; each successful loadUserTasks replaces its
     * list.
     */
    private val adapter: LimitTaskAdapter by lazy { LimitTaskAdapter() }
    /**
     * Assigned in observeSignInResult; onCreate calls that before any other code could read it.
     */
    private lateinit var viewModel: SignInHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarLight(true)
        // Runs before initView, so the observer exists before the first network request is
        // started.
        observeSignInResult()
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { v -> this.onBackClick(v) }

        val anchor = binding.tvRule
        // The rules link is hidden only when the status flag equals "1"; any other value,
        // including null, leaves it visible.
        anchor.visibility = if (TextUtils.equals(userData.getStatusFlag(), "1")) View.GONE else View.VISIBLE
        anchor.setOnClickListener { v -> this.onRulesClick(v) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Registers the row's action button as a child click target; without this the child click
        // listener below never receives clicks for that id.
        adapter.addChildClickViewIds(R.id.tv_itemOnclick)
        adapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            if (view.getId() == R.id.tv_itemOnclick) {
                // The position indexes the adapter's current data, which is the limitedTask list
                // set by the latest loadUserTasks.
                val item: MineRenWuDataBean.TaskItemBean = adapter.data.get(position) as MineRenWuDataBean.TaskItemBean
                // isCompleted 0 routes by jumpType to the screen where the task can be done; a
                // null jumpType or one matching no branch does nothing.
                if (item.isCompleted == 0) { // 未完成
                    // 去完成
                    val jumpType = item.jumpType
                    if (jumpType != null) {
                        when (jumpType) {
                            "real_auth" -> startActivity(
                                Intent(
                                    this,
                                    RealPersonAuthActivity::class.java
                                )
                            )

                            "recharge" -> startActivity(Intent(this, RechargeActivity::class.java))
                            "profile" -> startActivity(Intent(this, EditDataActivity::class.java))
                            "h5" -> {
                                val intent = Intent(this, WebViewActivity::class.java)
                                // The web page receives both its address and its title from the
                                // task item itself.
                                intent.putExtra("url", item.jumpUrl)
                                intent.putExtra("title", item.taskName)
                                startActivity(intent)
                            }

                            "vip" -> startActivity(Intent(this, VipNewActivity::class.java))
                            "home" -> {
                                // For "home", MainActivity is opened with task extra "home" and
                                // this screen is finished; most other targets leave this screen on
                                // the back stack.
                                startActivity(
                                    Intent(this, MainActivity::class.java).putExtra(
                                        "task",
                                        "home"
                                    )
                                )
                                finish();
                            }

                            "identity_auth" -> startActivity(
                                Intent(
                                    this,
                                    ReallyAuthActivity::class.java
                                )
                            )

                            "message" -> {
                                // Same pattern as "home", but the task extra is "chat" so
                                // MainActivity can pick its chat section.
                                startActivity(
                                    Intent(this, MainActivity::class.java).putExtra(
                                        "task",
                                        "chat"
                                    )
                                )
                                finish();
                            }

                            "dynamic" -> startActivity(
                                Intent(
                                    this,
                                    ReleaseDynamicNewActivity::class.java
                                )
                            )
                        }
                    }
                } else if (item.isCompleted == 1 && item.isReceived == 0) {
                    // Only a completed and not yet received task (isCompleted 1, isReceived 0)
                    // triggers a claim; a completed and already received task ignores the click.
                    claimTask(item.recordId)
                }
            }
        })
        // The first load starts only after the adapter and click listener are in place.
        loadUserTasks()
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    private fun onRulesClick(view: View?) {
        loadLimitRule()
    }

    /**
     * 限时任务 - 规则
     */
    private fun loadLimitRule() {
        // The indicator is hidden in both the success and error callbacks.
        showLoading("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
            .params("key", "task_limit_rule")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(s: String?) {
                    hideLoading()
                    "$s=="
                    try {
                        // A null body fails here on the non-null assertion and lands in the catch
                        // block, which only prints the trace.
                        val root = JSONObject(s!!)
                        // Code 0 means success; "data" is read as plain text and used as the rule
                        // dialog content, otherwise "msg" is toasted.
                        if (root.getInt("code") == 0) {
                            val data = root.getString("data")
                            showRuleDialog(data)
                        } else {
                            ToastUtils.showToastAsync("" + root.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    "${e.message}=="
                }
            })
    }

    private fun showRuleDialog(content: String) {
        // Built from dialog_rule_layout with a fixed title; made non-cancelable so it closes only
        // through tv_btn.
        val dialog = ClearMessageDialog(this@LimitTaskAct, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rule_layout)
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.text = "限时任务规则"
        val tvContent = dialog.findViewById<TextView>(R.id.tv_dialog_content)
        tvContent.text = content
        val tvBtn = dialog.findViewById<TextView>(R.id.tv_btn)

        // The button handler receives the dialog itself so it can dismiss exactly this instance.
        tvBtn.setOnClickListener { v -> this.onRuleDialogCloseClick(dialog, v) }
        dialog.show()
    }

    private fun onRuleDialogCloseClick(dialog: ClearMessageDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * 获取用户任务列表
     */
    private fun loadUserTasks() {
        // This indicator stays up across the chained loadTaskProgress call and is hidden by it, or
        // here on an empty list, a non-zero code, a parse failure or an error.
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS)
            .params("type", "1")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(s: String?) {
                    "$s=="
                    try {
                        val root = JSONObject(s!!)
                        // The code is checked with JSONObject first, then the same body is parsed
                        // again with Gson into MineRenWuDataBean, of which only data.limitedTask
                        // is shown.
                        if (root.getInt("code") == 0) {
                            val bean =
                                Gson().fromJson(
                                    s,
                                    MineRenWuDataBean::class.java
                                )
                            val data = bean.data
                            val list = data.limitedTask
                            adapter.setList(list)
                            adapter.notifyDataSetChanged()
                            // Progress is fetched only for the first task in the list; with an
                            // empty list the label is set to 0 minutes here and loading ends
                            // immediately.
                            if (adapter.data.size > 0) {
                                val itemBean: MineRenWuDataBean.TaskItemBean =
                                    adapter.data.get(0) as MineRenWuDataBean.TaskItemBean
                                loadTaskProgress(itemBean.taskCode)
                            } else {
                                hideLoading()
                                binding.tvDuration.text = ("当前累计时长：0分钟")
                            }
                        } else {
                            ToastUtils.showToastAsync(root.getString("msg"))
                            hideLoading()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }

                override fun onError(e: ApiException?) {
                    "${e!!.message}=="
                    hideLoading()
                }
            })
    }

    /**
     * 领取任务奖励
     */
    private fun claimTask(recordId: Int) {
        // Loading is hidden as soon as the claim returns, and a successful claim then calls
        // loadUserTasks, which shows it again while the list refreshes.
        showLoading("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK)
            .params("recordId", recordId.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(s: String?) {
                    hideLoading()
                    "$s=="
                    try {
                        val root = JSONObject(s!!)
                        // Code 0 reloads the full list so the claimed row picks up its new
                        // received state from the server; any other code only toasts "msg".
                        if (root.getInt("code") == 0) {
                            loadUserTasks()
                        } else {
                            ToastUtils.showToastAsync(root.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    "${e.message}=="
                    hideLoading()
                }
            })
    }

    /**
     * Observes sign-in results for this activity's lifecycle; each result hides the loading
     * indicator.
     */
    private fun observeSignInResult() {
        viewModel = SignInHelper(
        )

        viewModel.getSignInResult().observe(this) { result: WrapperBean<SignInResultBean> ->
            hideLoading()
            // Code 0 shows the reward dialog with result.data, which must be non-null here; any
            // other code toasts result.msg.
            if (result.code == 0) {
                // 显示签到后的状态
                SignInRewardDialog(this, result.data!!).getDialog().show()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }
    }

    /**
     * 获取任务进度
     */
    private fun loadTaskProgress(taskCode: String) {
        // Shows no indicator of its own; it relies on the one started by loadUserTasks and hides
        // it in both callbacks.
        EasyHttp.get(BaseNetWorkAllApi.GET_TASK_PROGRESS)
            .params("taskCode", taskCode)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onSuccess(s: String?) {
                    hideLoading()
                    "$s=="
                    try {
                        val root = JSONObject(s!!)
                        if (root.getInt("code") == 0) {
                            // The value is divided by 60 with integer division, so 125 gives 2
                            // minutes and 59 gives 0; zero or a negative value shows 0 minutes.
                            val data = root.getInt("data")
                            if (data > 0) {
                                val minute = data / 60
                                binding.tvDuration.text = ("当前累计时长：${minute}分钟")
                            } else {
                                binding.tvDuration.text = ("当前累计时长：0分钟")
                            }
                        } else {
                            // A non-zero code toasts "msg" and leaves the duration label
                            // unchanged.
                            ToastUtils.showToastAsync("" + root.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    "${e.message}=="
                }
            })
    }
}
