/*
 * Chooses the badge by level type. Goddess levels are handed to level.LevelBadgeUtils, while
 * wealth levels are parsed here and shown as an image level of one drawable.
 */
package chatui

import android.view.View
import android.widget.ImageView
import com.chengz.czapp.R

/**
 * 聊天资料卡上的等级徽章：女用户显示女神等级，男用户显示财富等级（等级为空或 0 时隐藏）
 */
object LevelBadgeUtils {

    fun setGoddessLevel(imageView: ImageView, goddessLevel: String?) {
        level.LevelBadgeUtils.showLevel(imageView, goddessLevel)
    }

    fun setWealthLevel(imageView: ImageView, wealthLevel: String?) {
        // Null or non-numeric text becomes 0, so "abc" hides the badge the same way "0" does,
        // while "5" sets image level 5.
        val value = wealthLevel?.toIntOrNull() ?: 0
        if (value <= 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_wealth_level)
            imageView.setImageLevel(value)
        }
    }
}
