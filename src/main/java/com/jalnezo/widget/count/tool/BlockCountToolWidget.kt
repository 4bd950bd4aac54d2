/*
 * Implements a one-row counter widget whose count lives in the widget's store under "count".
 * onClick changes the stored value and calls notifyWidget. onUpdateView then redraws from the
 * store and the style chosen in BlockCountToolWidgetDesign, covering background color and alpha,
 * font color and size, and title text. onItemPreviewView inflates a separate preview layout that
 * shows the title and a fixed "0".
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolBlockPreviewBinding
import unnamed.CountdownLayout
import unnamed.LayoutIntents as DialogInsetsHandler
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 29,
    widgetName = "计数器#2",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1,
    searchId = 1029
)
@WidgetDesign2(BlockCountToolWidgetDesign::class)
class BlockCountToolWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // 计数加
            R.id.title_tv -> {
                // A missing count reads as 0, so the first tap stores 1. The addition is plain Int
                // arithmetic, so Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE.
                val count = getStore().getInt("count", 0)
                getStore().putInt(count + 1, "count")
                notifyWidget()
                return
            }
            // 计数减
            R.id.count_num_tv -> {
                // There is no lower bound: from 0 a tap stores -1.
                val count = getStore().getInt("count", 0)
                getStore().putInt(count - 1, "count")
                notifyWidget()
                return
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val inflater = LayoutInflater.from(res.context)
        val binding = AppwidgetCountToolBlockPreviewBinding.inflate(inflater)
        // The preview takes its colors directly from res instead of the style features used in
        // onUpdateView.
        binding.blockBgImg.setColorFilter(res.bgColor)
        binding.titleTv.text = context.getString(R.string.design_counter)
        binding.titleTv.setTextColor(res.textColor)
        binding.countNumTv.text = "0"
        binding.countNumTv.setTextColor(res.textColor)
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The counter layout is built on the block layout, and its remoteViews is what gets
        // returned at the end.
        val layout = CountdownLayout(RemoteContext(res, R.layout.appwidget_count_tool_block), 0)
        layout.blockImage.setBackground(res)
        // Without a stored style the color defaults to 0xFFFFFF and the alpha to 0xff.
        layout.blockImage.setColorFilter(CommBgColorFeature.readColor(style, 0xFFFFFF))
        layout.blockImage.setImageAlpha(CommBgAlphaFeature.readAlpha(style, 0xff))

        val textColor = WidgetHelper.getChipFontColor(res)
        // The font size defaults to 14. countArea is drawn 6 larger, so 14 gives 20, and
        // countNumTv uses the size unchanged.
        val textSize = CommFontSizeFeature.getFontSize(style, 14)
        (layout.countArea as RVTextView).setTextColor(textColor)
        (layout.countArea as RVTextView).setTextSize(textSize + 6f)
        (layout.countNumTv as RVTextView).setTextColor(textColor)
        (layout.countNumTv as RVTextView).setText(style.readValue(context.getString(R.string.design_counter), String::class.java, "text_content") as String)
        (layout.countNumTv as RVTextView).setTextSize(textSize.toFloat())
        // countArea shows the stored number, while countNumTv shows the "text_content" title,
        // which defaults to the counter string.
        val count = getStore().getInt("count", 0)
        (layout.countArea as RVTextView).setText(count.toString())

        // Both text views get click intents, matching the title_tv and count_num_tv branches in
        // onClick.
        DialogInsetsHandler.setTextViewIntent(layout.countArea as RVTextView)
        DialogInsetsHandler.setTextViewIntent(layout.countNumTv as RVTextView)
        return layout.remoteViews
    }
}
