/*
 * Builds the form for creating or editing a circle, prefilling it from an optional CircleBean
 * passed under the "data" argument. The free and paid tabs set payMode, restyle themselves and
 * show or hide the price field. Tags are fetched through CircleViewModel on the first tag tap,
 * cached, and offered in a SelectionDialog whose choice lands in tvTag. A host screen calls
 * checkInput and then reads groupName and price. initData and initEvents both use binding, so they
 * depend on onCreateView having inflated it first.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import mg.CircleCreateBinding

/**
 * 创建我的圈子
 */
class CircleCreateFragment : BaseFragment2() {

    lateinit var binding: CircleCreateBinding
    lateinit var vm: CircleViewModel
    private var circleBean: CircleBean? = null

    /**
     * Only the two tab handlers change this, and only checkPriceValid reads it, so it decides
     * whether a price is required.
     */
    var payMode: Int = 0            // 付费模式：圈子类型（0免费，1付费）
    /**
     * Cache of tag names; while empty, a tag tap triggers a fetch, and once filled it is reused
     * without another request.
     */
    private val tags = ArrayList<String>()

    override fun initData() {
        arguments?.let { bundle->
            bundle.getSerializable("data")?.let { bean->
                circleBean = bean as CircleBean
            }
        }
        // A bean whose isMoney is 2 is treated as paid: performClick runs the paid-tab listener
        // from initEvents, if it is already registered, then the free tab is disabled so the
        // circle cannot go back to free. Any other isMoney keeps the free default.
        circleBean?.let { bean->
            binding.tvTag.setText(bean.groupClass)
            if (bean.isMoney == 2) {
                binding.tvPaid.performClick()
                binding.tvFree.isEnabled = false
                binding.etPrice.setText(bean.moneyNum)
            }
        }
    }

    override fun initView() {
    }

    override fun initEvents() {
        binding.tvFree.setOnClickListener {
            onFreeTabClick(it)
        }
        binding.tvPaid.setOnClickListener {
            onPaidTabClick(it)
        }
        binding.layoutTag.setOnClickListener {
            onTagsButtonClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleCreateBinding.inflate(inflater, container, false)
        loadTags()
        return binding.root
    }

    private fun onFreeTabClick(view: View) {
        payMode = 0
        binding.tvTypeHint.text = "免费圈子可变为付费圈子"
        binding.tvFree.setTextColor(resources.getColor(R.color.white))
        binding.tvPaid.setTextColor(resources.getColor(R.color.white75))
        binding.tvFree.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.tvPaid.setBackgroundResource(R.drawable.shape_round_white8)
        binding.layoutPrice.visibility = View.GONE
    }

    private fun onPaidTabClick(view: View) {
        payMode = 1
        binding.tvTypeHint.text = "付费圈子不可变为免费圈子"
        binding.tvPaid.setTextColor(resources.getColor(R.color.white))
        binding.tvFree.setTextColor(resources.getColor(R.color.white75))
        binding.tvPaid.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.tvFree.setBackgroundResource(R.drawable.shape_round_white8)
        binding.layoutPrice.visibility = View.VISIBLE
    }

    /**
     * The first tap shows loading and requests tags; the observer in loadTags hides loading, fills
     * the cache and opens the dialog, so later taps open it directly.
     */
    private fun onTagsButtonClick(view: View) {
        if (tags.isEmpty()) {
            showLoading()
            vm.fetchTags()
        } else {
            showTagDialog()
        }
    }

    /**
     * Called from onCreateView, so vm exists before any click handler or initData can use it.
     */
    private fun loadTags() {
        vm = CircleViewModel()
        // The observer is bound to this fragment's view lifecycle, so it is removed with the view.
        vm.tagsData().observe(viewLifecycleOwner) { wrapper->
            hideLoading()
            // Code 0 means success; on any other code only the server message is shown, tags stays
            // empty and the next tap fetches again.
            if (wrapper.code == 0) {
                tags.addAll(wrapper.data)
                showTagDialog()
            } else {
                ToastUtils.showToastAsync(wrapper.msg)
            }
        }
    }

    /**
     * A fresh dialog is built on every call over the shared tags list.
     */
    private fun showTagDialog() {
        SelectionDialog(requireActivity()).apply {
            binding.tvTitle.text = "圈子标签"
            items = tags
            listener = object: SelectionDialog.OnItemSelectedListener {
                override fun onItemSelected(bean: String) {
                    // Qualified so the text goes to the fragment's binding and not to any binding
                    // member of the dialog receiver; groupName later reads this field.
                    this@CircleCreateFragment.binding.tvTag.text = bean
                }
            }
        }.dialog.show()
    }

    /**
     * Only paid mode needs a price; e.g. an input of "  " trims to blank, shows the toast and
     * returns false, while free mode returns true whatever the field holds.
     */
    fun checkPriceValid(): Boolean {
        if (payMode == 1) {
            val price = binding.etPrice.text.toString().trim()
            if (price.isBlank()) {
                ToastUtils.showToastAsync("请填写圈子价格")
                return false
            }
        }
        return true
    }

    fun checkInput() = checkPriceValid()

    val groupName: String
        get() {
            return binding.tvTag.text.toString().trim()
        }

    val price: String
        get() {
            return binding.etPrice.text.toString().trim()
        }
}
