/*
 * Shows a least-common-multiple drill on a home-screen widget: onUpdateView draws the stored
 * numbers, their answer and a reveal/next button, styled from the design settings, and generates a
 * question when none is stored. State lives in the widget store under three keys (the comma-joined
 * numbers, the answer, and whether the answer is shown), so clicks and redraws share it. A click
 * on the button first reveals the answer, and the next click stores a new question and hides it
 * again. Each of these clicks asks for a redraw through notifyWidget.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.QuizWidgetLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import java.util.Random

@WidgetInfo3(widgetId = 180, searchId = 1180, widgetName = "最小公倍数",
    needWidth = 2, needHeight = 2, previewWidth = 2, previewHeight = 2,
    widgetDescription = "",
    tags = ["考公", "最小公倍数", "行测", "速算"])
@WidgetDesign2(KaoGongTip11Design::class)
class KaoGongTip11Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Routes clicks by view id; any id other than the button or the title area falls through to
     * the configurable launch action.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.next_tv) {
            handleNextButtonClick()
        } else if (viewId == R.id.title_layout) {
            startDesignActivity(context, Intent())
        } else {
            handleParentLayoutClick(context)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val titleColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        // With the default size 30 the texts below get 12 for the title, 30 for the question, 20
        // for the answer and 14 for the button.
        val fontSize = CommFontSizeFeature.getFontSize(style, 30)
        val accent = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.blue_400))
        // Read once here so the answer cover and the button text below agree; it is false until
        // the first button click.
        val answerShow = getAnswerShow(false)

        // 设置背景
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val remoteViews = SquareImageRemoteViews(res, true, true)
        val radius = if (isSquare) 1f else -1f
        val bgResid = CommPaperBgFeature.readBgResId(style, "grid")
        remoteViews.imageView.setBackground(res, radius, bgResid)

        val layout = QuizWidgetLayout(
            RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_11)
        )

        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(remoteViews)

        // 正方形显示逻辑
        layout.squareLayout.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 生成或获取题目
        var numbers = getCurrentNumbers()
        var answer = getCurrentAnswer()

        // An empty stored list means no question exists yet, so one is generated and read back
        // before rendering.
        if (numbers.isEmpty()) {
            generateNewQuestion()
            numbers = getCurrentNumbers()
            answer = getCurrentAnswer()
        }

        // 设置题目内容
        val questionText = if (KaoGongTip11Feature.getNumberCount(getStyle()) == 2) {
            numbers.joinToString(" , ")
        } else {
            numbers.joinToString(",")
        }
        layout.questionTv.setText(questionText)

        // 设置答案
        layout.answerTv.setText(answer.toString())
        // The cover stays visible, hiding the answer, until answer_show becomes true.
        layout.answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        // 设置字体大小（皆为设计器可调）
        layout.titleTv.setTextSizeDp(fontSize - 18)
        layout.questionTv.setTextSizeDp(fontSize)
        layout.answerTv.setTextSizeDp(fontSize - 10)
        layout.nextTv.setTextSizeDp(fontSize - 16)

        // 设置颜色
        layout.titleFlagImg.setColorFilter(accent)
        layout.nextBgImg.setColorFilter(accent)
        layout.titleTv.setTextColor(titleColor)
        layout.questionTv.setTextColor(titleColor)
        layout.answerTv.setTextColor(titleColor)

        // 设置按钮文本
        val nextText = if (answerShow) "下一题" else "显示答案"
        layout.nextTv.setText(nextText)
        
        // Each view routed in onClick is registered for clicks here: the title, the button and the
        // parent layout.
        DialogActionHandler.setRelativeLayoutIntent(layout.titleLayout)
        LayoutIntents.setIntentClickListener(layout.nextTv)
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)

        return layout.remoteViews
    }

    /**
     * Runs the base handling, then replaces the stored question; the answer_show flag is left as
     * it was.
     */
    override fun call(obj: Any?) {
        super.call(obj)
        generateNewQuestion()
    }


    // 处理下一题按钮
    private fun handleNextButtonClick() {
        // With the answer hidden, a click only reveals it; with it shown, a click stores a new
        // question and resets the flag before redrawing.
        if (!getAnswerShow(false)) {
            // 显示答案
            setAnswerShow(true)
            notifyWidget()
        } else {
            // 生成新题目
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        }
    }

    // 生成新题目
    private fun generateNewQuestion() {
        val random = Random()
        val style = getStyle()

        // 获取设置
        val difficulty = KaoGongTip11Feature.getDifficulty(style)
        val numberCount = KaoGongTip11Feature.getNumberCount(style)

        // 根据难度设置范围
        val range = when (difficulty) {
            0 -> 2..20      // 简单
            1 -> 10..50     // 中等
            else -> 20..100 // 困难
        }

        // 生成数字
        val numbers = mutableListOf<Int>()
        // Duplicates are drawn again, so the loop ends only once numberCount distinct values from
        // the range exist.
        while (numbers.size < numberCount) {
            // Inclusive draw: for 10..50 this is nextInt(41) + 10, giving 10 to 50.
            val num = random.nextInt(range.last - range.first + 1) + range.first
            if (!numbers.contains(num) && num != 1) {
                numbers.add(num)
            }
        }

        val answer = calculateLCM(numbers)

        // 保存题目
        setCurrentNumbers(numbers)
        setCurrentAnswer(answer)
    }

    /**
     * Folds lcm over the list pairwise, e.g. [4, 6, 10]: lcm(4, 6) = 24 / 2 = 12, then lcm(12, 10)
     * = 120 / 2 = 60; an empty list gives 0 and a single number gives itself.
     */
    private fun calculateLCM(numbers: List<Int>):Int {
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]

        var answer = numbers[0]
        for (i in 1 until numbers.size) {
            answer = lcm(answer, numbers[i])
        }
        return answer
    }

    // 计算两个数的最小公倍数
    private fun lcm(a: Int, b: Int): Int {
        return (a * b) / gcd(a, b)
    }

    // 计算两个数的最大公约数
    private fun gcd(a: Int, b: Int): Int {
        // Euclid's recursion, e.g. gcd(12, 10) -> gcd(10, 2) -> gcd(2, 0) = 2.
        return if (b == 0) a else gcd(b, a % b)
    }

    // 处理父布局点击
    private fun handleParentLayoutClick(context: Context) {
        // With an empty launch setting, a click outside the title and button does nothing.
        val launch = CommLaunchFeature.get(getStyle())
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    // 数据存储相关方法
    private fun setCurrentNumbers(numbers: List<Int>) {
        getStore().putString("current_numbers", numbers.joinToString(","))
    }

    /**
     * Parses the comma-joined string written by setCurrentNumbers; a missing key reads as empty
     * and yields an empty list, which onUpdateView treats as no question.
     */
    private fun getCurrentNumbers(): List<Int> {
        val str = getStore().getString("current_numbers", "") ?: ""
        if (str.isEmpty()) return emptyList()
        return str.split(",").map { it.toInt() }
    }

    private fun setCurrentAnswer(answer: Int) {
        getStore().putInt(answer, "current_answer")
    }

    /**
     * Gives 0 when no answer has been stored yet.
     */
    private fun getCurrentAnswer(): Int {
        return getStore().getInt("current_answer", 0)
    }

    private fun getAnswerShow(def: Boolean): Boolean {
        return getStore().getBoolean("answer_show", def)
    }

    private fun setAnswerShow(show: Boolean) {
        getStore().putBoolean("answer_show", show)
    }

    /**
     * The designer preview is a fixed image stretched with FIT_XY, not a rendered widget.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip11widget_474x474_1752459601857_preview)
        return imageView
    }
}
