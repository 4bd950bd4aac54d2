/*
 * Adapts a Kotlin function to an androidx Observer, passing each onChanged value straight to the
 * function.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MainFavoriteFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two wrappers of the same function compare equal, with matching hash codes, so removing an
     * observer by a new wrapper finds the old one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false;
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
