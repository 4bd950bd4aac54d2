/*
 * Shows one common-cube tip as a quiz card, built the same way as the square widget but with the
 * kao_gong_tip_3 layout, a green_400 default accent, and KaoGongTip3Feature as the source of tips
 * and picked indices. Style values are read first, and the background and square settings go onto
 * the QuizAnswerWidget wrapper. Next come the chosen tip, cover, sizes and colours, and last the
 * click intents on the title, the next button and the parent layout. BaseKaoGongTipWidget supplies
 * the question index and the answer-shown flag.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature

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
 * 常见立方数
 */
@WidgetInfo3(
    widgetId = 171,
    widgetName = "常见立方数",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "立方", "行测", "速算"],
    searchId = 1171,
)
/**
 * widgetId 171 pairs with searchId 1171, and KaoGongTip3Design supplies the settings pages.
 */
@WidgetDesign2(KaoGongTip3Design::class)
class KaoGongTip3Widget(
    context: Context,
    widgetSerialId: String
) : BaseKaoGongTipWidget(context, widgetSerialId) {

    override val pickedQuestionIndices: String
        get() = KaoGongTip3Feature.getPickIndex(style)
    /**
     * The tip count comes from the current style's custom list, the same list used for the lookup
     * below.
     */
    override val totalQuestionCount: Int
        get() = KaoGongTip3Feature.getCustom(style).size

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip3widget_474x474_1749268080784_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val androidSquareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val themeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.green_400))
        // Parsing must give a non-null result with at least one index, since !! and [0] both throw
        // otherwise.
        val pickedQuestionIndexArray = ContextIntentFactory.parseIndices(pickedQuestionIndices)!!.toIntItemArray()
        val answerShow = getAnswerShow(false)

        val widget = SquareImageRemoteViews(res, true, true).apply {
            imageView.setBackground(res, if (isSquare) 1f else -1f, CommPaperBgFeature.readBgResId(style, "grid"))
        }

        val widgetPErrorr = QuizAnswerWidget(
            RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_3)
        ).apply {
            // Emptied before the new background view goes in, so bgLayout holds just that one
            // child.
            bgLayout.removeAllViews()
            bgLayout.addView(widget)
            square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            wgtViewLayout.setGravity(androidSquareGravity)
        }
        val index = getQuestionIndex(pickedQuestionIndexArray[0])
        val customQuestions = KaoGongTip3Feature.getCustom(style)
        // If the list has 3 tips and the index is 3, getOrNull returns null and the first tip
        // shows instead. An empty list throws here.
        val tip = customQuestions.getOrNull(index) ?: customQuestions[0]
        widgetPErrorr.apply {
            questionTv.setText(tip[0])
            answerTv.setText(tip[1])
            // With answerShow false, the cover stays visible and nextTv reads 显示答案 ("show
            // answer"). With true, the cover is gone and it reads 下一题 ("next question").
            answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

            titleTv.setTextSizeDp(fontSize.toFloat() - 24)
            questionTv.setTextSizeDp(fontSize.toFloat())
            equalTv.setTextSizeDp(fontSize.toFloat() - 10)
            answerTv.setTextSizeDp(fontSize.toFloat() - 10)
            // At fontSize 40 this gives 20 dp, against 30 for equals and answer and 16 for the
            // title.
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
