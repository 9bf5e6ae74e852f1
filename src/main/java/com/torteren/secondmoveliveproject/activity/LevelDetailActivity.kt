/*
 * Shows the per-level function list and a score tip for four fixed level titles, fetching each
 * level's detail through the view model and caching it by 1-based level number. Only one detail
 * request is tracked at a time: requestedLevel records it, and the detail observer either shows
 * the reply or, if the user has moved on, caches it and fetches the newly selected level. A rule
 * button loads the service rule once and then shows it in a dialog.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.LevelDetailAdapter
import app.adapter.TextSelectAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.dialog.GoddessRuleDialog
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import databinding.ActivityLevelDetailBinding
import userinfo.UserInfoStore
import viewmodel.CertificationAuditViewModel

class LevelDetailActivity : BaseActivityNew() {

    lateinit var binding: ActivityLevelDetailBinding
    lateinit var adapter: LevelDetailAdapter
    lateinit var adapterTitle: TextSelectAdapter
    /**
     * Created in observeViewModel, so that method must run before initData and before any tap on
     * the rule button.
     */
    private lateinit var vm: CertificationAuditViewModel
    private var goddessRule: GoddessServiceRuleBean? = null

    /**
     * 1-based level number, equal to the title list position plus one.
     */
    private var selectedLevel = 1
    // Level whose detail request is in flight, or 0 when none is.
    private var requestedLevel = 0
    /**
     * Successful detail replies keyed by level number; a cached level is shown without a new
     * request.
     */
    private var levelDetails = HashMap<Int, LevelListDetailBean>()
    /**
     * Position of the user's own level in the title list, or -1 when the stored level is not one
     * of the four titles; since selectedLevel is never 0, the current-score prefix is then never
     * shown.
     */
    private var goddessLevelIndex = -1

    fun setupClickListeners() {

        binding.tvRule.setOnClickListener {
            // A failed fetch leaves goddessRule null, so the next tap requests the rule again.
            if (goddessRule == null) {
                showLoading()
                vm.getGoddessServiceRule()
            } else {
                GoddessRuleDialog(this@LevelDetailActivity, goddessRule!!).build().show()
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun observeViewModel() {
        vm = CertificationAuditViewModel()

        vm.levelDetailLiveData().observe(this) {
            // Example: level 1 is in flight and the user taps level 3, so level=1 and
            // selectedLevel=3; level 1 is cached and level 3 is requested, and only that reply is
            // shown.
            val level = requestedLevel
            requestedLevel = 0
            if (level != selectedLevel) {
                // A reply with no tracked request (level 0) is not cached, since its level is
                // unknown.
                if (it.code == 0 && level != 0) levelDetails[level] = it.data
                if (!levelDetails.containsKey(selectedLevel)) {
                    requestedLevel = selectedLevel
                    vm.getLevelDetail(selectedLevel)
                }
                return@observe
            }
            // On a failed reply the list is emptied, while the score tip keeps its earlier state.
            adapter.items.clear()
            if (it.code == 0) {
                // Cached under the level that was requested.
                levelDetails[level] = it.data
                adapter.items.addAll(it.data.functionInfos)

                val functionInfosTwo = it.data.functionInfosTwo
                if (functionInfosTwo.isNullOrEmpty()) {
                    binding.tvScoreTip.visibility = View.GONE
                } else {
                    binding.tvScoreTip.visibility = View.VISIBLE
                    // The current score is added only when the shown level is the user's own
                    // level.
                    if (goddessLevelIndex + 1 == selectedLevel) {
                        // 当前分数
                        binding.tvScoreTip.text = "当前分数：${it.data.currentScore}，${functionInfosTwo[0]}"
                    } else {
                        binding.tvScoreTip.text = functionInfosTwo[0]
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

        vm.goddessServiceRuleLiveData().observe(this) {
            hideLoading()
            if (it.code == 0) {
                goddessRule = it.data
                GoddessRuleDialog(this@LevelDetailActivity, goddessRule!!).build().show()
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
    }

    fun initData() {
        adapter = LevelDetailAdapter()
        binding.rvLevelDetail.adapter = adapter
        binding.rvLevelDetail.layoutManager = LinearLayoutManager(this)

        // Marks this request as tracked so that its reply passes the level check in the observer.
        requestedLevel = selectedLevel
        vm.getLevelDetail(selectedLevel)

        // 女神等级标题
        val titleList = ArrayList<String>()
        titleList.add("绝世女神")
        titleList.add("稀世女神")
        titleList.add("耀世女神")
        titleList.add("见习女神")
        // Resolves to -1 when the user's goddessLevel matches none of the titles.
        goddessLevelIndex = titleList.indexOf(UserInfoStore.getUserInfo(this@LevelDetailActivity).data.goddessLevel)

        adapterTitle = TextSelectAdapter(this@LevelDetailActivity, titleList)
        adapterTitle.setMarkedPosition(goddessLevelIndex)
        binding.rvLevelTitle.layoutManager = LinearLayoutManager(this@LevelDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLevelTitle.adapter = adapterTitle

        adapterTitle.setOnItemSelectListener(object : TextSelectAdapter.OnItemSelectListener {

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onItemSelected(position: Int) {
                selectedLevel = position + 1
                // Cached levels are drawn at once, using the same score-tip rule as the detail
                // observer.
                if (levelDetails.containsKey(selectedLevel)) {
                    adapter.items.clear()
                    adapter.items.addAll(levelDetails[selectedLevel]!!.functionInfos!!)
                    adapter.notifyDataSetChanged()
                    val functionInfosTwo = levelDetails[selectedLevel]?.functionInfosTwo
                    if (functionInfosTwo.isNullOrEmpty()) {
                        binding.tvScoreTip.visibility = View.GONE
                    } else {
                        binding.tvScoreTip.visibility = View.VISIBLE
                        if (goddessLevelIndex + 1 == selectedLevel) {
                            // 当前分数
                            binding.tvScoreTip.text = "当前分数：${levelDetails[selectedLevel]!!.currentScore}，${functionInfosTwo[0]}"
                        } else {
                            binding.tvScoreTip.text = functionInfosTwo[0]
                        }
                    }
                } else if (requestedLevel == 0) {
                    requestedLevel = selectedLevel
                    vm.getLevelDetail(selectedLevel)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarView(binding.titleBar)


        binding.ivBack.setOnClickListener {
            finish()
        }

        // Must come before initData, because initData uses vm, which is created here.
        observeViewModel()

        setupClickListeners()

        initData()
    }
}
