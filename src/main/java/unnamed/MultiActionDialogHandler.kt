/*
 * Adapts Retrofit responses and dialog buttons. As an RxJava Function it hands each Response to
 * the shared ResponseMapper, and as a button listener it dismisses the dialog. The companion adds
 * map-and-create steps for remote-view chains, builder and format helpers, error logging and an
 * intent action check.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.Locale
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class MultiActionDialogHandler(
    val actionId: Int
) : CommAlertDialog.ButtonClickListener, Function<Any, Any> {

    /**
     * Response parsing is delegated entirely (to the app's response mapper: a failed status or a
     * business error code throws); a non-Response value throws ClassCastException.
     */
    override fun apply(value: Any): Any {
        val response = value as Response<*>
        return ResponseMapper.INSTANCE.apply(response)
    }

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            3 -> { val version = BaseAccountActivity.INITIAL_VALUE; dialog.dismiss() }
            // The background-run tip, clock text format, discover and copybook dialogs' buttons
            // close them.
            4 -> dialog.dismiss()
            7 -> dialog.dismiss()
            9 -> dialog.dismiss()
            // Every unlisted id falls through to the last branch.
            10 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

    companion object {
        fun putImageViewByLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVLinearLayout,
            remote: RemoteContext,
            index: Int
        ): RVImageView {
            // Stores layout under key, replacing any earlier entry, and returns a new image view
            // that is not placed in the map.
            map[key] = layout
            return RVImageView(remote, index)
        }

        fun putRelativeLayoutByLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVRelativeLayout,
            remote: RemoteContext,
            index: Int
        ): RVRelativeLayout {
            map[key] = layout
            return RVRelativeLayout(remote, index)
        }

        fun putTextViewAt(
            key: Int,
            map: java.util.HashMap<Any?, Any?>,
            view: RVTextView,
            remote: RemoteContext,
            index: Int
        ): RVTextView {
            map[key] = view
            return RVTextView(remote, index)
        }

        fun appendUrl(builder: StringBuilder, text: String): String {
            // The builder is the caller's and keeps growing; whatever UMLogUtils.makeUrl returns
            // for text is appended, and the builder's whole contents come back.
            builder.append(UMLogUtils.makeUrl(text))
            return builder.toString()
        }

        fun formatLocalized(args: Array<Any?>, count: Int, locale: Locale, format: String, resultName: String): String {
            // copyOf(count) trims or pads args: with three args and count 2 only two reach the
            // format, count 4 adds a trailing null, and a negative count throws.
            return String.format(locale, format, *args.copyOf(count))
        }

        fun newBuilderWith(text: String): StringBuilder = StringBuilder().append(text)

        fun newBuilderWithPair(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        fun logThrowable(message: String, tag: String, throwable: Throwable) {
            // The throwable is joined through its toString, so the log line holds its class and
            // message but no stack trace.
            Log.e(tag, StringBuilder(message).append(throwable).toString())
        }

        fun isIntentAction(
            context: Context,
            contextName: String,
            intent: Intent,
            intentName: String,
            expected: String
        ): Boolean {
            // Comparison uses ==, so a null intent action yields false rather than throwing.
            return expected == intent.action
        }
    }
}
