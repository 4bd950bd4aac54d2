/*
 * Wraps a one-argument Kotlin function as an AndroidX Observer and forwards every changed value to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class BaseProfileFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function.invoke(value) }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
