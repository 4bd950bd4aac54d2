/*
 * Desktop text widget that draws its stored content with BubbleTextRemoteViews. onUpdateView sets
 * the content and registers two click targets. onClick branches on the view id: a tap on chat_img
 * runs the saved launch command, and any other tap opens QuickEditContextFragment with the default
 * text. Unlike BlockTextWidget, the preview is a fixed drawable and ignores the colors in res.
 * Bold is not read in this file; onUpdateView passes only the content to setContent.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.ItemPreviewViewLayoutBinding
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import unnamed.BubbleTextRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registration data: needs 2x1 cells and previews at 4x1.
 */
@WidgetInfo3(
    widgetId = 1,
    searchId = 1001,
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1,
    widgetDescription = "",
    widgetName = "桌面文字#1"
)
@WidgetDesign2(BubbleTextDesign::class)
class BubbleTextWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    companion object {
        const val DEF_CONTENT_TEXT = "按时吃饭，早睡早起。"
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.chat_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            // Null or empty commands are ignored, so tapping the image does nothing until a
            // command has been set.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else {
            // Any view id other than chat_img, including parent_layout, ends up in the quick edit
            // dialog.
            intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                QuickEditContextFragment::class.java
            )
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // Inflated with the widget's own context, not res.context as BlockTextWidget does.
        val vb = ItemPreviewViewLayoutBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        vb.img.setImageResource(R.drawable.appwidget_text_img_bubbletextwidget_892x236_1736753446181_preview)
        return vb.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The 4 matches the starting radius in BubbleTextDesign's background page.
        val remoteViews =
            BubbleTextRemoteViews(res, 4)

        // 设置内容
        val content = CommTextContentFeature.readContent(style, DEF_CONTENT_TEXT)
        remoteViews.setContent(content)

        // 设置点击
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        // Registered after parent_layout; onClick tells the two targets apart only by viewId.
        remoteViews.setOnClickListener(R.id.chat_img, Intent())
        return remoteViews
    }
}
