package unnamed

import android.view.View
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivityAdapterListener
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.google.protobuf.CodedOutputStream
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment
import com.jalnezo.widget.random.feature.SetRandomNumFeature
import com.jalnezo.widget.time.fragment.TimeListAddFragment

/**
 * One listener type serves many dialogs; actionId picks which handler a button click runs, so each
 * id must match the dialog it was built for.
 */
class DialogDispatchAction(

    val actionId: Int
) : CommAlertDialog.ButtonClickListener, VersionCheckSource, WidgetCache.ReleaseListener {

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            0 -> AbsCommLaunchFeature.onInputUrlCancelClick(dialog, view)
            // Ids 8 to 11 only close the dialog, with no other side effect.
            8, 9, 10, 11 -> dialog.dismiss()
            12 -> DiscoverFragment.onDiscoverDialogClick(dialog, view)
            13 -> HotWordManageFragment.dismissShowAllDialog(dialog, view)
            15 -> SearchActivityAdapterListener.dismissDialog(dialog, view)
            16 -> SetRandomNumFeature.onDismissClick(dialog, view)
            17 -> TimeListAddFragment.cancelAdd(dialog, view)
            // The read of defaultValue is kept for its side effect only; the local is never used.
            19 -> { val default = WidgetDesignActivity.defaultValue; dialog.dismiss() }
            else -> ZiTie4NumDoubleFeature.dismissDialog(dialog, view)
        }
    }

    override fun onItemReleased(item: Any, value: Any) {
        // Both casts are unchecked; a caller passing another type fails here with
        // ClassCastException.
        AppWidgetCenter.logItemWidgetReleased(item as Class<out SDKWidget>, value as SDKWidget)
    }

    override fun emitConfig(emitter: Emitter2) {
        AppViewModel.requestRemoteConfig(emitter)
    }

    companion object {
        fun sumEncodedSizes(value: Int, size1: Int, size2: Int, size3: Int): Int {
            // The result is the encoded size of value plus three sizes already computed by the
            // caller; nothing here checks for overflow.
            return CodedOutputStream.ϭ(value) + size1 + size2 + size3
        }

    }
}
