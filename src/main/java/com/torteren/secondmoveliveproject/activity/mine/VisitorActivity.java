/*
 * Shows two pages of visitor lists in a ViewPager and keeps two title tabs in step with the page
 * on screen. A tap on a tab moves the pager. A swipe reaches onPageSelected, which restyles the
 * tabs. Both paths give the active tab the white rounded background and clear the other tab's
 * background. The fragments list holds the pages in order, so index 0 pairs with the left tab and
 * index 1 with the right one.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.VisitorFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.VisitorWhoFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import app.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title_left_pinmi)
    TextView tvTitleLeftPinmi;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Page order here is the tab order that onClick and onPageSelected rely on. The list must be
     * filled before the adapter is built from it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor;
    }
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // 采用Tab+Fragment+ViewPager模式
        fragments.add(VisitorFragment.newInstance("1",""));
        fragments.add(VisitorWhoFragment.newInstance("2",""));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // 设置viewpager保留界面不重新加载的页面数量
        mViewPager.setOffscreenPageLimit(2);
        // Registers this activity so that swipes also restyle the tabs, through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.tilt_left_img,R.id.tv_title_left_pinmi,R.id.tv_title_right,})
    public void onClick(View view) {
        // The back image closes the screen. Each tab marks itself active, clears the other tab,
        // then selects its own page: left is page 0 and right is page 1.
        switch (view.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;
            case R.id.tv_title_left_pinmi:
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleRight.setBackground(null);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_right:
                tvTitleRight.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleLeftPinmi.setBackground(null);
                mViewPager.setCurrentItem(1);

                break;

        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions match the fragment order in initView: 0 highlights the left tab and 1 the
        // right. Any other position changes nothing.
        switch (position) {
            case 0:
                mViewPager.setCurrentItem(0);

                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleRight.setBackground(null);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
                tvTitleRight.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleLeftPinmi.setBackground(null);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
