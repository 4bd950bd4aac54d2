/*
 * Draws a 2×2 system panel widget showing battery level and charging state, free storage, and the
 * device brand, and opens a matching settings screen when a section is tapped. Each redraw in
 * onUpdateView builds a fresh remote view tree from the stored style, the shared BatteryMonitor
 * and the storage figures. Battery changes reach the widget through an observer that is registered
 * in onCreate and removed in onDestroy. While the widget is paused, redraws are skipped, and
 * onResume catches up with one redraw.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundDefaults
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BatteryObserver
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.PanelViewHolder
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 95,
    widgetName = "系统信息面板#2",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1095,
    widgetDescription = ""
)
@WidgetDesign2(SystemPanel2WidgetDesign::class)
class SystemPanel2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * This is one fixed instance, so onDestroy can remove the exact object that onCreate
     * registered with the shared monitor.
     */
    private val batteryInfoAbsCallback: BatteryObserver<BatteryInfo> =
        object : BatteryObserver<BatteryInfo>() {
            override fun call(batteryInfo: BatteryInfo) {
                // Updates that arrive while paused are dropped rather than queued. onResume makes
                // up for them with a single redraw.
                if (!isPause()) notifyWidget()
            }
        }

    /**
     * Dispatches on the id of the tapped view. Each branch passes a standard platform action
     * string to BrowserLauncher, and ids that match no branch do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.mfr_layout) {
            BrowserLauncher.launch(context, Settings.ACTION_SETTINGS)
        } else if (viewId == R.id.battery_layout) {
            BrowserLauncher.launch(context, Intent.ACTION_POWER_USAGE_SUMMARY)
        } else if (viewId == R.id.storage_layout) {
            BrowserLauncher.launch(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
        } else if (viewId == R.id.time_layout) {
            BrowserLauncher.launch(context, Settings.ACTION_DATE_SETTINGS)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // The battery is queried before the observer is added, and onUpdateView reads its values
        // from the same monitor.
        BatteryMonitor.instance.queryBattery()
        BatteryMonitor.instance.updateObservers.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        BatteryMonitor.instance.updateObservers.remove(batteryInfoAbsCallback)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(context)
        view.setImageResource(R.drawable.appwidget_system_panel_img_2_preview)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    override fun onResume() {
        super.onResume()

        // This redraw shows any battery changes whose notifications were skipped while the widget
        // was paused.
        notifyWidget()
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Only the night path copies the style, because only that path writes into it. The day
        // path reads the stored style directly.
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style

        if (res.isNight) {
            // In dark theme this overwrites the panel color in a copy of the style, so the user's
            // choice is ignored, though kept, until the theme switches back.
            style.put("template_color_0", 0x424242)
        }

        val bgColor = if (res.isNight) res.bgColor else -0x111112
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        // Gravity is read from the original style. This matches the copy, since the copy differs
        // only in the panel color.
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP or Gravity.LEFT)

        val squareRV = SquareImageRemoteViews(res, false, true)
        // The opacity is fixed at 255. The corner radius uses the same default that the design
        // page offers for its radius control.
        squareRV.imageView.setBackground(res, bgColor, 255, BackgroundDefaults.defaultRadius)

        val panelVH = PanelViewHolder(RemoteContext(res, R.layout.appwidget_system_panel_2))
        // The container is cleared first so that it holds only the new background square and not
        // views from an earlier build.
        panelVH.rootContainer.removeAllViews()
        panelVH.rootContainer.addView(squareRV)
        panelVH.gravityView.gravity = gravity
        panelVH.squareView.visibility = if (square) View.VISIBLE else View.GONE

        // The fallbacks of white and alpha 255 apply only when the style has no panel color set.
        val panelColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xffffff, 255)
        val panelFontColor = WidgetHelper.getFontColorWithAlpha(style, 0)
        // If no size is set, this falls back to 14, which is also the default on the design page's
        // font-size control.
        val panelFontSize = CommTemplateProgress1Feature.readProgress(style, 14)

        // 电池百分比
        val mBatteryInfo = BatteryMonitor.instance.getBatteryInfo()
        panelVH.batteryProgress.progress = mBatteryInfo.level
        val level = mBatteryInfo.level.toString() + context.getString(R.string.system_panel_percent_symbol)
        panelVH.percentText.text = level
        panelVH.percentText.setTextColor(panelFontColor)
        panelVH.percentText.textSize = panelFontSize.toFloat()
        // Subtracting a Float from an Int gives a Float, so a size of 14 makes the symbol 10f,
        // four points smaller than the number.
        panelVH.percentSymbolText.setTextSize(panelFontSize - 4.toFloat())
        panelVH.percentSymbolText.setTextColor(panelFontColor)
        panelVH.batteryImage.setColorFilterWidthAlpha(panelColor)
        panelVH.warningView.visibility = if (mBatteryInfo.isCharging) View.VISIBLE else View.GONE

        // 存储信息
        val mAvailableStorage = ContextIntentFactory.availableStorage()
        // The available share is converted to a percent and truncated. For example, 32 GB free of
        // 128 GB gives 25, so the bar below shows 75, the used share.
        val value = (mAvailableStorage / ContextIntentFactory.totalStorage().toFloat() * 100).toInt()
        panelVH.storageProgress.progress = 100 - value
        panelVH.storageText.text = ByteFormatter.format(mAvailableStorage)
        panelVH.storageText.setTextColor(panelFontColor)
        panelVH.storageText.textSize = panelFontSize.toFloat()
        panelVH.storageUnitText.textSize = (panelFontSize - 4).toFloat()
        panelVH.storageUnitText.setTextColor(panelFontColor)
        panelVH.storageImage.setColorFilterWidthAlpha(panelColor)

        // 厂商信息
        panelVH.brandLabelText.setTextColor(panelFontColor)
        panelVH.brandLabelText.textSize = panelFontSize.toFloat()
        panelVH.brandImage.setColorFilterWidthAlpha(panelColor)
        panelVH.brandText.text = Build.BRAND
        panelVH.brandText.setTextColor(panelFontColor)
        panelVH.brandText.textSize = panelFontSize.toFloat()
        panelVH.brandIcon.setColorFilterWidthAlpha(panelColor)

        // Click intents are attached to the layout containers and to each section view. Taps then
        // arrive in onClick with the view id that selects the settings action.
        DialogActionHandler.setRelativeLayoutIntent(panelVH.relativeLayout)
        DialogActionHandler.setRelativeLayoutIntent(panelVH.linearLayout)
        panelVH.mfrView.setOnClickListener(Intent())
        panelVH.batteryView.setOnClickListener(Intent())
        panelVH.storageView.setOnClickListener(Intent())

        return panelVH.remoteViews
    }

}
