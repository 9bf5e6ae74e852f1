/*
 * Shows a circle's sign-in posts as a paged, refreshable list above a pager that holds one sign-in
 * fragment. onCreate creates the two view models, wires listeners and the list adapter, and then
 * initData reads the circle from the intent and requests both the sign-in info and the first page
 * of posts. LiveData observers apply each result: list pages replace or extend the adapter's data,
 * and like or unlike results patch one row. Other action results reload page 1, and sign-in info
 * builds or rebinds the pager fragment. The list requests, the paging observer and the like
 * handlers share page, pageSize and selectedPosition.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.circle.ui.CircleDynamicAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInDetailFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInStatsFragment
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import databinding.CircleSignInListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import userinfo.UserInfoStore
import viewmodel.CircleInfoViewModel
import viewmodel.CircleViewModel

class CircleSignInListActivity : BaseActivityNew(){
    private lateinit var binding: CircleSignInListBinding
    private var circle: CircleBean? = null
    private var adapter: CircleDynamicAdapter? = null
    private lateinit var viewModel: CircleViewModel
    private lateinit var circleInfoViewModel: CircleInfoViewModel

    private var signInListFragment: CircleSignInDetailFragment? = null
    private var signInManageFragment: CircleSignInStatsFragment? = null

    /**
     * Page numbers start at 1. A refresh resets page to 1 and load-more increments it, and the
     * list observer reads it to decide whether to replace the list or append to it.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Holds the row of the latest like or unlike click. The like and unlike result observers use
     * it as the index of the row to patch.
     */
    private var selectedPosition = -1

    /**
     * Backs the pager adapter. setupFragments adds one fragment each time it runs its build
     * branch.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * observeViewModels must run before initData, because loadDynamics and fetchSignInInfo use the
     * lateinit view models that it creates. initListeners creates the adapter before any result
     * can reach the observers that dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.topBar)
        observeViewModels()
        initListeners()
        initView()
        initData()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadDynamics()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadDynamics()
    }

    /**
     * With no circle, both refresh and load-more animations are ended here, because no response
     * will arrive to end them. Otherwise it requests the current page filtered by a fixed trends
     * label for this circle and user.
     */
    private fun loadDynamics() {
        if (circle == null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        val params = HashMap<String, Any>().apply {
             put("userId", UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id)
             put("groupId", circle!!.id)
             put("trendsLabel", "签到")
             put("page", page)
             put("pageSize", pageSize)
        }
        viewModel.fetchDynamics(params)

    }

    private fun initListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // The pager has only two indicator images: position 0 highlights the first, and any other
        // position highlights the second.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.indicatorFirst.setImageResource(com.chengz.czapp.R.drawable.circle_shape_indicator_select)
                    binding.indicatorSecond.setImageResource(com.chengz.czapp.R.drawable.circle_shape_indicator)
                } else {
                    binding.indicatorFirst.setImageResource(com.chengz.czapp.R.drawable.circle_shape_indicator)
                    binding.indicatorSecond.setImageResource(com.chengz.czapp.R.drawable.circle_shape_indicator_select)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        adapter = CircleDynamicAdapter(this).apply {
            this.listener = object : CircleDynamicAdapter.Listener {
                override fun onVideoClick(position: Int, bean: CircleDynamicBean) {

                }

                // like is the row's current state: false sends a like request and true sends an
                // unlike request. The position is stored first so the result observer knows which
                // row to update.
                override fun onLikeClick(position: Int, like: Boolean) {
                    selectedPosition = position
                    if (!like) {
                        viewModel.like(
                            adapter!!.dynamics[position].id.toString(),
                            UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id.toString(), 1
                        )
                    } else {
                        viewModel.unlike(
                            adapter!!.dynamics[position].id.toString(),
                            UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id.toString(), 1
                        )
                    }

                }

                // The dialog is given only the delete item, so only that branch can be chosen from
                // it. In the essence and top branches, a current value of 2 sends 1, and any other
                // value sends 2.
                override fun onCommentClick(position: Int, bean: CircleDynamicBean) {
                    var dialog = SelectionDialog(this@CircleSignInListActivity)
                    dialog.binding.titleText.setText("更多")
                    val items = ArrayList<String>()
                    items.add("删除")
                    dialog.items = items
                    dialog.listener = object : SelectionDialog.OnItemSelectedListener{
                        override fun onItemSelected(item: String) {
                            when(item){
                                "精华","取消精华" ->{
                                    viewModel.setEssence(bean.id.toString(),
                                        UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id.toString(),if (bean.isEssence!=2) 2 else 1)
                                }
                                "删除" ->{
                                    viewModel.delete(bean.id.toString(),
                                        UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id.toString())
                                }
                                "置顶","取消置顶" ->{
                                    viewModel.setTop(bean.id.toString(),
                                        UserInfoStore.getUserInfo(this@CircleSignInListActivity).data.id.toString(),if (bean.isTop!=2) 2 else 1)
                                }
                            }
                        }

                    }
                    dialog.dialog.show()
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun observeViewModels() {
        viewModel = CircleViewModel()
        circleInfoViewModel = CircleInfoViewModel()
        // Every response ends both loading animations. If page is 1 the data replaces the list,
        // otherwise it is appended. Load-more stays enabled only when a full page came back: with
        // pageSize 10, 10 items enable it and 7 disable it. A failure disables load-more and shows
        // the message.
        viewModel.getDynamicList().observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    adapter!!.dynamics = it.data;
                } else {
                    adapter!!.dynamics.addAll(it.data)
                }
                adapter!!.notifyDataSetChanged()

                if (it.data.size == pageSize) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.getLikeResult().observe(this) {
            if (it.code == 0) {
                // On a like, the row's action is set from the returned data parsed as an Int and
                // laudCount goes up by one. Only that row is redrawn.
                adapter!!.dynamics[selectedPosition].action = it.data.toString().toInt()
                adapter!!.dynamics[selectedPosition].laudCount++
                adapter!!.notifyItemChanged(selectedPosition) // 通知适配器局部刷新
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.getUnlikeResult().observe(this) {
            if (it.code == 0) {
                // On an unlike, action is reset to 0 and laudCount drops by one.
                adapter!!.dynamics[selectedPosition].action = 0
                adapter!!.dynamics[selectedPosition].laudCount--
                adapter!!.notifyItemChanged(selectedPosition) // 通知适配器局部刷新
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        // A successful action result reloads the whole list from page 1 instead of patching rows.
        viewModel.getRefreshResult().observe(this) {
            if (it.code == 0) {
                // 刷新当前页面数据
                page = 1
                loadDynamics()  // 重新加载
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        // Only successful sign-in info builds or rebinds the fragments. On failure nothing is
        // shown and no message appears.
        circleInfoViewModel.getSignInInfo().observe(this) {
            if (it.code == 0) {
                setupFragments(it.data)
            }
        }

    }

    /**
     * Updates the existing fragments in place only when both fields are set. Otherwise it builds
     * one fragment from the bean, passed under the "data" key: role 2 gets the stats fragment and
     * any other role gets the detail fragment. It then installs a new pager adapter.
     * offscreenPageLimit equals the page count, so every page stays alive.
     */
    private fun setupFragments(bean: CircleSignInInfoBean) {
        if (signInListFragment != null && signInManageFragment != null) {
            signInListFragment?.bindSignInInfo(bean)
            signInManageFragment?.bindSignInInfo(bean)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            if (circle?.role == 2 ) {
                signInManageFragment = CircleSignInStatsFragment()
                signInManageFragment!!.arguments = bundle
                fragments.add(signInManageFragment!!)
            } else {
                signInListFragment = CircleSignInDetailFragment()
                signInListFragment!!.arguments = bundle
                fragments.add(signInListFragment!!)
            }

            binding.viewPager.adapter = FragmentsPagerAdapter(supportFragmentManager)
            binding.viewPager.offscreenPageLimit = fragments.size
        }
    }
    /**
     * Reads the "data" extra as a CircleBean. Without that extra, circle stays null, no sign-in
     * info is requested and loadDynamics only stops the animations.
     */
    private fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
            val map = HashMap<String,Any>().apply {
                put("userId",getUserData().id)
                put("groupId",circle!!.id)
            }
            circleInfoViewModel.fetchSignInInfo(map)
        }
        loadDynamics()
    }

    private fun initView() {

    }


    /**
     * Pages come straight from the shared fragments list by index, so the count follows whatever
     * setupFragments has added.
     */
    private inner class FragmentsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
