package com.torteren.secondmoveliveproject.fragment;

import com.mj.fragment.MJDRDynamicNewFragment;

/**
 * 动态列表（与 MJDRDynamicNewFragment 相同的界面与绑定）
 */
public class DRDynamicNewFragment extends MJDRDynamicNewFragment {
}
