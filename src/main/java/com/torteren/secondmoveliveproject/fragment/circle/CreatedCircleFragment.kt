package com.torteren.secondmoveliveproject.fragment.circle

/** 圈子页“我创建的”标签 */
class CreatedCircleFragment : MyCreatedFragment()
