/*
 * Renders a chip-style text widget with a head image and handles taps on it. onUpdateView passes
 * the saved text, or DEF_CONTENT_TEXT, to ChipTextBuilder, then wires click intents on the parent
 * layout and the head image. onClick splits on the tapped view: the head image runs the saved
 * launch command, and any other view opens the quick edit dialog. onItemPreviewView shows a chip
 * preview filled with the default text.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment

import unnamed.ChipTextBuilder
import unnamed.WidgetDesign2 as DesignClass
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.LayoutIntents as DialogClickRouter
import unnamed.PayChipWidget
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo(
    widgetName = "桌面文字#2",
    widgetId = 9,
    previewWidth = 4,
    previewHeight = 1,
    needWidth = 2,
    needHeight = 1,
    searchId = 1009,
    widgetDescription = "",
)
@DesignClass(ChipTextDesign::class)
class ChipTextWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style
        when (viewId) {
            // A tap on the head image does nothing when no launch command is saved; there is no
            // fallback to the edit dialog in this branch.
            R.id.head_img -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }

            else -> {
                // Every viewId other than head_img opens the quick edit dialog, with the default
                // text passed as an extra on the intent.
                intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
                SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = WidgetHelper.getChipPreview(res)
        binding.contentTv.setText(DEF_CONTENT_TEXT)
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val builder = ChipTextBuilder(res)
        // readContent falls back to DEF_CONTENT_TEXT, so the chip shows the same default text as
        // the preview and the edit dialog.
        val content = CommTextContentFeature.readContent(style, DEF_CONTENT_TEXT)
        builder.setText(content)
        // The cast assumes the builder's view is a PayChipWidget, which exposes the parent layout
        // and head image used below.
        val views = builder.view as PayChipWidget
        // DialogActionHandler and DialogClickRouter are both aliases of LayoutIntents. The two
        // calls attach intents to the parent layout and to the head image.
        DialogActionHandler.setRelativeLayoutIntent(views.parentLayout)
        DialogClickRouter.setIntentClickListener(views.headImgOrBoxQrcode as RVImageView)
        return views.remoteViews
    }

    companion object {
        const val DEF_CONTENT_TEXT = "拼搏奋斗，励志笃行。"
    }

}
