// Stand-in for XTabLayout (com.androidkun.xtablayout, not served): hands on to material's TabLayout,
// whose setupWithViewPager builds the tabs from the pager's titles and keeps tab and page in step.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
