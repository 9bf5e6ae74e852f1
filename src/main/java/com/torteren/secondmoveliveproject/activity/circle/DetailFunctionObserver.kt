/*
 * Adapts a plain lambda into a LiveData Observer that passes each value through unchanged.
 */
package com.torteren.secondmoveliveproject.activity.circle

import androidx.lifecycle.Observer

class DetailFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
