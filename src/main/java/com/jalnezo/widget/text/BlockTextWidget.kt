/*
 * Desktop text widget that draws its text in a bubble next to a head image. onUpdateView reads the
 * stored content and bold flag and registers two click targets. onClick then branches on the view
 * id: a tap on head_img runs the launch command saved by CommLaunchFeature, and any other tap
 * opens QuickEditContextFragment with the default text. onItemPreviewView builds a separate,
 * inflated preview from the current colors instead of using RemoteViews. The style read in onClick
 * is the widget's style property, while onUpdateView works from res.style.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBlockPreviewBinding
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import unnamed.BackgroundDefaults
import unnamed.BlockSentenceRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registration data for the widget: needs 2x1 cells and previews at 4x1.
 */
@WidgetInfo3(
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1,
    widgetId = 30,
    searchId = 1030,
    widgetDescription = "",
    widgetName = "桌面文字#3",
)
/**
 * Links this widget to BlockTextDesign as its design editor.
 */
@WidgetDesign2(BlockTextDesign::class)
class BlockTextWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        const val DEF_CONTENT_TEXT = "明天出街买大瓶可乐"
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            // A null or empty command does nothing, because TextUtils.isEmpty is true for both.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else {
            // The default text goes to the dialog under the "def_context_text" extra.
            intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                QuickEditContextFragment::class.java
            )
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val preview = CommRemoteviewsBlockPreviewBinding.inflate(LayoutInflater.from(res.context))
        preview.headImg.setImageResource(R.drawable.img_raccoon_circle)
        preview.titleTv.text = DEF_CONTENT_TEXT
        preview.titleTv.setTextColor(res.textColor)
        // Uses the same radius default as the background page in BlockTextDesign.
        preview.bgImg.setImageResource(WidgetHelper.getBubbleBackground(BackgroundDefaults.defaultRadius))
        preview.bgImg.setColorFilter(res.bgColor)
        // ushr 24 takes the alpha byte without sign extension: bgColor 0xFF336699 gives 0xFF, so
        // the image is fully opaque at 255, while 0x80336699 gives 0x80 and falls back to 127.
        preview.bgImg.imageAlpha = if ((res.bgColor ushr 24) == 0xFF) 255 else 127
        return preview.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val remoteViews = BlockSentenceRemoteViews(res)

        // 设置内容
        val content = CommTextContentFeature.readContent(style, DEF_CONTENT_TEXT)
        // The bold setting becomes 1 when on and -1 when off, and that value goes to
        // setTextViewTextWithType with the content.
        val fontTf = if (CommFontBoldFeature.isBold(remoteViews.res.style)) {
            1
        } else {
            -1
        }
        remoteViews.contentView.setTextViewTextWithType(content, fontTf)

        // 设置点击
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.head_img, Intent())
        return remoteViews
    }
}
