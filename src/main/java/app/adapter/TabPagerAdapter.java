/*
 * Supplies ViewPager pages from a Fragment list, and only the visible fragment is brought to the
 * resumed state.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器，页面为给定的 Fragment 列表
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so changes to it, or through addFragment, reach getCount
        // directly.
        this.fragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm) {
        this(fm, new ArrayList<>());
    }

    /**
     * Does not call notifyDataSetChanged itself.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
