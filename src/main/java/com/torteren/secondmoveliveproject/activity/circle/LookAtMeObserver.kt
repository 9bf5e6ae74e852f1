/*
 * Wraps a Kotlin lambda as a LiveData Observer for visitor list results, so the visitor screen can
 * handle each wrapped list with a closure.
 */
package com.torteren.secondmoveliveproject.activity.circle

import androidx.lifecycle.Observer
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean

class LookAtMeObserver constructor(
    private val function: (WrapperBean<ArrayList<CircleVisitorBean>>) -> Unit
) : Observer<WrapperBean<ArrayList<CircleVisitorBean>>> {

    override fun onChanged(listWrapper: WrapperBean<ArrayList<CircleVisitorBean>>) {
        function(listWrapper)
    }
}
