/*
 * Keeps circles whose trendsNum parses to a number above zero; a null or non-numeric value counts
 * as zero.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** 有更新：所在圈子中已有动态的 */
class UpdatedFragment : MyCreatedFragment() {
    override fun accept(circle: CircleBean, userId: Int) = (circle.trendsNum?.toIntOrNull() ?: 0) > 0
}
