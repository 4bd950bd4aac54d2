/*
 * One object fills three roles, each reached through its own interface: as a dialog button it acts
 * on actionId, as an eviction listener it reports a released widget, and as an Observable source
 * it hands its emitter to the view model's remote-config request. Only id 0 goes to the URL-input
 * cancel handler; every other id closes the dialog.
 */
package unnamed

import android.view.View
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class DialogDispatchAction(

    val actionId: Int
) : CommAlertDialog.ButtonClickListener, ObservableOnSubscribe<RemoteConfig>, WidgetCache.EvictionListener<Any, Any> {

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            0 -> AbsCommLaunchFeature.onInputUrlCancelClick(dialog, view)
            8, 9, 10, 11 -> dialog.dismiss()
            // 12 (discover), 13 (hot words), 15 (search), 16 (random number) and 17 (time list)
            // are cancel buttons: they close their dialogs.
            12, 13, 15, 16, 17 -> dialog.dismiss()
            19 -> { val default = WidgetDesignActivity.defaultValue; dialog.dismiss() }
            // The copybook's double-number dialog closes too.
            else -> dialog.dismiss()
        }
    }

    /**
     * The cache passes untyped pairs, so the key must be the widget's class and the value its
     * instance, or these casts throw ClassCastException.
     */
    override fun onEvicted(item: Any, value: Any) {
        AppWidgetCenter.logItemWidgetReleased(item as Class<out SDKWidget>, value as SDKWidget)
    }

    override fun subscribe(emitter: ObservableEmitter<RemoteConfig>) {
        AppViewModel.requestRemoteConfig(emitter)
    }
}
