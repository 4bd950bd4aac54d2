/*
 * Adapts a one-argument lambda to LiveData's Observer: onChanged forwards each value to it, and
 * equality and hash come from that lambda, so two wrappers around the same function instance count
 * as equal.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DiscoverFragmentObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
