/*
 * Renders a four-by-two clock widget made of a large text clock, a second smaller text clock and
 * two tinted images, all taken from the style. onUpdateView reads the font colour, both font
 * sizes, both image colours, the clock format and a visibility flag. It then applies them to one
 * ItemWidget built on the pure-time layout. Any tap runs a single user-set launch command,
 * whichever view was hit.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.RemoteContext
import unnamed.ItemWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(searchId = 1126, widgetId = 126,
        needWidth = 4, needHeight = 2, previewWidth = 4, previewHeight = 2,
        widgetName = "桌面时间#7", widgetDescription = "")
@WidgetDesign2(PureTimeWidgetDesign::class)
class PureTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_clock_img_pure_time_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Both text clocks share this chip font colour, which defaults to white.
        val fontColor = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFFFFF)

        val style = res.style
        // The defaults 68 and 16 are the values the design page's progress features are created
        // with, so an untouched style matches the sliders.
        val timeFontSize = CommTemplateProgress0Feature.readProgress(style, 68)
        // Both images fall back to the same colour value when the style has none.
        val flagColor = CommTemplateColor0Feature.getColor(style, 0xFFBA68C8.toInt())
        val hotNumColor = CommTemplateColor1Feature.getColor(style, 0xFFBA68C8.toInt())
        val weekFontSize = CommTemplateProgress1Feature.readProgress(style, 16)

        // Index 0 picks the item whose views are used below. The numTv and titleTv casts assume
        // those views are RVTextClock instances in this layout.
        val timeTextView = ItemWidget(RemoteContext(res, R.layout.appwidget_clock_pure_time), 0)
        // Reads the raw "text_clock_format" key. The default "H:mm" has no leading zero on the
        // hour, for example 9:05.
        val timeTextFormat = style.getValue("H:mm", String::class.java, "text_clock_format")
        // When the flag is unset the second clock is shown. Passing false hides titleTv through
        // setVisibility below.
        val showWeek = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        (timeTextView.numTv as RVTextClock).setTextColor(fontColor)
        (timeTextView.numTv as RVTextClock).setFormat(timeTextFormat)
        (timeTextView.numTv as RVTextClock).setTextSizeDp(timeFontSize)
        (timeTextView.titleTv as RVTextClock).setTextColor(fontColor)
        (timeTextView.titleTv as RVTextClock).setTextSizeDp(weekFontSize)

        timeTextView.flagImg.setColorFilterWidthAlpha(flagColor)
        (timeTextView.hotNumView as RVImageView).setColorFilterWidthAlpha(hotNumColor)
        (timeTextView.titleTv as RVTextClock).setVisibility(showWeek)
        // Only the parent layout gets an intent, and onClick ignores viewId, so any tap behaves
        // the same.
        timeTextView.parentLayout.setRelativeLayoutIntent()

        return timeTextView.context
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Reads the style property at click time, so a command changed in the design pages takes
        // effect without a view update.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }
}
