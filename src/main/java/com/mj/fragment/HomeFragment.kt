/*
 * Runs the home screen: a collapsing header whose search bar switches with scroll, two tabs over a
 * pager that cannot be swiped, a drawer of circle shortcuts, a bobbing heartbeat view, and two
 * overlays driven by outside data. User-enter entries come from UserEnterViewModel into
 * userEnterList. scheduleNextCheck then takes one entry per second into showNextEnterMessage, and
 * when the queue is empty it asks for a new list after 10 s. Type-4 IM tip events arrive through
 * EventBus, which is registered in initData and unregistered in onDestroy. They show the seen-me
 * avatar, which hideSeenMeAvatar clears once 2.5 s pass without another event. initView,
 * initEvents and setHeartbeatAnimating all read binding, so they only work after onCreateView has
 * inflated it.
 */
package com.mj.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.by.im.event.IMTipMessageEvent
import com.by.im.message.ImSpanMessage
import com.chengz.czapp.R
import com.google.android.material.appbar.AppBarLayout
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleReleaseTravelActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.activity.circle.MainCircleActivity
import com.torteren.secondmoveliveproject.activity.circle.TravelDetailActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.UserLoginListBean
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent
import com.torteren.secondmoveliveproject.fragment.NearbyPeopleFragment
import com.torteren.secondmoveliveproject.utils.GradientHelper
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.torteren.secondmoveliveproject.utils.ToastHelper
import com.tencent.imsdk.v2.V2TIMUserInfo
import hh.HomeDataViewModel
import hh.UserEnterViewModel
import mg.FragmentHomeBinding
import userinfo.UserInfoStore
import oi.GoddessLevelHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class HomeFragment  : BaseFragment2() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Vertical position for the next enter banner. It steps by 50dp and wraps to 0 once past
     * maxOffsetY (200dp), so banners cycle through five rows at 0, 50, 100, 150 and 200dp.
     */
    private var offsetY = 0
    private var maxOffsetY = 0
    /**
     * Created on the first call to setHeartbeatAnimating and reused by every later call.
     */
    private var heartbeatAnimator: ObjectAnimator? = null
    private var screenWidth=0
    /**
     * Holds the info from the latest type-4 tip event; hideSeenMeAvatar clears it.
     */
    private var currentUserInfo: V2TIMUserInfo? = null
    private var currentMessage: ImSpanMessage? = null
    /**
     * Time of the latest type-4 event, in milliseconds; hideSeenMeAvatar compares it against the
     * current time.
     */
    private var lastMessageTime = 0L
    //Adapter
    private var fragments= arrayListOf<Fragment>()
    //vm
    private lateinit var vm: HomeDataViewModel
    private lateinit var homeVM: UserEnterViewModel
    //进入状态
    private  var userEnterList= ArrayList<UserLoginListBean>()
    // 颜色
    private var colorStartList = arrayOf("#F63A98", "#9A06B2", "#290082", "#D85C22", "#812B1A")
    private var colorEndList = arrayOf("#F784BF", "#CC3BE2", "#6901B6", "#FECA50", "#E9714F")
    //头像边框
    private var svgaArr = intArrayOf(
        R.drawable.ic_woman_avatar_border_1,
        R.drawable.ic_woman_avatar_border_2,
        R.drawable.ic_woman_avatar_border_3,
        R.drawable.ic_woman_avatar_border_4,
        R.drawable.ic_woman_avatar_border_5
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        maxOffsetY = com.blankj.utilcode.util.SizeUtils.dp2px(200f)
        screenWidth = resources.displayMetrics.widthPixels
        observeHomeData()
        OssImageLoaderHelper.loadAvatar(getPersonalData().pic, binding.ivAvatar)
        return binding.root
    }

    /**
     * 展示下一条用户进入消息
     */
    private fun showNextEnterMessage() {
        // Takes and removes the head entry, so the queue must be non-empty; scheduleNextCheck
        // checks this before calling.
        val data = userEnterList[0]
        userEnterList.removeAt(0)

        val inflater = LayoutInflater.from(requireActivity())
        // Inflated without attaching, then added by hand so that its x and y can be set freely
        // inside the container.
        val view = inflater.inflate(R.layout.item_user_enter_layout, binding.userEnterContainer, false)
        binding.userEnterContainer.addView(view)

        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        val iv_avatar = view.findViewById<ImageFilterView>(R.id.iv_avatar)
        val iv_border = view.findViewById<ImageView>(R.id.iv_border)
        // A tap opens the profile of the entry's user, marked as someone else's profile.
        view.setOnClickListener {
            startActivity(
                Intent(requireActivity(), PersonalDetailsActivity::class.java)
                    .putExtra("userid", data.userId)
                    .putExtra("isSelfOrOther", "other")
            )
        }
        // 准备数据
        OssImageLoaderHelper.loadRoundAvatar(data.fromUserPic, iv_avatar!!)
        // 用户名转义后再拼入HTML
        val content = String.format("<html>欢迎%s<font color='#FFE311'> %s </font>进入软件</html>", data.goddessLevel, data.fromUserName?.let { TextUtils.htmlEncode(it) })
        // Html.fromHtml renders the font tag, so the name appears in yellow; the level text is
        // inserted as it stands.
        tv_content.setText(Html.fromHtml(content))
        // One level index selects the gradient start colour, the gradient end colour and the
        // avatar border.
        val level = GoddessLevelHelper.getLevelIndex(data.goddessLevel)
        tv_content.setBackground(
            GradientHelper.create(Color.parseColor(colorStartList[level]), Color.parseColor(
                colorEndList[level]
            )
            )
        )
        iv_border.setImageResource(svgaArr[level])


        // 先设置控件的位置
        view.y = offsetY.toFloat()
        // Example: a banner placed at y=200dp moves offsetY to 250dp, which is past 200dp, so the
        // next banner goes back to the top row.
        offsetY += com.blankj.utilcode.util.SizeUtils.dp2px(50f)
        if (offsetY > maxOffsetY) {
            offsetY = 0
        }

        // 使用属性动画移动控件
        val animator = ValueAnimator.ofFloat(screenWidth.toFloat(), 0f)
        // Slides x from the right screen edge to 0 over 2 s; on a 1080px-wide screen, x goes from
        // 1080 to 0.
        animator.setDuration(2000)
        animator.addUpdateListener { animation: ValueAnimator ->
            if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
                return@addUpdateListener
            }
            val value = animation.animatedValue as Float
            view.x = value
            if (value <= -view.width) {
                binding.userEnterContainer.removeView(view)
            }
        }
        animator.start()

        /**增加一个3S的定时，超过3S将view的动画停止，删除控件说  */
        Handler().postDelayed({
            // Runs 3 s after the start, one second after the 2 s slide ends, so each banner rests
            // at x=0 for about a second before it is removed.
            if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
                return@postDelayed
            }
            animator.cancel()
            binding.userEnterContainer.removeView(view)
        }, 3000)
    }
    /**
     * 请求数据
     */
    private fun requestData() {
        // Only starts the load; nothing in this class observes the vm result.
        vm.loadData()
    }


    private fun observeHomeData() {
        // Both view models are constructed directly here, so each call to observeHomeData makes
        // fresh instances.
        vm = HomeDataViewModel()
        homeVM = UserEnterViewModel()
        // The fragment's view is the lifecycle owner, so this observer is removed when the view is
        // destroyed.
        homeVM.userEnterData().observe(viewLifecycleOwner) {
            // Code 0 means success. An empty list or a failed response retries after 10 s, unless
            // the queue has been filled again in the meantime.
            if (it.code == 0) {
                if (it.data.isEmpty()) {
                    binding.userEnterContainer.postDelayed({
                        if (userEnterList.isNotEmpty()) return@postDelayed
                        homeVM.requestUserEnterList()
                    }, 10000)
                } else {
                    // Starts the one-second display loop for the entries just received.
                    userEnterList = it.data
                    scheduleNextCheck()
                }
            } else {
                binding.userEnterContainer.postDelayed({
                    if (userEnterList.isNotEmpty()) return@postDelayed
                    homeVM.requestUserEnterList()
                }, 10000)
            }
        }
        //请求用户进入消息
        val data = UserInfoStore.getUserInfo(requireActivity()).data
        // The request chain starts only when sex == 1; for other users no enter banners are ever
        // fetched.
        if (data.sex == 1) {
            homeVM.requestUserEnterList()
        }
    }

    override fun initView() {
        //心跳动画
        setHeartbeatAnimating(true)
        binding.apply {
            fragments=  arrayListOf(
                HomeTabFragment(), NearbyPeopleFragment()
            )
            // Swiping is disabled, so the tab clicks in initEvents are the only way to change
            // pages.
            viewPager.setNoScroll(true)
            viewPager.adapter =  HomePagerAdapter(childFragmentManager)
            // A limit equal to the page count (two) keeps both pages alive when the user switches
            // between them.
            viewPager.setOffscreenPageLimit(fragments.size)
        }
    }

    override fun initEvents() {
        binding.apply {
            // 根据折叠比例切换搜索栏
            appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
                override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                    // percent is |verticalOffset| / totalScrollRange. With a range of 500, an
                    // offset of -450 gives 0.9, which keeps the expanded layout, while -460 gives
                    // 0.92 and shows the collapsed search bar.
                    val percent = (Math.abs((verticalOffset * 1.0f).toDouble()) / appBarLayout.getTotalScrollRange()).toFloat()
                    println("----> percent $percent")
                    if (percent > 0.9) {
                        searchExpanded.setVisibility(View.GONE)
                        headerInfo.setVisibility(View.GONE)
                        searchCollapsed.setVisibility(View.VISIBLE)
                    }else {
                        searchExpanded.setVisibility(View.VISIBLE)
                        headerInfo.setVisibility(View.VISIBLE)
                        searchCollapsed.setVisibility(View.GONE)
                    }
                }
            })
            //搜索
            searchCollapsed.setOnClickListener {
                startActivity(Intent(requireActivity(), CircleSearchActivity ::class.java))
            }
            searchExpanded.setOnClickListener {
                startActivity(Intent(requireActivity(), CircleSearchActivity ::class.java))
            }

            // Each tab sets the page, the indicators, the text colours and the bold style itself;
            // no page listener keeps them in step.
            tabFirst.setOnClickListener {
                viewPager.setCurrentItem(0)
                indicatorFirst.setVisibility(View.VISIBLE)
                indicatorSecond.setVisibility(View.INVISIBLE)
                tvTabFirst.setTextColor(resources.getColor(R.color.white))
                tvTabSecond.setTextColor(resources.getColor(R.color.text_color_999999))
                tvTabFirst.setTypeface(null, Typeface.BOLD)
                tvTabSecond.setTypeface(null, Typeface.NORMAL)
            }
            tabSecond.setOnClickListener {
                viewPager.setCurrentItem(1)
                indicatorFirst.setVisibility(View.INVISIBLE)
                indicatorSecond.setVisibility(View.VISIBLE)
                tvTabFirst.setTextColor(resources.getColor(R.color.text_color_999999))
                tvTabSecond.setTextColor(resources.getColor(R.color.white))
                tvTabFirst.setTypeface(null, Typeface.NORMAL)
                tvTabSecond.setTypeface(null, Typeface.BOLD)
            }
            circleTypeItem0.setOnClickListener {
                // The three circle items differ only in the select_type they pass (0, 1 or 2), and
                // each closes the drawer afterwards.
                startActivity(Intent(requireActivity(), MainCircleActivity::class.java).putExtra("select_type", 0))
                drawerLayout.closeDrawer(drawerMenu)
            }
            circleTypeItem1.setOnClickListener {
                startActivity(Intent(requireActivity(), MainCircleActivity::class.java).putExtra("select_type", 1))
                drawerLayout.closeDrawer(drawerMenu)
            }
            circleTypeItem2.setOnClickListener {
                startActivity(Intent(requireActivity(), MainCircleActivity::class.java).putExtra("select_type", 2))
                drawerLayout.closeDrawer(drawerMenu)
            }
            cityGuideItem.setOnClickListener {
                // Only users with cityExpert == 1 pass. Those who have already sent a city guide
                // open it by cityGuideId; the rest open the release screen with release_type 1.
                if (getPersonalData().cityExpert != 1) {
                    ToastHelper.show("暂无权限，请咨询客服或圈主")
                    return@setOnClickListener
                }
                if (getPersonalData().isSendCityGuide == 1) {
                    startActivity(Intent(requireActivity(), TravelDetailActivity::class.java).putExtra("travel_id", getPersonalData().cityGuideId))
                } else {
                    startActivity(Intent(requireActivity(), CircleReleaseTravelActivity::class.java).putExtra("release_type", 1))
                }
            }
            ivAvatar.setOnClickListener {
            }

        }
    }

    /**
     * 隐藏用户头像
     */
    private fun hideSeenMeAvatar() {
        if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        // Hides the avatar only if no event came in the last 2.5 s. Example: events at t=0 and t=2
        // s post checks at t=3 s and t=5 s. The first check sees a 1 s gap and keeps the avatar;
        // the second sees a 3 s gap and hides it.
        if (lastMessageTime < System.currentTimeMillis() - 2500) {
            binding.seenMeLayout.setVisibility(View.GONE)
            currentUserInfo = null
            currentMessage = null
        }
    }

    /**
     * onOff
     */
    fun setHeartbeatAnimating(animating: Boolean) {
        if (heartbeatAnimator == null) {
            // Moves the view up 15px, back, down 15px and back in each 500ms cycle, repeating
            // linearly without end.
            heartbeatAnimator = ObjectAnimator.ofFloat(binding.heartbeatView, "translationY", 0f, -15f, 0f, 15f, 0f)
            heartbeatAnimator?.setRepeatCount(ObjectAnimator.INFINITE)
            heartbeatAnimator?.setInterpolator(LinearInterpolator())
            heartbeatAnimator?.setDuration(500)
        }

        if (animating) {
            // start() plays from the beginning, so turning the animation back on after a pause
            // restarts the cycle rather than resuming it.
            heartbeatAnimator!!.start()
        } else {
            heartbeatAnimator!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData; the heartbeat animator is cancelled with it.
        EventBus.getDefault().unregister(this)
        heartbeatAnimator?.cancel()
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInfoEvent?) {
        // Reloads the header avatar on the main thread whenever the profile info is refreshed.
        OssImageLoaderHelper.loadAvatar(getPersonalData().pic, binding.ivAvatar)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IMTipMessageEvent) {
        // Only type 4 is handled; every other tip type is ignored here.
        if (event.bean.type == 4) { //消息浏览
            currentUserInfo = event.info
            currentMessage = event.bean
            OssImageLoaderHelper.loadWithDefault(event.bean.icon, binding.ivSeenMeAvatar, "")

            binding.seenMeLayout.setVisibility(View.VISIBLE)

            // Each event posts its own hide check for 3 s later, and this timestamp decides
            // whether that check hides the avatar.
            lastMessageTime = System.currentTimeMillis()
            // 启动定时器，检查是否超过2.5秒没有新消息
            Handler().postDelayed({ hideSeenMeAvatar() }, 3000)
        }
    }
    /**
     * 轮询用户进入消息
     */
    private fun scheduleNextCheck() {
        // Each tick shows one entry and then reschedules itself, so N entries appear one second
        // apart. Once the queue is empty, a new list is requested after 10 s, and its result comes
        // back through the observer in observeHomeData.
        if (userEnterList.isNotEmpty()) {         //等待1秒钟处理下次消息
            Handler().postDelayed({
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
                    return@postDelayed
                }
                showNextEnterMessage()
                scheduleNextCheck()
            }, 1000)
        } else {        //没有数据
            Handler().postDelayed({
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
                    return@postDelayed
                }
                homeVM.requestUserEnterList()
            }, 10000)
        }
    }

    /**
     * Serves the pages from the fragments list through the child fragment manager; a null manager
     * would throw at fm!!.
     */
    inner class HomePagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!){
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

}
