/*
 * One object serves as a dialog button listener and as a window-insets listener, and the actionId
 * given at construction is consulted only by onClick. The insets handler pads a view from two
 * inset types and consumes them. Companion helpers, reached from Java through
 * DialogInsetsHandler.Companion because they lack @JvmStatic, store a layout in a map and return a
 * fresh view, or build text from numbers.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

class DialogInsetsHandler(
    val actionId: Int
) : CommAlertDialog.ButtonClickListener, OnApplyWindowInsetsListener {

    // Each id's button (the profile, check-in, lyrics and copybook screens' cancel buttons) closes
    // its dialog.
    override fun onClick(dialog: CommAlertDialog, view: View) {
        // Whatever actionId holds, the dialog is dismissed; ids not listed reach the else branch
        // with the same result.
        when (actionId) {
            3 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            10 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(2)
        val statusBars = insets.getInsets(7)
        // Only top and bottom padding change: top takes the top of the type-7 insets, bottom the
        // bottom of the type-2 insets, and left and right keep their values; a top of 63 and a
        // bottom of 48 give padding (left, 63, right, 48).
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, systemBars.bottom)
        // Returning CONSUMED rather than the incoming insets leaves nothing unconsumed for later
        // dispatch.
        return WindowInsetsCompat.CONSUMED
    }

    companion object {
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
         * Output order differs from argument order: (3, 4, "a", "b") gives "a3b4".
         */
        fun formatIntPairWithText(number1: Int, number2: Int, text1: String, text2: String): String =
            text1 + number1 + text2 + number2

        fun formatIntWithText(number: Int, text: String): String = text + number

        /**
         * Numbers print in plain decimal with no locale formatting, so (7, "[", "]") gives "[7]".
         */
        fun formatIntWrapped(number: Int, prefix: String, suffix: String): String =
            prefix + number + suffix

        fun iterateSequence(sequence: Sequence<*>, sequenceName: String, function: (Any?) -> Any, functionName: String): Iterator<Any?> {
            return sequence.iterator()
        }

        fun setTextViewIntent(view: RVTextView) {
            view.setOnClickListener(Intent())
        }
    }
}
