package unnamed

import android.view.View
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.widget.check.`2`.CheckInDetailFragment
import com.jalnezo.widget.weather.activity.WeatherCityActivity
import retrofit2.Response as ApiResponse

/**
 * Also serves as a response mapper: apply turns a raw API response into a BaseResp or throws.
 */
class DialogAction(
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
}
