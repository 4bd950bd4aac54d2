package unnamed

import android.content.Intent
import android.view.View
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.widget.check.`in`.activity.CheckInPickActivity
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.sentence.activity.LyricsActivity

/**
 * One listener type for several dialogs and for window insets; actionId selects the click branch.
 */
class DialogInsetsHandler(
    val actionId: Int
) : CommAlertDialog.ButtonClickListener, ExportCallback {

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            3 -> BaseProfileFragment.dismissDialogClick(dialog, view)
            5 -> dialog.dismiss()
            6 -> CheckInPickActivity.onAddDialogCancelClick(dialog, view)
            10 -> LyricsActivity.onLyricsDialogClick(dialog, view)
            else -> ZiTie4NumFeature.dismissDialog(dialog, view)
        }
    }

    override fun applyInsets(view: View, insets: Insets): Insets {
        // Index 2 is read for the bottom padding and index 7 for the top.
        val systemBars = insets.types.get(2)
        val statusBars = insets.types.get(7)
        // Horizontal padding is kept; only top and bottom follow the insets.
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, systemBars.bottom)
        // Returning CONSUMED stops child views from applying the same insets again.
        return Insets.CONSUMED
    }

    companion object {
        fun putArrayEntry(
            items: Array<WidgetItem>,
            map: MutableMap<String, List<WidgetItem>>,
            key: String,
            name: String,
            unused: Any?
        ): WidgetItem {
            // asList wraps the spread copy of items, so the stored list has fixed size.
            map[key] = java.util.Arrays.asList(*items)
            // The new item always starts with 0; the last argument is ignored.
            return WidgetItem(name, 0)
        }

        fun putFrameLayoutFromLinear(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVLinearLayout,
            remote: RemoteContext,
            index: Int
        ): RVFrameLayout {
            map[key] = layout
            return RVFrameLayout(remote, index)
        }

        fun putFrameLayoutFromRelative(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVRelativeLayout,
            remote: RemoteContext,
            index: Int
        ): RVFrameLayout {
            map[key] = layout
            return RVFrameLayout(remote, index)
        }

        fun putImageViewByView(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            view: RVImageView,
            remote: RemoteContext,
            index: Int
        ): RVImageView {
            map[key] = view
            return RVImageView(remote, index)
        }

        fun putRelativeLayoutByFrame(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVFrameLayout,
            remote: RemoteContext,
            index: Int
        ): RVRelativeLayout {
            map[key] = layout
            return RVRelativeLayout(remote, index)
        }

        /**
         * Output order is text1, number1, text2, number2, so (3, 4, "a", "b") gives "a3b4".
         */
        fun formatIntPairWithText(number1: Int, number2: Int, text1: String, text2: String): String =
            text1 + number1 + text2 + number2

        fun formatIntWithText(number: Int, text: String): String = text + number

        fun formatIntWrapped(number: Int, prefix: String, suffix: String): String =
            prefix + number + suffix

        fun iterateSequence(sequence: Sequence<*>, sequenceName: String, function: (Any?) -> Any, functionName: String): Iterator<Any?> {
            // Only the iterator is returned; a once-only sequence cannot be iterated again.
            return sequence.iterator()
        }

        fun setTextViewIntent(view: RVTextView) {
            // An empty Intent is attached as the click action.
            view.setOnClickListener(Intent())
        }
    }
}
