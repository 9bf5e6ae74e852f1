/*
 * Keeps a process-wide set of tab ids, parsed from a comma-separated string, and records which tab
 * is current. Each activate function checks its tab against the set. If the tab is present, it
 * becomes currentPage; if not, currentPage becomes "". removeCurrentPage then drops the current
 * tab from the set. The expected order is updatePages, then an activate call, then
 * removeCurrentPage.
 */
package com.torteren.secondmoveliveproject.utils

import android.text.TextUtils

object PageTabState {
    const val DYNAMIC_PAGE = "dynamic"
    const val HOME_PAGE = "home"
    const val MATCH_PAGE = "match"
    const val MESSAGE_PAGE = "message"
    const val MINE_PAGE = "mine"
    /**
     * This starts as HOME_PAGE even though visitedPages starts empty, so a removeCurrentPage
     * before any activate call tries to remove "home".
     */
    var currentPage: String = HOME_PAGE
    val visitedPages = mutableSetOf<String>()

    /**
     * 清空id集合
     */
    fun clearPages() {
        visitedPages.clear()
    }

    /**
     *  移除当前页面的id
     */
    fun removeCurrentPage() {
        // After a failed activate call, currentPage is "", so this returns early and the set is
        // unchanged.
        if (TextUtils.isEmpty(currentPage)) return
        visitedPages.remove(currentPage)
    }

    /**
     *  更新页面id
     */
    fun updatePages(pageIds: String?) {
        clearPages()
        // The set has already been cleared, so null or blank input leaves it empty rather than
        // keeping old ids.
        if (pageIds.isNullOrBlank()) return
        // 分割后去除每个元素的首尾空格并过滤空值
        val split = pageIds.split(",")
        val ids = split.map { it.trim() }
        visitedPages.addAll(ids.filter { it.isNotEmpty() })
    }

    /**
     *  判断指定的页面id是否在页面集合visitedPages中
     */
    fun containsPage(page: String): Boolean {
        return visitedPages.contains(page)
    }

    /**
     *  进入动态页面
     */
    fun activateDynamic(): Boolean {
        val dynamicType = containsPage(DYNAMIC_PAGE)
        // A miss stores "" rather than the tab id, which turns a later removeCurrentPage into a
        // no-op.
        currentPage = if (!dynamicType) "" else DYNAMIC_PAGE
        return dynamicType
    }

    /**
     *  进入主页页面
     */
    fun activateHome(): Boolean {
        val homeType = containsPage(HOME_PAGE)
        currentPage = if (!homeType) "" else HOME_PAGE
        return homeType
    }

    /**
     *  进入匹配页面
     */
    fun activateMatch(): Boolean {
        val matchType = containsPage(MATCH_PAGE)
        currentPage = if (!matchType) "" else MATCH_PAGE
        return matchType

    }

    /**
     *  进入消息页面
     */
    fun activateMessage(): Boolean {
        val messageType = containsPage(MESSAGE_PAGE)
        currentPage = if (!messageType) "" else MESSAGE_PAGE
        return messageType
    }

    /**
     *  进入个人中心页面
     */
    fun activateMine(): Boolean {
        val mineType = containsPage(MINE_PAGE)
        currentPage = if (!mineType) "" else MINE_PAGE
        return mineType
    }
}
