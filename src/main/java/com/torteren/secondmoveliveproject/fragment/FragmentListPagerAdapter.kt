/*
 * Serves a fixed list of fragments to a ViewPager by index, with tab titles taken from the
 * parallel titles list.
 */
package com.torteren.secondmoveliveproject.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class FragmentListPagerAdapter(fm: FragmentManager, var fragments: List<Fragment>, var titles: ArrayList<String>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int  = fragments.size

    override fun getPageTitle(position: Int): CharSequence? {
        // An empty titles list falls back to the base title; otherwise titles needs an entry for
        // every fragment position.
        if (titles.isEmpty()){
            return super.getPageTitle(position)
        }
        return titles[position]
    }
}
