/*
 * Maps a chosen menu label to a view model call for one post in the circle detail screen, always
 * sending the post id and the current user's id.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import userinfo.UserInfoStore

class MenuActionListener(private val activity: CircleDetailActivity, private val bean: CircleDynamicBean) : SelectionDialog.OnItemSelectedListener {
    /**
     * The toggles send 2 unless the flag is already 2, in which case they send 1: isTop 2 sends 1,
     * isTop 0 or 1 sends 2. Unmatched labels do nothing.
     */
    override fun onItemSelected(item: String) = when (item) {
        "删除"                        -> CircleDetailActivity.getViewModel(activity).deleteCircle(bean.id.toString(), UserInfoStore.getUserInfo(activity).data.id.toString())
        "精华", "取消精华"              -> CircleDetailActivity.getViewModel(activity).setEssence(
            bean.id.toString(), UserInfoStore.getUserInfo(
                activity
            ).data.id.toString(), if (bean.isEssence != 2) 2 else 1
        )
        "置顶", "取消置顶"              -> CircleDetailActivity.getViewModel(activity).setTop(
            bean.id.toString(), UserInfoStore.getUserInfo(
                activity
            ).data.id.toString(), if (bean.isTop != 2) 2 else 1
        )
        else                      -> Unit
    }
}
