/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each value to it.
 */
package com.torteren.secondmoveliveproject.activity.group

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same lambda count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
