/*
 * Shows one special-fraction tip as a quiz card with a covered answer. onUpdateView reads the
 * font, colour, square and gravity settings from the style, picks a tip from KaoGongTip1Feature's
 * custom list and writes it into the kao_gong_tip_1 layout through QuizAnswerWidget. The two
 * overridden properties feed BaseKaoGongTipWidget, whose getQuestionIndex and getAnswerShow decide
 * which tip appears and whether its answer is revealed. The preview is a fixed image.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature

import unnamed.BackgroundDefaults
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.QuizAnswerWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 特殊分数法
 */
@WidgetInfo3(
    widgetId = 142,
    widgetName = "特殊分数法",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "百化分", "百分数", "行测", "速算"],
    searchId = 1142,
)
/**
 * searchId is widgetId plus 1000 (142 becomes 1142), the same pattern as the square and cube
 * widgets.
 */
@WidgetDesign2(KaoGongTip1Design::class)
class KaoGongTip1Widget(
    context: Context,
    widgetSerialId: String
) : BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * This is the unparsed index string; onUpdateView parses it and uses only the first entry.
     */
    override val pickedQuestionIndices: String
        get() = KaoGongTip1Feature.getPickIndex(style)
    override val totalQuestionCount: Int
        get() = KaoGongTip1Feature.getCustom(style).size

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip1widget_474x474_1749268045554_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val androidSquareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val themeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.red_400))
        // The !! throws if parsing yields null, and the [0] below needs at least one entry, so the
        // picked-index string must parse to a non-empty list.
        val pickedQuestionIndexArray = ContextIntentFactory.parseIndices(pickedQuestionIndices)!!.toIntItemArray()
        val answerShow = getAnswerShow(false)

        val widget = SquareImageRemoteViews(res, true, true).apply {
            imageView.setBackground(res, if (isSquare) 1f else -1f, CommPaperBgFeature.readBgResId(style, "grid"))
        }

        val widgetPErrorr = QuizAnswerWidget(
            RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_1)
        ).apply {
            // Cleared first so that bgLayout ends up with only this background view.
            bgLayout.removeAllViews()
            bgLayout.addView(widget)
            square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            wgtViewLayout.setGravity(androidSquareGravity)
        }
        val index = getQuestionIndex(pickedQuestionIndexArray[0])
        val customQuestions = KaoGongTip1Feature.getCustom(style)
        // An out-of-range index falls back to the first tip: with 5 tips and index 7, getOrNull
        // returns null and customQuestions[0] is shown. An empty list makes that fallback throw.
        val tip = customQuestions.getOrNull(index) ?: customQuestions[0]
        widgetPErrorr.apply {
            // Here the answer sits at tip[0] and the question at tip[1], the reverse of the square
            // and cube widgets, so each tip needs two elements.
            questionTv.setText(tip[1])
            answerTv.setText(tip[0])
            answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

            questionTv.setTextSizeDp(fontSize.toFloat())
            // Sizes are offsets from fontSize: at the default 34 the title is 12, equals and
            // answer are 24, and next is 14 dp.
            titleTv.setTextSizeDp(fontSize.toFloat() - 22)
            equalTv.setTextSizeDp(fontSize.toFloat() - 10)
            answerTv.setTextSizeDp(fontSize.toFloat() - 10)
            nextTv.setTextSizeDp(fontSize.toFloat() - 20)

            titleFlagImg.setColorFilter(themeColor)
            nextBgImg.setColorFilter(themeColor)

            titleTv.setTextColor(fontColor)
            questionTv.setTextColor(fontColor)
            equalTv.setTextColor(fontColor)
            answerTv.setTextColor(fontColor)
            // The label follows the same answerShow flag as the cover above.
            nextTv.setText(if (answerShow) "下一题" else "显示答案")
        }
        DialogActionHandler.setRelativeLayoutIntent(widgetPErrorr.titleLayout)
        LayoutIntents.setIntentClickListener(widgetPErrorr.nextTv)
        DialogActionHandler.setRelativeLayoutIntent(widgetPErrorr.parentLayout)
        return widgetPErrorr.context
    }
}
