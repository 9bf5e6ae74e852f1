/*
 * Shows six ranking pages in a ViewPager under a MagicIndicator tab bar and changes the header
 * background as the pages scroll. initView() fills titles first, because setupTabs() then builds
 * the pager adapter, the navigator and the page listener, all of which read titles for their size.
 * After that, an optional "tag" extra picks the starting page. The page listener forwards every
 * pager event to the indicator so the tab bar follows swipes, while clicks on a tab move the pager
 * the other way.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.RankDtaeFragment;
import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;
import com.torteren.secondmoveliveproject.view.ScaleTransitionPagerTitleView;

import app.adapter.TabPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;

public class RankActivity extends BaseActivity {
    public CommonNavigator commonNavigator;
    @BindView(R.id.tabTask)
    MagicIndicator magicIndicator;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.src_rank_back)
    ImageView src_rank_back;
    /**
     * Order matters: index i is the tab text, the fragment index and the key for the header
     * background. Adding, removing or reordering entries therefore also shifts the images chosen
     * in onPageScrolled.
     */
    public ArrayList<String> titles;
    @BindView(R.id.viewpager)
    ViewPager viewpager_home_tab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {
        // 榜单数据由各 RankDtaeFragment 页自行加载
    }

    @Override
    public void initView() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.titles = arrayList;
        arrayList.add("女神榜");
        this.titles.add("富豪榜");
        this.titles.add("恩爱榜");
        this.titles.add("男神榜");
        this.titles.add("家族榜");
        this.titles.add("圈值榜");
        // Read before setupTabs() but applied after it, since the pager has no pages to select
        // until the adapter is filled.
        String stringExtra = getIntent().getStringExtra("tag");
        setupTabs();
        // Only "family" has an effect, selecting index 4, the fifth title. The indicator is told
        // directly as well so the tab highlight matches the pager. Any other value, or no extra,
        // leaves page 0.
        if (stringExtra != null && "family".equals(stringExtra)) {
            this.viewpager_home_tab.setCurrentItem(4);
            this.magicIndicator.dispatchPageSelected(4);
        }
    }

    /**
     * Creates and attaches the adapter before the navigator, so the title click handlers have a
     * pager to move. It then registers the page listener, adds one fragment per title, and
     * notifies both the adapter and the navigator so they pick up all six pages.
     */
    public final void setupTabs() {
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.viewpager_home_tab.setAdapter(this.pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        this.commonNavigator = commonNavigator;
        // Adjust mode spreads the tabs across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        this.commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return RankActivity.this.titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText((CharSequence) RankActivity.this.titles.get(i));
                scaleTransitionPagerTitleView.setTextSize(17.0f);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#FAD9E0"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps without a smooth scroll, so the pager does not pass through the
                        // pages in between.
                        RankActivity.this.viewpager_home_tab.setCurrentItem(i, false);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15.0d));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4.0d));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
                return linePagerIndicator;
            }
        });
        this.magicIndicator.setNavigator(this.commonNavigator);
        this.viewpager_home_tab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                RankActivity.this.magicIndicator.dispatchPageScrollState(i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                RankActivity.this.magicIndicator.dispatchPageScrolled(i, f, i2);
                if (i == 0) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_goddess);
                } else if (i == 1) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_fuhao);
                } else if (i == 2) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_enai);
                } else if (i == 3) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_nanshen);
                } else if (i == 4) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_jiazu);
                } else if (i == 5) {
                    RankActivity.this.src_rank_back.setImageResource(R.drawable.rank_back_meili);
                }
            }

            @Override
            public void onPageSelected(int i) {
                RankActivity.this.magicIndicator.dispatchPageSelected(i);
            }
        });
        // Page i gets String.valueOf(i) as its second argument, so the six fragments receive "0"
        // to "5" in title order.
        for (int i = 0; i < this.titles.size(); i++) {
            this.pagerAdapter.addFragment(RankDtaeFragment.newInstance("", String.valueOf(i)));
        }
        this.pagerAdapter.notifyDataSetChanged();
        // A limit equal to the page count keeps all six fragments' views alive after they first
        // load, so switching tabs does not tear them down.
        this.viewpager_home_tab.setOffscreenPageLimit(this.titles.size());
        this.commonNavigator.notifyDataSetChanged();
    }

    /**
     * The help view opens RankRuleActivity and the white back view closes this screen; any other
     * id does nothing.
     */
    @OnClick({R.id.rl_back_white, R.id.rl_back_help})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back_help) {
            startActivity(new Intent(this, RankRuleActivity.class));
        } else if (id != R.id.rl_back_white) {
        } else {
            finish();
        }
    }
}
