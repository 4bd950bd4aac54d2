/*
 * Shows a 2x1 bubble widget whose text comes from AlphaConverter(3). The widget's background
 * corner radius is read from the style. onCreate registers broadcastCall for date changes, and
 * onDestroy unregisters it. On a date change the callback calls notifyWidget, which leads to
 * onUpdateView building fresh views with newly computed text. Tapping chat_img runs the launch
 * command that the user set in BubbleTouchFishWidgetDesign. When the resources are not a preview,
 * onItemPreviewView first seeds a background color.
 */
package com.jalnezo.widget.touch.fish

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.AlphaConverter
import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.BubbleTextRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 58,
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1,
    widgetDescription = "",
    widgetName = "摸鱼人#2",
    searchId = 1058
)
@WidgetDesign2(BubbleTouchFishWidgetDesign::class)
class BubbleTouchFishWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        when (viewId) {
            // Only chat_img has a branch, so clicks reported for parent_layout do nothing here.
            R.id.chat_img -> {
                val cmd = CommLaunchFeature.getCmd(style)
                // TextUtils.isEmpty is true for null as well as "", so an unset command launches
                // nothing.
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }

            }
        }

    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // This registration is paired with the unregister call in onDestroy, using the same
        // callback object.
        BroadcastDispatcher.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        if (!res.isPreview) {
            val style: WidgetStyle = res.style
            // This runs only for non-preview resources and sets the background color before super
            // builds the view.
            CommBgColorFeature.notifyColor(style, 0xFFCC80)
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style: WidgetStyle = res.style

        val cornerRadius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.DEFAULT_RADIUS)
        // The text is computed anew on every update, so a refresh triggered by a date change can
        // show a different value.
        val text = AlphaConverter(3).toString()
        val views = BubbleTextRemoteViews(res, cornerRadius)

        views.setContent(text)

        // Both views get empty intents. onClick tells them apart only by viewId.
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.chat_img, Intent())

        return views
    }


    /**
     * This is initialised during construction, so it is already set by the time onCreate registers
     * it. The when re-checks the action even though the filter already asks only for
     * ACTION_DATE_CHANGED.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            when {

                intent.action == Intent.ACTION_DATE_CHANGED -> {
                    notifyWidget()
                }

            }
        }

    }


}
