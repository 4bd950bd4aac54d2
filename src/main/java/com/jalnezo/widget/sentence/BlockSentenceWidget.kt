/*
 * A block widget that shows one sentence fetched by HitokotoRequester. The sentence text and its
 * source are kept in the widget's store. requestData fetches, saves both fields and calls
 * notifyWidget. onUpdateView then renders the stored text, or a default line before any fetch.
 * onClick handles three views: tapping the layout fetches again with toasts, tapping the text
 * copies the sentence and its source, and tapping the head image runs the launch command.
 * onTimeline refetches silently only when auto update is on, and onItemPreviewView builds a fixed
 * preview that never reads the store.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBlockPreviewBinding
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.AlphaConverter
import unnamed.BackgroundDefaults
import unnamed.BlockSentenceRemoteViews
import unnamed.HitokotoRequester
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * Registration metadata: a 4 by 1 preview, a needed size of 2 by 1, and the ids and name the host
 * uses.
 */
@WidgetInfo3(
    previewWidth = 4,
    previewHeight = 1,
    searchId = 1055,
    widgetId = 55,
    widgetName = "句子集#3",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 1
)
/**
 * Links this widget to BlockSentenceDesign, whose pages edit its style.
 */
@WidgetDesign2(BlockSentenceDesign::class)
class BlockSentenceWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Shown before the first fetch and in the gallery preview.
         */
        const val DEF_CONTENT_TEXT = "我做得最正确的一件事就是买了万象小组件会员"
        /**
         * requestData writes both keys together on each successful fetch.
         */
        private const val KEY_HITOKOTO = "hitokoto"
        private const val KEY_FROM = "from"
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        var style = getStyle()
        if (viewId == R.id.parent_layout) {
            // Passes tips as true, so a manual refresh reports success or the failure message.
            requestData(style, true)
        } else if (viewId == R.id.title_tv) {
            // Missing values read as an empty string, so the copy below is skipped until a
            // sentence has been fetched.
            var hitokoto = store.getString(KEY_HITOKOTO, "")
            var form = store.getString(KEY_FROM, "")
            if (!TextUtils.isEmpty(hitokoto)) {
                // trimIndent removes the shared indent and the blank first and last lines, giving
                // "sentence\nsource". An empty source leaves an empty second line.
                var textSb = """
                        ${hitokoto}
                        ${form}
                        """.trimIndent()
                AlphaConverter.copyToClipboard(context, textSb)
                toast("已复制句子集内容")
            }
        } else if (viewId == R.id.head_img) {
            // An empty command means no launch action is set, so the tap does nothing.
            var cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        var sentenceRemoteViews = BlockSentenceRemoteViews(res)
        var hitokoto = res.store.getString(KEY_HITOKOTO, DEF_CONTENT_TEXT)
        var isTextBold = CommFontBoldFeature.isBold(sentenceRemoteViews.getWidgetStyle())
        // Bold is passed to setTextViewTextWithType as the type argument 1, and not bold as -1.
        sentenceRemoteViews.textView.setTextViewTextWithType(hitokoto, if (isTextBold) 1 else -1)
        // Each of these three views has an id that onClick handles: parent_layout, title_tv and
        // head_img.
        sentenceRemoteViews.parentLayout.setOnClickListener(Intent())
        sentenceRemoteViews.textView.setOnClickListener(Intent())
        sentenceRemoteViews.imageView.setOnClickListener(Intent())
        return sentenceRemoteViews
    }

    private fun requestData(
        style: WidgetStyle,
        tips: Boolean
    ) {
        // On success, the text and source are saved before notifyWidget, so the redraw reads the
        // new sentence. On failure, nothing is stored and a message is shown only when tips is
        // true.
        HitokotoRequester.request(
            style,
            { hitokoto: Hitokoto ->
                store.putString(KEY_HITOKOTO, hitokoto.hitokoto)
                store.putString(KEY_FROM, hitokoto.from)
                notifyWidget()
                if (tips) {
                    toast(R.string.appwidget_sentence_updated_sentence)
                }
            },
            { message ->
                if (tips) {
                    toast(message)
                }
            }
        )
    }

    /**
     * Returns true only when it starts a refresh; the timeline fetch shows no toasts.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        if (OneAutoUpdateFeature.isAutoUpdate(res.style)) {
            requestData(res.style, false)
            return true
        }
        return false
    }

    /**
     * Inflates an ordinary layout from the default sentence and a fixed picture, so the preview
     * looks the same before any fetch.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        var inflater = LayoutInflater.from(res.context)
        var vb = CommRemoteviewsBlockPreviewBinding.inflate(inflater)
        vb.headImg.setImageResource(R.drawable.img_raccoon_circle)
        vb.titleTv.text = DEF_CONTENT_TEXT
        // Favorites use the chip font color; every other render type uses white.
        vb.titleTv.setTextColor(
            if (res.renderType == WidgetRenderType.FAVORITE)
                WidgetHelper.getChipFontColor(res)
            else
                Color.WHITE
        )
        vb.bgImg.setImageResource(WidgetHelper.getBubbleBackground(BackgroundDefaults.defaultRadius))
        // Tints the bubble with the stored background color, falling back to res.defaultColor.
        vb.bgImg.setColorFilter(CommBgColorFeature.readColor(res.style, res.defaultColor))
        // Fully opaque in favorites; otherwise 48 out of 255, about 19 percent.
        vb.bgImg.imageAlpha = if (res.renderType == WidgetRenderType.FAVORITE){
            255
        }else{
            48
        }
        return vb.root
    }
}
