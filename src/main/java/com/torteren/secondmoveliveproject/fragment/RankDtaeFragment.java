/*
 * Shows a tabbed ranking screen with three pages, using the second argument passed to newInstance
 * to choose which ranking fragment fills them. onCreateView inflates the layout and binds
 * tabLayout and viewPager. initView then reads the arguments, and setupPager builds, in order, the
 * page list, the adapter, the custom tab views and the tab-styling listener. The page list is
 * filled before the adapter is attached, and the adapter reads it through getPages. styleTabs
 * recolours the tab labels whenever a tab is selected or reselected.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chengz.czapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankDtaeFragment extends Fragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    public Unbinder unbinder;

    public String firstParam;
    public String secondParam;

    public ArrayList<Fragment> pages;
    public ArrayList<String> titles;
    public View tabView;
    /**
     * Both values travel in the arguments Bundle under param1 and param2, so they survive
     * re-creation of the fragment; param2 picks the page type in setupPager.
     */
    public static RankDtaeFragment newInstance(String param_1, String param_2) {
        RankDtaeFragment fragment = new RankDtaeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param_1);
        args.putString("param2", param_2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_dtae, container, false);
        // Binding has to happen before initView, which uses tabLayout and viewPager.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after use because unbinding the same binding twice throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    public void initView() {
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
        // setupPager calls equals on secondParam, so param2 must have been supplied through the
        // arguments.
        setupPager();
    }
    /**
     * Must run after setupWithViewPager, which creates one tab per adapter page. Each tab gets a
     * freshly inflated item layout whose tv label shows the matching title. The first tab is
     * highlighted directly because no selection callback has fired yet for the initial page.
     */
    public final void setupTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item, null);
            tabLayout.getTabAt(i).setCustomView(tabView);
            TextView tv = tabView.findViewById(R.id.tv);
            tv.setText(titles.get(i));
        }
        TextView firstTabView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        firstTabView.setTextColor(Color.parseColor("#FB5863"));
        firstTabView.setBackgroundResource(R.drawable.tab_text_selector);

    }
    public final void setupPager() {
        pages = new ArrayList<>();

        titles = new ArrayList<>();
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        // Page types are numbered from 1
        if(secondParam.equals("2")){
            for (int i = 0; i < titles.size(); i++) {
                // Each page gets its 1-based position as a string plus the same secondParam; for
                // example, with secondParam "4" the third tab holds
                // RankFamilyFragment.newInstance("3", "4").
                pages.add(RankLoveFragment.newInstance((i + 1) + "",secondParam));
            }
        }else if(secondParam.equals("4")){
            for (int i = 0; i < titles.size(); i++) {
                pages.add(RankFamilyFragment.newInstance((i + 1) + "",secondParam));
            }
        }else{
            for (int i = 0; i < titles.size(); i++) {
                pages.add(RankFragment.newInstance((i + 1) + "",secondParam));
            }
        }

        // The child fragment manager nests the pages under this fragment. The adapter takes its
        // count from titles, so pages must hold the same number of entries (three here).
        TitlePagerAdapter adapter = new TitlePagerAdapter(getChildFragmentManager(), titles);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        setupTabViews();
        // No unselect handling is needed because styleTabs restyles every tab, including the one
        // just left; reselecting a tab simply repeats the styling.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleTabChange(RankDtaeFragment.this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                handleTabChange(RankDtaeFragment.this, tab);
            }
        });

        // A limit equal to the page count keeps all three pages alive instead of recreating them
        // as the user swipes.
        viewPager.setOffscreenPageLimit(titles.size());
    }

    public static void handleTabChange(RankDtaeFragment fragment, TabLayout.Tab tab) {
        fragment.styleTabs(tab);
    }

    public final void styleTabs(TabLayout.Tab selectedTab) {
        // Once unbind has cleared tabLayout, the null check gives zero iterations, so a late
        // callback changes nothing.
        for (int i = 0; i < (tabLayout != null ? tabLayout.getTabCount() : 0); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView tabView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);

                if (i == selectedTab.getPosition()) {
                    tabView.setTextColor(Color.parseColor("#FB5863"));
                    tabView.setBackgroundResource(R.drawable.tab_text_selector);
                } else {
                    tabView.setTextColor(getResources().getColor(R.color.white));
                    tabView.setBackgroundResource(0); // Reset background for non-selected tabs
                }
            }
        }
    }
    /**
     * Static accessor used by the adapter; it returns the raw list type, so getItem has to cast.
     */
    public static ArrayList getPages(RankDtaeFragment rankDtaeFragment) {
        return rankDtaeFragment.pages;
    }


    public class TitlePagerAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public TitlePagerAdapter(@NonNull FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt page. FragmentPagerAdapter calls this only when it holds no
            // fragment for that position yet, so the instances in pages are the ones shown.
            return  (Fragment) getPages(RankDtaeFragment.this).get(position);
        }
        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
