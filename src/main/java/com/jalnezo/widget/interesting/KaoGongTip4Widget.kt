/*
 * Draws one question and answer pair from a user-editable list, inside a quiz layout. On each
 * update it reads the font size, colors, square shape and gravity from the style. It asks the
 * inherited getQuestionIndex for the current position and getAnswerShow for whether the answer is
 * revealed. The two overridden properties give the base class the picked indices and the size of
 * the list, both read fresh from KaoGongTip4Feature each time. The answer stays behind a cover
 * until the answer state turns on. The next button's label switches with that same state.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature
import unnamed.BackgroundDefaults
import unnamed.QuizAnswerWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent
import unnamed.setTextViewIntent
import unnamed.ContextIntentFactory

@WidgetInfo3(
    widgetId = 172,
    widgetName = "常见年均增长率",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    needHeight = 2,
    needWidth = 2,
    searchId = 1172,
    tags = ["考公", "增长率", "行测", "速算"],
)
/**
 * Links this widget to KaoGongTip4Design, whose features supply the style values read in
 * onUpdateView.
 */
@WidgetDesign2(KaoGongTip4Design::class)
class KaoGongTip4Widget(context: Context, widgetSerialId: String):
    BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * The raw comma-separated index string saved by KaoGongTip4Feature. onUpdateView splits it and
     * uses only its first entry.
     */
    override val pickedQuestionIndices: String get() {
        return KaoGongTip4Feature.getPickIndex(style)
    }

    /**
     * This is recomputed from the style on every read, so edits to the list change the count
     * without any other update.
     */
    override val totalQuestionCount: Int get() {
        return KaoGongTip4Feature.getCustom(style).size
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip4widget_474x474_1749279068893_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val themeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.orange_400))
        // Only the first picked index is used. The !! throws if splitIndices returns null, and [0]
        // throws if the split yields no items.
        val showIndex = ContextIntentFactory.splitIndices(pickedQuestionIndices)!!.toIntItemArray()[0]
        val isAnswerShow = getAnswerShow(false)

        val squareView = SquareImageRemoteViews(res, true, true)
            .apply {
                // The aspect argument is 1f when the square setting is on and −1f otherwise. The
                // paper background falls back to the "grid" resource.
                imageView.setBackground(res, if (isSquare) 1f else -1f, CommPaperBgFeature.readBgResId(style, "grid"))
            }

        val parts = RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_4)
        with(QuizAnswerWidget(parts)) {
            // Clearing first stops repeated updates from adding another background view each time.
            bgLayout.removeAllViews() // 设置画图控件
            bgLayout.addView(squareView)

            square.visibility = if (isSquare) View.VISIBLE else View.GONE
            wgtViewLayout.gravity = gravity

            // 显示内容
            val currentIndex = getQuestionIndex(showIndex)
            val list = KaoGongTip4Feature.getCustom(style)
            // If the list shrinks below the stored index, the first pair is shown instead. For
            // example, index 5 with three items shows item 0. An empty list throws at list[0].
            val data = list.getOrNull(currentIndex) ?: list[0]
            // Each entry needs at least two elements: element 0 is the question and element 1 is
            // the answer.
            questionTv.text = data[0]
            answerTv.text = data[1]
            // The answer text is always filled in, and this cover alone hides it until the answer
            // is shown.
            answerCoverTv.visibility = if (isAnswerShow) View.GONE else View.VISIBLE

            // 设置原件大小
            titleTv.setTextSizeDp(fontSize - 24f)
            questionTv.setTextSizeDp(fontSize.toFloat())
            equalTv.setTextSizeDp(fontSize - 10f)
            answerTv.setTextSizeDp(fontSize - 10f)
            nextTv.setTextSizeDp(fontSize - 20f)

            // 设置原件颜色
            titleFlagImg.setColorFilter(themeColor)
            nextBgImg.setColorFilter(themeColor)

            titleTv.setTextColor(fontColor)
            questionTv.setTextColor(fontColor)
            equalTv.setTextColor(fontColor)
            answerTv.setTextColor(fontColor)
            // The label reads "下一题" (next question) while the answer is visible, and "显示答案" (show
            // answer) otherwise.
            nextTv.text = if (isAnswerShow) "下一题" else "显示答案"

            // 绑定点击事件
            titleLayout.setRelativeLayoutIntent()
            nextTv.setTextViewIntent()
            parentLayout.setRelativeLayoutIntent()

            // This returns the views built by QuizAnswerWidget over the RemoteContext created for
            // the layout.
            return remoteViews
        }
    }
}
