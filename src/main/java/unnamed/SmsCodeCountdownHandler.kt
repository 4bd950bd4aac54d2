/*
 * Maps responses and countdown values for RxJava chains, chosen by actionId, and closes dialogs as
 * a button listener. For id 4 it unwraps a Retrofit response into a BaseResp or throws, for id 5
 * it hands the response to the check-in fragment's save routine, and otherwise it turns a
 * remaining-seconds Long into button text. Companion helpers store views in maps, format and build
 * strings, and log exceptions.
 */
package unnamed

import android.view.View
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import retrofit2.Response

class SmsCodeCountdownHandler(
    val actionId: Int
) : Function<Any, Any>, CommAlertDialog.ButtonClickListener {

    override fun apply(value: Any): Any {
        when (actionId) {
            4 -> {
                val response = value as Response<*>
                val empty = BaseAccountActivity.INITIAL_VALUE

                val httpResponse = response
                val body = response.body()

                // Only status exactly 200 with a body passes; any other status, or a null body,
                // throws HandleException with the error body.
                if (httpResponse.code() == 200 && body != null) {
                    val baseResp = body as BaseResp
                    // A body that is not a BaseResp throws ClassCastException; a non-zero business
                    // code becomes a RuntimeException carrying msg, and code 0 returns the
                    // BaseResp itself.
                    if (baseResp.code != 0) {
                        throw RuntimeException(baseResp.msg)
                    }
                    return baseResp
                } else {
                    throw HandleException(response.errorBody())
                }
            }
            5 -> return CheckInDetailFragment.saveCheckInLog(value as Response<*>)
            else -> {
                // The cast needs a boxed Long; an Int value throws ClassCastException.
                val seconds = value as Long
                // Positive seconds give the countdown text, so 42 gives 重新发送(42s), with %d using
                // the default locale's digits; zero or negative returns the fixed label.
                return if (seconds > 0) {
                    String.format(Locale.getDefault(), "重新发送(%ds)", seconds)
                } else {
                    "获取验证码"
                }
            }
        }
    }

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            6 -> dialog.dismiss()
            // The express number, hot word search and KaoGong question dialogs' close buttons.
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun putFrameLayoutByView(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            view: RVImageView,
            remote: RemoteContext,
            index: Int
        ): RVFrameLayout {
            map[key] = view
            return RVFrameLayout(remote, index)
        }

        @JvmStatic
        fun putTextViewByView(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            view: RVTextView,
            remote: RemoteContext,
            index: Int
        ): RVTextView {
            map[key] = view
            return RVTextView(remote, index)
        }

        @JvmStatic
        fun invokeCharAt(sequence: CharSequence, index: Int, function: (Any?) -> Any): Any {
            return function(sequence[index])
        }

        @JvmStatic
        fun invokeUnsignedShort(ss: ShortArray, index: Int, function: (Any?) -> Any): Any {
            // toUShort keeps the bits, so a stored -1 reaches function as 65535.
            return function(ss[index].toUShort())
        }

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, resultName: String): String {
            // Uses the default locale; count trims or null-pads args as copyOf does.
            return String.format(format, *args.copyOf(count))
        }

        @JvmStatic
        fun buildThreeStrings(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun buildFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): java.util.ArrayList<Any?> {
            // Unlike the view helpers, the returned list is the same one stored, so later adds
            // show up in the map; any existing value under key is replaced.
            val list = java.util.ArrayList<Any?>()
            map[key] = list
            return list
        }

        @JvmStatic
        fun logException(exception: Exception, builder: StringBuilder, tag: String) {
            // A null message is appended as the text null, and the builder keeps the appended
            // message after the call.
            builder.append(exception.message)
            com.tencent.mm.opensdk.utils.Log.e(tag, builder.toString())
        }
    }
}
