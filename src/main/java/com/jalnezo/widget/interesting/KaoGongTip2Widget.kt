/*
 * Shows one common-square tip as a quiz card. onUpdateView gathers style settings with their
 * defaults, then looks up a tip from KaoGongTip2Feature's custom list using the index that
 * BaseKaoGongTipWidget derives from the first picked entry. It fills the kao_gong_tip_2 layout
 * through QuizAnswerWidget. The answer cover and the next button's label both come from
 * getAnswerShow and are set in the same pass, so they stay consistent. KaoGongTip2Design provides
 * the settings.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature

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
 * 常见平方数
 */
@WidgetInfo3(
    widgetId = 151,
    widgetName = "常见平方数",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "平方", "行测", "速算"],
    searchId = 1151,
)
@WidgetDesign2(KaoGongTip2Design::class)
class KaoGongTip2Widget(
    context: Context,
    widgetSerialId: String
) : BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * Read from the picker feature that KaoGongTip2Design puts on its settings page.
     */
    override val pickedQuestionIndices: String
        get() = KaoGongTip2Feature.getPickIndex(style)
    /**
     * The size of the same list that onUpdateView indexes into.
     */
    override val totalQuestionCount: Int
        get() = KaoGongTip2Feature.getCustom(style).size

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip2widget_474x474_1735738592864_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val androidSquareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val themeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.blue_400))
        // Parsing must give a non-null result with at least one element: !! throws on null, and
        // [0] throws on an empty array.
        val pickedQuestionIndexArray = ContextIntentFactory.parseIndices(pickedQuestionIndices)!!.toIntItemArray()
        val answerShow = getAnswerShow(false)

        val widget = SquareImageRemoteViews(res, true, true).apply {
            // Square mode chooses 1f or -1f, and the paper background defaults to grid.
            imageView.setBackground(res, if (isSquare) 1f else -1f, CommPaperBgFeature.readBgResId(style, "grid"))
        }

        val widgetPErrorr = QuizAnswerWidget(
            RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_2)
        ).apply {
            bgLayout.removeAllViews()
            bgLayout.addView(widget)
            square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            wgtViewLayout.setGravity(androidSquareGravity)
        }
        // Only the first picked index is passed on; any further picked entries are ignored in this
        // method.
        val index = getQuestionIndex(pickedQuestionIndexArray[0])
        val customQuestions = KaoGongTip2Feature.getCustom(style)
        // Falls back to the first tip when the index is outside the list, for example index -1 on
        // a 10-tip list. This still throws if the list is empty.
        val tip = customQuestions.getOrNull(index) ?: customQuestions[0]
        widgetPErrorr.apply {
            // The question is at tip[0] and the answer at tip[1], matching the cube widget.
            questionTv.setText(tip[0])
            answerTv.setText(tip[1])
            answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

            // The title is 24 below fontSize here, 2 less than in the special-fraction widget, so
            // the default 34 gives a 10 dp title.
            titleTv.setTextSizeDp(fontSize.toFloat() - 24)
            questionTv.setTextSizeDp(fontSize.toFloat())
            equalTv.setTextSizeDp(fontSize.toFloat() - 10)
            answerTv.setTextSizeDp(fontSize.toFloat() - 10)
            nextTv.setTextSizeDp(fontSize.toFloat() - 20)

            titleFlagImg.setColorFilter(themeColor)
            nextBgImg.setColorFilter(themeColor)

            titleTv.setTextColor(fontColor)
            questionTv.setTextColor(fontColor)
            equalTv.setTextColor(fontColor)
            answerTv.setTextColor(fontColor)
            nextTv.setText(if (answerShow) "下一题" else "显示答案")
        }
        DialogActionHandler.setRelativeLayoutIntent(widgetPErrorr.titleLayout)
        LayoutIntents.setIntentClickListener(widgetPErrorr.nextTv)
        DialogActionHandler.setRelativeLayoutIntent(widgetPErrorr.parentLayout)
        return widgetPErrorr.context
    }
}
