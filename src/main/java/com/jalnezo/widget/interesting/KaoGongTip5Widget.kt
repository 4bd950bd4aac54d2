/*
 * Shows one fixed parity rule with one of its parts blanked out as "□□", or the full rule once the
 * answer is revealed. onUpdateView takes the inherited question index and answer state. It then
 * reads "display_mode" from the widget store to decide which part to hide. onNextQuestion writes a
 * new random mode to the same key, so each new question can blank a different part. The two
 * properties hand the base class a fixed list of indices and the count of equations.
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
import unnamed.BackgroundDefaults
import unnamed.QuizQuestionWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent
import unnamed.setTextViewIntent
import java.util.Random

@WidgetInfo3(
    widgetId = 173,
    widgetName = "奇偶特性",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    needHeight = 2,
    needWidth = 2,
    searchId = 1173,
    tags = ["考公", "行测", "速算"],
)
@WidgetDesign2(KaoGongTip5Design::class)
class KaoGongTip5Widget(context: Context, widgetSerialId: String):
    BaseKaoGongTipWidget(context, widgetSerialId) {

    companion object {
        /**
         * Each row holds five tokens: left operand, operator, right operand, "=", result. Display
         * modes 0, 1 and 2 blank tokens 0, 2 and 4.
         */
        private val equations = arrayOf(
            arrayOf("奇数","±","奇数","=","偶数"),
            arrayOf("偶数","±","偶数","=","偶数"),
            arrayOf("奇数","×","奇数","=","奇数"),
            arrayOf("偶数","×","任意","=","偶数"),
            arrayOf("奇数","±","偶数","=","奇数"),
            arrayOf("偶数","±","奇数","=","奇数"),
        )
    }

    override val pickedQuestionIndices: String get() {
        // This lists every row index, 0 through 5, of equations.
        return "0,1,2,3,4,5"
    }

    override val totalQuestionCount: Int get() {
        return equations.size
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip5widget_474x474_1749287928105_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 18)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val themeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.purple_400))
        val isAnswerShow = getAnswerShow(false)

        val squareView = SquareImageRemoteViews(res, true, true)
            .apply {
                imageView.setBackground(res, if (isSquare) 1f else -1f, CommPaperBgFeature.readBgResId(style, "grid"))
            }

        val parts = RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_5)
        with(QuizQuestionWidget(parts)) {
            bgLayout.removeAllViews() // 设置画图控件
            bgLayout.addView(squareView)

            square.visibility = if (isSquare) View.VISIBLE else View.GONE
            wgtViewLayout.gravity = gravity

            // 显示内容
            val currentIndex = getQuestionIndex(0)
            val list = equations
            // An out-of-range index falls back to the first equation.
            val data = list.getOrNull(currentIndex) ?: list[0]

            val store = getStore()
            // If no mode is stored yet, a random 0–2 is used for this render only. Nothing is
            // saved here, so the hidden part can change between updates until onNextQuestion
            // stores a mode.
            val displayMode = store.getInt("display_mode", Random().nextInt(3))
            // Take row 3, ("偶数", "×", "任意", "=", "偶数"). With mode 1 it gives "偶数×□□=偶数", and with
            // the answer shown it gives "偶数×任意=偶数". Any mode other than 0 or 1 blanks the result.
            val text = if (isAnswerShow) {data[0] + data[1] + data[2] + data[3] + data[4]}
            else if (displayMode == 0) {"□□" + data[1] + data[2] + data[3] + data[4]}
            else if (displayMode == 1) {data[0] + data[1] + "□□" + data[3] + data[4]}
            else {data[0] + data[1] + data[2] + data[3] + "□□"}
            questionTv.text = text

            // 设置原件大小
            titleTv.setTextSizeDp(fontSize - 6f)
            questionTv.setTextSizeDp(fontSize.toFloat())
            nextTv.setTextSizeDp(fontSize - 4f)

            // 设置原件颜色
            titleFlagImg.setColorFilter(themeColor)
            nextBgImg.setColorFilter(themeColor)

            titleTv.setTextColor(fontColor)
            questionTv.setTextColor(fontColor)

            // The label reads "下一题" (next question) when the answer is shown, and "显示答案" (show
            // answer) otherwise.
            nextTv.text = if (isAnswerShow) "下一题" else "显示答案"

            // 绑定点击事件
            titleLayout.setRelativeLayoutIntent()
            nextTv.setTextViewIntent()
            parentLayout.setRelativeLayoutIntent()

            return remoteViews
        }
    }

    /**
     * Stores a new random mode of 0–2 under "display_mode" for the next render to use. The draw
     * may repeat the previous mode.
     */
    override fun onNextQuestion() {
        val store = getStore()
        store.putInt(Random().nextInt(3), "display_mode")
    }
}
