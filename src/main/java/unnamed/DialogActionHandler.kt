package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`2`.CheckInDetailFragment
import com.jalnezo.widget.weather.activity.WeatherCityActivity
import retrofit2.Response as ApiResponse

/**
 * Also serves as a response mapper: apply turns a raw API response into a BaseResp or throws.
 */
class DialogActionHandler(
    val actionId: Int
) : VersionCheckSource, DataCallback, CommAlertDialog.ButtonClickListener {

    override fun apply(value: Any): Any {
        val response = value as ApiResponse<*>
        val empty = BaseAccountActivity.INITIAL_VALUE

        val httpResponse = response
        val body = response.body()

        // Success needs both HTTP 200 and a body; an empty 200 response goes to the error branch.
        if (httpResponse.code() == 200 && body != null) {
            val baseResp = body as BaseResp
            // Any nonzero business code is an error even on HTTP 200; its message becomes the
            // exception text.
            if (baseResp.code != 0) {
                throw RuntimeException(baseResp.msg)
            }
            return baseResp
        } else {
            // Wraps the transport error so callers see a single exception type for failed
            // requests.
            throw HandleException(response.errorBody())
        }
    }

    override fun onClick(dialog: CommAlertDialog, view: View) {
        when (actionId) {
            9 -> CheckInDetailFragment.SettingsFragment.dismissEditDialog(dialog, view)
            11 -> DiscoverFragment.onDiscoverActionClick(dialog, view)
            // initialIndex is read and dropped; the click only dismisses the dialog.
            13 -> { val idx = PurchaseActivity.initialIndex; dialog.dismiss() }
            else -> WeatherCityActivity.dismissDialog(dialog, view)
        }
    }

    override fun emitConfig(emitter: Emitter2) {
        AppViewModel.loadLocalRemoteConfig(emitter)
    }

    companion object {
        /**
         * Returns the length only; the names and function are ignored.
         */
        fun lengthChecked(
            sequence: CharSequence,
            sequenceName: String,
            function: (Any?) -> Any,
            functionName: String
        ): Int {
            return sequence.length
        }

        /**
         * Negative i wraps through toUInt, so addUInt(5u, -1) gives 4u; overflow wraps modulo
         * 2^32.
         */
        fun addUInt(ui: UInt, i: Int): UInt = ui + i.toUInt()

        fun putFrameLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVFrameLayout,
            remote: RemoteContext,
            index: Int
        ): RVFrameLayout {
            map[key] = layout
            // The map gets the passed layout, and the returned frame is a new view at index.
            return RVFrameLayout(remote, index)
        }

        fun putLinearLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVFrameLayout,
            remote: RemoteContext,
            index: Int
        ): RVLinearLayout {
            map[key] = layout
            // Same pattern: the frame layout is stored, a new linear layout is returned.
            return RVLinearLayout(remote, index)
        }

        fun putTextView(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVLinearLayout,
            remote: RemoteContext,
            index: Int
        ): RVTextView {
            map[key] = layout
            return RVTextView(remote, index)
        }

        fun invokeUnsignedLong(ls: LongArray, index: Int, transform: (Any?) -> Any): Any {
            // The long is reinterpreted as unsigned, so -1 becomes 18446744073709551615 before
            // transform runs.
            return transform(ls[index].toULong())
        }

        fun concatThreeStrings(first: String, second: String, third: String): String =
            first + second + third

        /**
         * The builder is mutated and keeps the appended text after return.
         */
        fun appendCharAndBuild(builder: StringBuilder, text: String, c: Char): String {
            builder.append(text)
            builder.append(c)
            return builder.toString()
        }

        fun setLinearLayoutIntent(layout: RVLinearLayout) {
            // An empty Intent is attached as the click action.
            layout.setOnClickListener(Intent())
        }

        fun setRelativeLayoutIntent(layout: RVRelativeLayout) {
            layout.setOnClickListener(Intent())
        }

        /**
         * LinkedHashMap keeps insertion order; a repeated key replaces the entry but keeps its
         * first position.
         */
        fun putNewEntry(name: String, label: String, order: Int, map: LinkedHashMap<Any?, Any?>, key: Int?) {
            map[key] = QuickItem(name, label, order)
        }

        fun registerFontSizeFeature(
            useDefaultFontSize: Boolean,
            defFontSize: Int,
            minFontSize: Int,
            maxFontSize: Int,
            design: WidgetDesign.PageBuilder
        ) {
            // The feature is added before build, so it is part of the built page.
            design.add(CommFontSizeFeature(useDefaultFontSize, defFontSize, minFontSize, maxFontSize))
            design.build()
        }

        fun isVipValid(context: Context): Boolean {
            // Id 13 selects the callback route used for the VIP check.
            return RaccoonComm.validVip(SettingsCallbackRouter(13, context))
        }
    }
}
