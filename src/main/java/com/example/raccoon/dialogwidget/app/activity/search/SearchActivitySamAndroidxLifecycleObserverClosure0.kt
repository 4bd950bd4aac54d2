/*
 * Forwards each LiveData change to the wrapped function and bases equals and hashCode on that
 * function, so two wrappers around one function count as the same observer.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 将函数适配为 Observer，按所包装的函数判等
internal class SearchActivitySamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter, including null, is unequal.
        if (other !is Observer<*>) {
            return false
        }
        if (other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
