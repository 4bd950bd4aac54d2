/*
 * Rx error handler that prints the throwable's stack trace, then shows a fixed failure toast
 * asking to retry.
 */
package com.jalnezo.widget.interesting.fragment

import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

internal object HotWordManageFragmentShowAllWordsClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
        ToastUtils.show("操作失败，请重试")
    }
}
