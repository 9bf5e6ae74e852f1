package com.torteren.secondmoveliveproject.fragment.circle

/** 圈子页“我加入的”标签 */
class JoinedCircleFragment : JoinedFragment()
