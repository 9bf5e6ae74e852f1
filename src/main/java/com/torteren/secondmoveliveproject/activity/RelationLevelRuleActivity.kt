/*
 * Shows the intimacy level between the signed-in user and another user passed in by intent, above
 * a list of gift levels. onCreate reads the "other_info" extra, then wires the back button, fills
 * the list from LevelConfig, and fills the header from that user and the locally stored current
 * user.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettingsMenuAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ActivityRelationLevelRuleBinding
import userinfo.LevelConfig
import userinfo.UserInfoStore

/**
 * 关系等级规则
 */
class RelationLevelRuleActivity : BaseActivityNew() {
    /**
     * Stays null when no "other_info" extra was passed; then the level, intimacy and progress
     * views keep their layout defaults.
     */
    var otherInfo: UserInfoBean.DataBean? = null
    private lateinit var binding: ActivityRelationLevelRuleBinding
    private lateinit var adapter: SettingsMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRelationLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(binding.toolbar)
        val intent = this.intent
        // The extra must hold a UserInfoBean.DataBean, since it is cast to that type below.
        val data = intent.getSerializableExtra("other_info")

        if (data != null) {
            otherInfo = data as UserInfoBean.DataBean
        }
        bindClickListeners()
        initView()
        initData()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { this.onBackClick(it) }
    }

    private fun onBackClick(view: View?) {
        this.finish()
    }

    private fun initView() {
        val list = LevelConfig.getGiftLevels()
        adapter = SettingsMenuAdapter(this, list)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        otherInfo?.let { dataBean ->
            val itemPEF = dataBean.pic
            ImageLoader.loadImage(itemPEF, binding.ivAvatarRight)

            binding.tvLevel.text = "lv${dataBean.diaIntimacyLevel}"
            // A null or empty diaIntimacy counts as 0; otherwise the text is parsed as an Int.
            val intimacy =
                if (dataBean.diaIntimacy.isNullOrEmpty()) 0 else (dataBean.diaIntimacy.toInt())
            // For intimacy 30 and diaIntimacyNext 100 this shows "30（还需70可升级）" and sets the
            // progress bar to 30 of 100.
            binding.tvIntimacy.text = "$intimacy（还需${dataBean.diaIntimacyNext - intimacy}可升级）"
            binding.tvNextIntimacy.text = "${dataBean.diaIntimacyNext}"
            binding.progressBar.max = dataBean.diaIntimacyNext
            binding.progressBar.progress = intimacy
        }
        // The current user's avatar goes on the left and the other user's on the right; the left
        // one is skipped when no user info is stored.
        val bean = UserInfoStore.getUserInfo(this)
        if (bean != null) {
            val mine = bean.data
            val itemPEF: String? = mine.pic
            ImageLoader.loadImage(itemPEF, binding.ivAvatarLeft)
        }
    }
}
