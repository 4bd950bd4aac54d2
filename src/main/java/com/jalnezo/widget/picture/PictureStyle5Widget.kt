/*
 * Renders a single-picture widget. onUpdateView places a background image view in bg_layout, shows
 * or hides the square view, and aligns wgt_view_layout by the stored gravity. Any click launches
 * the one command from CommLaunchFeature, and a size change calls notifyWidget after the base
 * handling.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 164,
    needWidth = 2,
    needHeight = 2,
    previewHeight = 2,
    previewWidth = 2,
    searchId = 1164,
    needVip = true,
    widgetName = "照片#3",
    widgetDescription = ""
)
@WidgetDesign2(PictureStyle5Design::class)
class PictureStyle5Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(style, newOptions)
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val widget = style
        // viewId and intent are ignored, so every click handled here, including the empty Intent
        // on parent_layout, runs the same command.
        LaunchUtils.launch(context, CommLaunchFeature.getCmd(widget))
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widget = res.style
        // When the style holds no value, square mode defaults to on and the content defaults to
        // the top-left corner.
        val isSquare = CommSquareFeature.isSquareWithDefault(widget, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(widget, Gravity.TOP or Gravity.LEFT)

        val square = SquareImageRemoteViews(res, false, true)
            .apply {
                // The same isSquare flag drives both the background image and the square view's
                // visibility below, so the two stay in step.
                imageView.setBackground(res, true, isSquare, R.drawable.appwidget_picture_img_style_5_cat)
            }

        val remoteViews = RemoteContext(res, R.layout.appwidget_picture_style_5)
        // views of the layout by id
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val squareView = RVImageView(remoteViews, R.id.square)
        views[R.id.square] = squareView
        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // Clearing first keeps each update from adding another background view to bg_layout.
        bgLayout.removeAllViews()
        bgLayout.addView(square)
        squareView.setVisibility(isSquare)
        // The gravity value is a bitwise combination of Gravity flags; the default is TOP or LEFT.
        wgtViewLayout.setGravity(gravity)

        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
