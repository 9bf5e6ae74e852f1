/*
 * Overrides accept to take only circles whose userId differs from the given one; everything else
 * comes from MyCreatedFragment.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** 我加入的圈子（他人创建） */
open class JoinedFragment : MyCreatedFragment() {
    override fun accept(circle: CircleBean, userId: Int) = circle.userId != userId
}
