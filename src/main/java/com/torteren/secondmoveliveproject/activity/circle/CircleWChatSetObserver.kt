/*
 * Adapts a Kotlin lambda to a LiveData Observer so the settings screen can react to each circle
 * update result, passing the wrapper straight through.
 */
package com.torteren.secondmoveliveproject.activity.circle

import androidx.lifecycle.Observer
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

class CircleWChatSetObserver constructor(
    private val function: (WrapperBean<CircleBean>) -> Unit
) : Observer<WrapperBean<CircleBean>> {

    override fun onChanged(circleBeanWrapper: WrapperBean<CircleBean>) {
        function(circleBeanWrapper)
    }
}
