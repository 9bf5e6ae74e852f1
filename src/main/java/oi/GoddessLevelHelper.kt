/*
 * Looks the title up in a fixed four-name array; for example 见习女神, the last entry, gives 3.
 */
package oi

/**
 * 女神等级称号 -> 下标(0..4)，用于欢迎条的颜色与头像边框；无等级(或未知称号)为最后一档 4
 */
object GoddessLevelHelper {
    private val titles = arrayOf("绝世女神", "稀世女神", "耀世女神", "见习女神")

    fun getLevelIndex(goddessLevel: String?): Int {
        val index = titles.indexOf(goddessLevel)
        return if (index < 0) titles.size else index
    }
}
