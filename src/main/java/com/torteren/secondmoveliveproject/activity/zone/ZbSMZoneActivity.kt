/*
 * Shows a shared zone screen for the current user and a target user: a paged, refreshable feed of
 * dynamics, both avatars, companion time, progress toward the next clock-in stage, and a contact
 * entry that opens only past intimacy and companion-value thresholds. onCreate reads the target id
 * and an optional profile from the intent, then builds the list, observers, listeners and first
 * loads, in that order. LiveData observers fill dataList, otherInfo and partnerInfo, and the bind
 * methods render these onto the layout. A successful clock-in reloads both profiles, so the
 * progress and the contact gate refresh.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.DynamicPublisher
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.dialog.TitleContentDialog
import com.torteren.secondmoveliveproject.utils.DateTimeUtils
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.StatusBarUtil
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.adapter.ZoneFeedAdapter
import hh.DynamicVM
import viewmodel.OtherInfoViewModel
import mg.ActivityZoneBinding
import userinfo.UserInfoStore
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import util.ClickGuard
import toast.ToastUtils as ContextToast

class ZbSMZoneActivity : BaseActivityNew() {
    private lateinit var binding: ActivityZoneBinding
    private lateinit var dynamicVM: DynamicVM
    private lateinit var vm: OtherInfoViewModel
    private lateinit var adapter: ZoneFeedAdapter
    private var otherInfo: UserInfoBean.DataBean? = null
    private var partnerInfo: UserInfoBean.DataBean? = null
    /**
     * Handed to the adapter in initRecyclerView; the dynamics observer clears or extends it, then
     * calls notifyDataSetChanged.
     */
    private var dataList = ArrayList<ZoneDynamicBean>()
    private var targetId = ""
    /**
     * One-based page of the feed; onLoadMore raises it before the request, and the observer lowers
     * it again when that request fails.
     */
    private var page = 1
    /**
     * Set in bindIntegralInfo from the partner's intimacy and read by onContactClick.
     */
    private var intimacyUnlocked = false
    private var intimacyRequired = 0
    private var contactPhone: String? = null
    private var contactWechat: String? = null
    /**
     * Partner integral and the integralLook threshold, compared in onContactClick.
     */
    private var companionValue = 0
    private var companionRequired = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("im_target_id")?.let { targetId = it }
        intent.getSerializableExtra("other_info")?.let {
            otherInfo = it as UserInfoBean.DataBean
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        StatusBarUtil.setStatusBarColor2(this, R.color.transparentColor)
        // initRecyclerView must run first because bindListeners assigns adapter.listener, and
        // initViewModels must precede initData, which calls both view models.
        initRecyclerView()
        initViewModels()
        bindListeners()
        initData()
    }

    private fun initViewModels() {
        dynamicVM = DynamicVM()
        vm = OtherInfoViewModel()

        dynamicVM.dynamicsLiveData.observe(this, Observer { resp ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (resp.status == 200) {
                resp.data?.let {
                    // Page 1 replaces the feed and later pages append, so a pull-to-refresh drops
                    // old items before the new ones arrive.
                    if (page == 1) dataList.clear()
                    if (it.size > 0) {
                        dataList.addAll(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            } else if (page > 1) {
                page--
            }
        })

        dynamicVM.actionLiveData.observe(this, Observer { resp ->
            if (resp.status == 200) {
                ToastUtils.showToastAsync(resp.msg)
                // Both profiles are reloaded so the integral, progress bar and contact gate show
                // the result of the action.
                vm.loadOtherInfo(targetId)
                vm.loadPartnerInfo(targetId)
            } else {
                ToastUtils.showToastAsync(resp.msg)
            }
        })

        vm.otherInfoLiveData.observe(this, Observer { resp ->
            if (resp.code == 0) {
                otherInfo = resp.data
                bindRightProfile()
            }
        })

        vm.partnerInfoLiveData.observe(this, Observer { resp ->
            if (resp.code == 0) {
                partnerInfo = resp.data
                bindIntegralInfo()
            }
        })
    }

    private fun bindListeners() {
        binding.tvRule.setOnClickListener { v -> showRuleDialog(v) }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                fetchDynamics()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                fetchDynamics()
            }
        })

        binding.ivMore.setOnClickListener { v -> showZoneMoreDialog(v) }
        // Any action the adapter reports simply closes the screen.
        adapter.listener = ZoneFeedAdapter.ZoneActionListener { finishActivity() }
        binding.tvClockIn.setOnClickListener { v -> onClockInClick(v) }
        binding.layoutContact.setOnClickListener { v -> onContactClick(v) }
    }

    private fun initData() {
        // Draws the intent-supplied profile at once; loadOtherInfo later replaces it with the
        // server copy.
        bindRightProfile()
        UserInfoStore.getUserInfo(this)?.let { user ->
            ImageLoader.loadAvatar(user.data.pic, binding.ivAvatarLeft)
        }
        fetchDynamics()
        vm.loadOtherInfo(targetId)
        vm.loadPartnerInfo(targetId)
    }

    private fun initRecyclerView() {
        adapter = ZoneFeedAdapter(this)
        adapter.setData(dataList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun fetchDynamics() {
        val user = UserInfoStore.getUserInfo(this)
        val params = HashMap<String, Any>()
        dynamicVM.loadDynamics(page, targetId, user.data.id)
    }

    private fun bindRightProfile() {
        otherInfo?.let { info ->
            ImageLoader.loadAvatar(info.pic, binding.ivAvatarRight)
            // The phone is kept only when the profile allows viewing it, while the WeChat id is
            // kept as given.
            contactPhone = if (info.userSetting?.isLookMobile == 1) info.mobileNum else null
            contactWechat = info.wechatNum
        }
    }

    private fun bindIntegralInfo() {
        val p = partnerInfo ?: return

        val createTime = p.peibanCreateTime
        if (!createTime.isNullOrEmpty()) {
            val date = DateTimeUtils.parseDate(p.peibanCreateTime, "yyyy-MM-dd HH:mm:ss")
            // Example: a start 36 hours ago gives 129,600,000 ms, which divides to 1 day, plus 1
            // shows 2 days.
            val diffMs = System.currentTimeMillis() - date.time
            // whole days since the companionship began, counting the first day
            val days = diffMs / 86_400_000 + 1
            // A start time in the future makes days zero or negative, so the text is held at 1
            // day.
            binding.tvCompanionTime.text = "陪伴时间${if (days >= 1) days else 1}天"
        }

        val clockInList = p.clockInsByIntegral
        if (!clockInList.isNullOrEmpty()) {
            // The first list entry is the current stage; its integral is the bar's full value.
            binding.progressBar.max = clockInList.first().integral
            val nextItem = p.clockInsByIntegral[0]
            // Example: a stage target of 100 with partner integral 80 leaves 20; a surplus is
            // shown as 0.
            val diffCount = nextItem.integral - p.integral
            binding.tvClockContent.text = nextItem.content
            binding.tvClockTip.text =
                "双方陪伴打卡为签到成功还差${if (diffCount <= 0) 0 else diffCount}点陪伴值即可获得当前阶段陪伴打卡礼物"
            ImageLoader.loadIcon(nextItem.icon, binding.ivIcon)
        }

        // Progress is capped at max; with an empty stage list, max keeps whatever it held before.
        val progressVal = if (p.integral > binding.progressBar.max) binding.progressBar.max else p.integral
        binding.progressBar.progress = progressVal
        binding.tvCompanionValue.text = "陪伴值: ${p.integral}"
        binding.tvClockInDays.text = "连续打卡天数：${p.clockInDay}天"

        companionValue = p.integral
        companionRequired = p.integralLook

        otherInfo?.let { info ->
            when {
                // The first matching branch wins; both set the same threshold, and the contact is
                // unlocked when partner intimacy meets it, e.g. required 50 with intimacy 60.
                info.sex == 2 && info.userSetting.isLookMobile == 1 && !TextUtils.isEmpty(info.mobileNum) -> {
                    intimacyRequired = info.userSetting.intimacyLook
                    intimacyUnlocked = intimacyRequired <= p.intimacy
                    setContactVisible(true)
                }
                info.sex == 2 && info.userSetting.isLookWechat == 1 && !TextUtils.isEmpty(info.wechatNum) -> {
                    intimacyRequired = info.userSetting.intimacyLook
                    intimacyUnlocked = intimacyRequired <= p.intimacy
                    setContactVisible(true)
                }
                else -> setContactVisible(false)
            }
        }
    }

    private fun onClockInClick(v: View) {
        // Repeated taps within the guard's interval are ignored so one clock-in is not sent twice.
        if (ClickGuard.isFastClick()) return
        val p = partnerInfo ?: return
        val clockInList = p.clockInsByIntegral
        if (clockInList.isNullOrEmpty()) return

        // Type 1 stages are claimed by day count, all others by integral value, each taken from
        // the current stage.
        if (clockInList.first().type == 1) {
            dynamicVM.clockInByDay(
                targetId,
                UserInfoStore.getUserInfo(this).data.id,
                clockInList.first().day
            )
        } else {
            dynamicVM.clockInByIntegral(
                targetId,
                UserInfoStore.getUserInfo(this).data.id,
                clockInList.first().integral
            )
        }
    }

    private fun setContactVisible(visible: Boolean) {
        if (visible) {
            binding.layoutContact.visibility = View.VISIBLE
            binding.ivLine.setImageResource(R.drawable.ic_zone_line_contact)
        } else {
            binding.layoutContact.visibility = View.GONE
            binding.ivLine.setImageResource(R.drawable.ic_zone_line)
        }
    }

    private fun onContactClick(v: View) {
        // The intimacy check runs first, so at most one toast appears, naming the first unmet
        // threshold.
        if (!intimacyUnlocked) {
            ToastUtils.showToastAsync("需要亲密度达到${intimacyRequired}可解锁")
            return
        }
        if (companionValue < companionRequired) {
            ToastUtils.showToastAsync("需要陪伴值达到${companionRequired}可解锁")
            return
        }
        val prompt = PromptDialog(this)
        // The phone is preferred, and the WeChat id is used when the phone is null or empty.
        val contactText = contactPhone.let { if (!TextUtils.isEmpty(it)) it else contactWechat }
        prompt.binding.tvContent.text = "联系方式：%s".format(contactText)
        // The cancel button is relabeled as copy and given the copy handler below, while the
        // confirm button keeps the dialog's own behaviour.
        prompt.binding.tvCancel.text = "复制"
        prompt.binding.tvConfirm.text = "确定"
        prompt.dialog.show()
        prompt.binding.tvCancel.setOnClickListener { view -> copyContact(prompt, view) }
    }

    private fun showRuleDialog(v: View) {
        val dialog = TitleContentDialog(this)
        dialog.collapseFirstColumn()
        // The rule text comes from the stored profile of the current user.
        val rule = UserInfoStore.getUserInfo(this).data.relationRule
        dialog.setTitleContent("打卡规则", rule)
        dialog.binding.tvConfirm.text = "我明白了"
        dialog.dialog.show()
    }

    private fun showZoneMoreDialog(v: View) {
        DynamicPublisher(this, targetId).dialog.show()
    }

    private fun finishActivity() {
        finish()
    }

    private fun copyContact(prompt: PromptDialog, v: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // This is the same choice as in onContactClick, so the copied text matches what the dialog
        // showed.
        val text = contactPhone.let { if (!TextUtils.isEmpty(it)) it else contactWechat }
        clipboard.setText(text)
        ContextToast.show(this, "已复制")
        prompt.dialog.dismiss()
    }
}
