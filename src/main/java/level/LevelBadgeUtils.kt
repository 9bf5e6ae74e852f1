/*
 * Shows a badge icon on an ImageView for a level title and hides the view when the title is not
 * one of the known four. The three public methods are aliases that all share one lookup.
 */
package level

import android.view.View
import android.widget.ImageView
import com.chengz.czapp.R

/**
 * 女神等级徽章：按等级称号显示对应图标，无等级时隐藏
 */
object LevelBadgeUtils {
    /**
     * Titles and badges are parallel arrays. The title at index i selects badges[i], so both
     * arrays must keep the same length and order.
     */
    private val titles = arrayOf("绝世女神", "稀世女神", "耀世女神", "见习女神")
    private val badges = intArrayOf(
        R.drawable.ic_goddess_level_1, R.drawable.ic_goddess_level_2,
        R.drawable.ic_goddess_level_3, R.drawable.ic_goddess_level_4
    )

    fun showLevel(imageView: ImageView, goddessLevel: String?) {
        // indexOf compares with equals, so null or an unknown title gives -1 and the view is
        // hidden. For example, the third title gives index 2 and shows ic_goddess_level_3.
        val index = titles.indexOf(goddessLevel)
        if (index < 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(badges[index])
        }
    }

    fun showLevelBadge(imageView: ImageView, goddessLevel: String?) = showLevel(imageView, goddessLevel)

    fun setLevelImage(imageView: ImageView, goddessLevel: String?) = showLevel(imageView, goddessLevel)
}
