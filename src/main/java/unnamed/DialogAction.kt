/*
 * Serves as an RxJava mapping function, an Observable source and a dialog button listener. As a
 * Function, it unwraps a Retrofit Response into its BaseResp body or throws. As an
 * ObservableOnSubscribe, it hands the emitter to AppViewModel's local remote-config loader. As a
 * listener, it closes the dialog.
 */
package unnamed

import android.view.View
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * Only onClick reads actionId.
 */
class DialogAction(
    val actionId: Int
) : ObservableOnSubscribe<RemoteConfig>, Function<Any, Any>, CommAlertDialog.ButtonClickListener {

    override fun apply(value: Any): Any {
        val response = value as Response<*>
        val empty = BaseAccountActivity.INITIAL_VALUE

        val httpResponse = response
        val body = response.body()

        // Success needs both HTTP 200 and a non-null body. Other 2xx codes, such as 204, fall to
        // the else branch.
        if (httpResponse.code() == 200 && body != null) {
            val baseResp = body as BaseResp
            // A nonzero business code throws with the server's message. When used in an RxJava
            // map, the exception reaches subscribers as onError.
            if (baseResp.code != 0) {
                throw RuntimeException(baseResp.msg)
            }
            return baseResp
        } else {
            // The raw error body, which may be null, is wrapped in HandleException.
            throw HandleException(response.errorBody())
        }
    }

    override fun onClick(dialog: CommAlertDialog, view: View) {
        // Every branch, including else, dismisses the dialog whatever the actionId.
        when (actionId) {
            // The check-in edit and the discover tip dialogs' buttons only dismiss them.
            9 -> dialog.dismiss()
            11 -> dialog.dismiss()
            13 -> { val idx = PurchaseActivity.initialIndex; dialog.dismiss() }
            else -> dialog.dismiss()
        }
    }

    /**
     * Ignores actionId; the loader decides what the Observable emits.
     */
    override fun subscribe(emitter: ObservableEmitter<RemoteConfig>) {
        AppViewModel.loadLocalRemoteConfig(emitter)
    }
}
