/*
 * Shows an invite page with two parts: a header (invite code, income figures, optional reward
 * rates, bind and email buttons) and a paged list of invites split across two tabs. Requests come
 * from requestInvites or onLoadMore, which call InviteViewModel.loadInvites with the current
 * tabType, searchKey and page. A single observer on inviteData applies each result. A page-1
 * result replaces the list and refreshes the header and inviteBean, and later pages append. The
 * rule, detail and email handlers read inviteBean, so they act only after a first page has
 * arrived.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.dialog.invite.AuthDialog
import com.torteren.secondmoveliveproject.dialog.invite.EmailBindDialog
import com.torteren.secondmoveliveproject.dialog.invite.InviteDetailDialog
import com.torteren.secondmoveliveproject.dialog.invite.InviteEmailDialog
import com.torteren.secondmoveliveproject.dialog.invite.InviteRuleDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import hg.InviteAdapter
import hh.InviteViewModel
import mg.ActivityNewInviteBinding
import userinfo.UserInfoStore
import com.scwang.smartrefresh.layout.api.RefreshLayout

class NewInviteActivity : BaseActivityNew() {
    /**
     * Tab selector: 1 for the first tab, 2 for the second. It is sent with every request and tells
     * the adapter which tab it renders.
     */
    private var tabType = 1
    /**
     * 1-based page of the latest request. requestInvites resets it to 1, and the observer rolls it
     * back when a later page fails.
     */
    private var page = 1
    /**
     * Kept so load-more requests use the same filter as the page-1 request that started the list.
     */
    private var searchKey = ""
    private lateinit var adapter: InviteAdapter
    private lateinit var binding: ActivityNewInviteBinding
    private lateinit var viewModel: InviteViewModel
    private var inviteCode = ""
    /**
     * Header data from the last successful page-1 response; null until one arrives.
     */
    private var inviteBean: InviteBean? = null

    fun onBackClick(view: View?) {
        finish()
    }

    fun onCopyCodeClick(view: View?) {
        // Repeated taps within the double-click window are ignored, so the copy and toast run
        // once.
        if (DoubleUtils.isFastDoubleClick()) return
        if (inviteCode.isEmpty()) return

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(inviteCode)
        ToastUtils.showToast("邀请码已复制")
    }

    fun onSearchClick(view: View?) {
        // A search restarts at page 1 with the trimmed input; an empty box sends an empty key.
        requestInvites(binding.searchInput.text.toString().trim())
    }

    fun onFirstTabClick(view: View?) {
        tabType = 1
        binding.secondTab.setBackgroundDrawable(null)
        binding.firstTab.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
        binding.firstTabContent.visibility = View.VISIBLE
        binding.secondTabContent.visibility = View.GONE
        // reload passes no key, so switching tabs drops any search filter and starts again at page
        // 1.
        reload()
    }

    fun onSecondTabClick(view: View?) {
        tabType = 2
        binding.firstTab.setBackgroundDrawable(null)
        binding.secondTab.setBackgroundResource(R.drawable.shape_invite_topright_tab)
        binding.secondTabContent.visibility = View.VISIBLE
        binding.firstTabContent.visibility = View.GONE
        reload()
    }

    fun onRuleClick(view: View?) {
        if (inviteBean == null) {
            ToastUtils.showToast("获取规则失败")
            return
        }

        if (DoubleUtils.isFastDoubleClick()) return

        val dialog = InviteRuleDialog(this)
        dialog.setRuleText("${inviteBean!!.ruleTxt}")
        dialog.create().show()
    }

    fun onDetailClick(view: View?) {
        if (inviteBean == null) {
            ToastUtils.showToast("获取信息失败")
            return
        }

        if (DoubleUtils.isFastDoubleClick()) return

        var dialog = InviteDetailDialog(this, inviteBean!!)
        dialog.create().show()
    }

    fun onAuthClick(view: View?) {
        if (DoubleUtils.isFastDoubleClick()) return

        // The bind button is shown only when bindAuth is 1, and this check repeats that rule at
        // click time.
        if (inviteBean!!.bindAuth != 1) {
            ToastUtils.showToast("暂无权限");
            return;
        }
        var dialog = AuthDialog(this)
        dialog.setOnConfirmListener(object : AuthDialog.OnConfirmListener {
            override fun onConfirmed() {
                reload()
            }
        })
        dialog.create().show()
    }

    fun onEmailClick(view: View?) {
        if (inviteBean == null) {
            ToastUtils.showToast("获取信息失败")
            return
        }

        if (DoubleUtils.isFastDoubleClick()) return

        val email = inviteBean!!.email
        // A null or empty email opens the bind dialog. After a confirmed bind, reload fetches page
        // 1 again so inviteBean picks up the new email. Otherwise the email dialog opens.
        if (email.isNullOrEmpty()) {
            var dialog = EmailBindDialog(this)
            dialog.setOnConfirmListener(object : EmailBindDialog.OnConfirmListener {
                override fun onConfirmed() {
                    reload()
                }
            })
            dialog.create().show()

        } else {
            InviteEmailDialog(this).create().show()
        }
    }

    fun onRefresh(it: RefreshLayout) {
        // Pull-to-refresh also clears the search key, because reload passes an empty one.
        reload()
    }

    fun onLoadMore(it: RefreshLayout) {
        // The page is advanced before the request. If it fails, the observer steps it back: a move
        // from page 2 to 3 that fails returns to 2, so the next load-more asks for page 3 again.
        page += 1
        viewModel.loadInvites(tabType, searchKey, page)
    }

    /**
     * Default empty key: any caller that omits it clears the current search.
     */
    fun reload(key: String = "") {
        requestInvites(key)
    }

    private fun initViews() {
        binding.recyclerView.isNestedScrollingEnabled = true
        adapter = InviteAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.inviteCodeText.setOnClickListener { onCopyCodeClick(it) }
        binding.firstTab.setOnClickListener { onFirstTabClick(it) }
        binding.secondTab.setOnClickListener { onSecondTabClick(it) }
        binding.ruleButton.setOnClickListener { onRuleClick(it) }
        binding.detailButton.setOnClickListener { onDetailClick(it) }
        binding.bindButton.setOnClickListener { onAuthClick(it) }
        binding.emailButton.setOnClickListener { onEmailClick(it) }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        binding.searchButton.setOnClickListener { onSearchClick(it) }
    }

    private fun observeInvites() {
        viewModel = InviteViewModel()
        // The observer is bound to this activity's lifecycle. Both the refresh and load-more
        // indicators are stopped whichever of them triggered the response.
        viewModel.inviteData.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (it.code != 0) {
                // Only later pages are rolled back, so page never drops below 1.
                if (page > 1) page -= 1
                ToastUtils.showToast(it.msg)
                return@Observer
            }
            // Page 1 replaces the list and the whole header; any other page only appends rows.
            if (page == 1) {
                // Re-enabled here because an empty later page turns load-more off.
                binding.refreshLayout.setEnableLoadMore(true)
                inviteBean = it.data
                binding.todayIncomeText.setText("${it.data.todayIncome}")
                binding.totalIncomeText.setText("${it.data.totalIncome}")
                // The reward percentages are shown only when isLookDivided is 1; any other value
                // hides both lines.
                if (it.data.isLookDivided == 1) {
                    binding.rewardText.setText("邀请奖励:${it.data.divideChong}%")
                    binding.girlsRewardText.setText("邀请奖励:${it.data.girlsDividedOne}%")
                    binding.rewardText.visibility = View.VISIBLE
                    binding.girlsRewardText.visibility = View.VISIBLE
                } else {
                    binding.rewardText.visibility = View.GONE
                    binding.girlsRewardText.visibility = View.GONE
                }
                if (it.data.bindAuth == 1) {
                    binding.bindButton.visibility = View.VISIBLE
                } else {
                    binding.bindButton.visibility = View.GONE
                }
                if (it.data.fromsAuth == 1) {
                    binding.emailButton.visibility = View.VISIBLE
                } else {
                    binding.emailButton.visibility = View.GONE
                }

                adapter.list.clear()
                adapter.list.addAll(it.data.list)

            } else {
                // An empty page means the list has ended, so load-more stays off until the next
                // page-1 load.
                if (it.data.list.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                adapter.list.addAll(it.data.list)
            }
            // The adapter is told the tab before the full redraw, so the rows render for the tab
            // that was requested.
            adapter.setFirstTab(tabType == 1)
            adapter.notifyDataSetChanged()
        })
        reload()
    }

    private fun requestInvites(key: String?) {
        // Every call here starts a fresh list at page 1 and stores the key for later load-more
        // pages.
        page = 1
        searchKey = key ?: ""
        viewModel.loadInvites(tabType, searchKey, page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing FLAG_SECURE allows this window to be captured in screenshots and shown in the
        // recent-apps preview.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityNewInviteBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        setTitleBar(binding.titleBar)

        // The invite code is read once from stored user info at creation, and the copy action uses
        // this value.
        inviteCode = UserInfoStore.getUserInfo(this).data.code
        binding.inviteCodeText.text = "点击复制邀请码：$inviteCode"

        // initViews must run first, because the observer fills the adapter it creates.
        // observeInvites then creates viewModel before its reload, which needs it.
        initViews()
        observeInvites()
    }
}
