/*
 * Hosts two pages of MJHomeOnlineVideoFragment in a ViewPager2 that only the two tab headers can
 * switch, plus a button for claiming free video time. initData observes a view model's
 * personal-info LiveData, shows or hides the claim button from it, and then requests that info
 * with the stored token. Tapping the button calls the claim endpoint; on code 0 it shows a
 * confirmation dialog and requests the personal info again so the button state refreshes. The
 * fragments list is shared by the inner pager adapter and the page callback, and selecting one
 * page pauses the player on the other.
 */
package com.mj.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import viewmodel.CertificationAuditViewModel
import databinding.FragmentHomeBinding
import org.json.JSONObject

class HomeTabFragment :BaseFragment2(){


    /**
     * Assigned in onCreateView, before the init hooks use it.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * Filled once in initView. The adapter reads it by position, and the page callback indexes
     * entries 0 and 1 directly, so it must hold exactly these two pages.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Points to the most recently built free-video dialog and is replaced on each
     * showFreeVideoDialog call.
     */
    private var freeVideoDialog: ClearMessageDialog? = null
    /**
     * Assigned in initData; syncToken dereferences it, so syncToken only works after that
     * assignment.
     */
    lateinit var vm: CertificationAuditViewModel

    override fun initData() {
        // Passing this scopes the view model to this fragment's lifetime.
        vm = ViewModelProvider(this).get(CertificationAuditViewModel::class.java)
        val videoMessageLiveData = vm.personalInfoLiveData()
        videoMessageLiveData.observe(this) {
            // Only responses with code 0 change visibility. Any other code leaves the button in
            // its previous state.
            if (it.code == 0) {
                if (it.data.isClaimFreeTimeFlag) {
                    binding.claimButton.visibility = View.VISIBLE
                } else {
                    binding.claimButton.visibility = View.GONE
                }
            }
        }
        syncToken()
    }

    override fun initView() {
        // Swiping is disabled, so pages change only through the tab click handlers.
        binding.viewPager.isUserInputEnabled = false

        // Both pages use the same class and differ only by the "type" argument, "1" or "2".
        val fragment1: Fragment = MJHomeOnlineVideoFragment()
        val fragment2: Fragment = MJHomeOnlineVideoFragment()

        val bundle1 = Bundle()
        bundle1.putString("type", "1")
        fragment1.arguments = bundle1

        val bundle2 = Bundle()
        bundle2.putString("type", "2")
        fragment2.arguments = bundle2

        fragments.add(fragment1);
        fragments.add(fragment2);
        binding.viewPager.adapter = HomePagerAdapter(childFragmentManager,lifecycle)
        // A limit of 2 keeps both pages alive off screen, so the page being left can be paused
        // rather than destroyed.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Selecting page 0 pauses page 1, and any other position pauses page 0. The casts rely
            // on both list entries being MJHomeOnlineVideoFragment.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    val mjHomeOnlineVideoFragment = fragments[1] as MJHomeOnlineVideoFragment
                    mjHomeOnlineVideoFragment.pausePlayer()
                } else {
                    val mjHomeOnlineVideoFragment = fragments[0] as MJHomeOnlineVideoFragment
                    mjHomeOnlineVideoFragment.pausePlayer()
                }
            }
        })

    }

    override fun initEvents() {
        binding.llHome.setOnClickListener {
            // false jumps without animation. selectTab is called separately because the page
            // callback does not restyle the headers.
            binding.viewPager.setCurrentItem(0,false)
            selectTab(0)
        }
        binding.llVideo.setOnClickListener {
            binding.viewPager.setCurrentItem(1,false)
            selectTab(1)
        }
        binding.claimButton.setOnClickListener {
            claimFreeTime();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Any value other than 0 selects the video tab. The selected header turns white, bold and
     * shows its indicator; the other turns white45, normal weight, with its indicator hidden.
     */
    fun selectTab( i: Int ) {
        if (i == 0) {
            binding.homeTabText.setTextColor(resources.getColor(R.color.white))
            binding.homeTabText.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
            binding.homeIndicator.visibility = View.VISIBLE
            binding.videoTabText.setTextColor(resources.getColor(R.color.white45))
            binding.videoTabText.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )
            binding.videoIndicator.visibility = View.GONE
        } else {
            binding.homeTabText.setTextColor(resources.getColor(R.color.white45))
            binding.homeTabText.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )
            binding.homeIndicator.visibility = View.GONE
            binding.videoTabText.setTextColor(resources.getColor(R.color.white))
            binding.videoTabText.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
            binding.videoIndicator.visibility = View.VISIBLE
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showFreeVideoDialog() {
        // Read once when the dialog is built, and used later by the confirm button's handler.
        val video_message_guide = SharedPreferencesUtils.getInt(requireActivity(), "video_message_guide", 0)

        val freeVideoPackageDialog = ClearMessageDialog(requireContext(), R.style.MyDialog)
        freeVideoDialog = freeVideoPackageDialog

        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        freeVideoPackageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        freeVideoPackageDialog.setContentView(R.layout.activity_clearmessage_dialog);
        // The dialog cannot be cancelled with back or an outside touch, so only the two buttons
        // close it.
        freeVideoPackageDialog.setCancelable(false);

        val dialog_layout: LinearLayout = freeVideoPackageDialog.findViewById(R.id.ll_dialog_layout);
        dialog_layout.setBackgroundResource(R.drawable.bg_purple_2b_radius_10_background)

        val title: TextView = freeVideoPackageDialog.findViewById(R.id.tvTitle)
        title.setText("恭喜你");
        title.setTextColor(requireContext().resources.getColor(R.color.white))

        val content: TextView = freeVideoPackageDialog.findViewById(R.id.tv_content)
        content.gravity=Gravity.CENTER
        content.setText("获得一张免费视频券\n可免费与Ta视频聊天一分钟");
        content.setTextColor(requireContext().resources.getColor(R.color.white75))

        val iv_close: TextView = freeVideoPackageDialog.findViewById(R.id.iv_closeIcon)
        iv_close.setBackgroundResource(R.drawable.bg_white_08_radius_100_background)
        iv_close.setTextColor(requireContext().resources.getColor(R.color.white))
        iv_close.setText("再看看")
        // View.findViewById checks the view's own id first, so this returns iv_close itself.
        iv_close.findViewById<View>(R.id.iv_closeIcon).setOnClickListener{ freeVideoPackageDialog.dismiss()}

        val actionBtn: TextView = freeVideoPackageDialog.findViewById(R.id.tv_queren)
        actionBtn.setBackgroundResource(R.drawable.bg_purple_9e_radius_100_background)
        actionBtn.setTextColor(requireContext().resources.getColor(R.color.white))
        actionBtn.setText("立即使用")
        actionBtn.findViewById<View>(R.id.tv_queren).setOnClickListener {
            // Stores 1 unless the saved value is already 3, which is kept. For example, 0 becomes
            // 1 and 3 stays 3.
            if (video_message_guide != 3) {
                SharedPreferencesUtils.saveInt(requireActivity(),
                    "video_message_guide", 1)
            }
            freeVideoPackageDialog.dismiss()
            (requireContext() as MainActivity).useFreeVideoCoupon()
        }
        freeVideoPackageDialog.show();
    }

    private fun claimFreeTime() {
        // The loading indicator is hidden in both onError and onSuccess, so it never stays up
        // after the request ends.
        showLoading("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_FREE_TIME)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    try {
                        // A null body or a missing "code" throws, and the catch just prints the
                        // stack trace. For example, {"code":0} shows the dialog and refreshes
                        // personal info, while {"code":1} does nothing visible.
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getInt("code") == 0) {
                            showFreeVideoDialog()
                            syncToken()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun syncToken() {
        // With no stored user data, no request is made and the claim button keeps its current
        // state.
        val userData = getUserData()
        userData?.let {
            val token = it.token
            vm.loadPersonalInfo(token)
        }
    }

    /**
     * Returns the existing instances from the list instead of creating new ones, so the page
     * callback can reach the same objects it pauses.
     */
    inner class HomePagerAdapter( fragmentManager: FragmentManager,  lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }
}
