/*
 * Runs a 2x2 practice widget that shows a random number and, on request, lists which of 2, 3, 4,
 * 5, 6, 8, 9, 10 and 11 divide it. Two values live in store: "current_number" holds the question
 * and "answer_show" says whether the answer is revealed. onUpdateView reads both, draws a number
 * on first use when the stored value is 0, builds the answer text and applies the style settings
 * from KaoGongTip6Design. Tapping the next button cycles between revealing the answer and drawing
 * a new hidden question, and each step ends with notifyWidget. Tapping the title opens the design
 * activity, and any other tap runs the user's configured launch action.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.LoveProgressWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 整除判断小组件
 */
@WidgetInfo3(
    widgetId = 174, // 小组件的唯一标识符
    needWidth = 2, // 小组件的宽度
    needHeight = 2, // 小组件的高度
    widgetName = "整除判断", // 小组件的名称
    previewHeight = 2, // 预览高度
    previewWidth = 2, // 预览宽度
    // 小组件描述
    widgetDescription = "",
    searchId = 1174, // 小组件的搜索ID
    tags = ["考公", "行测", "速算"] // 标签
)
/**
 * This annotation links the widget to KaoGongTip6Design, whose feature defaults match the
 * fallbacks used in onUpdateView.
 */
@WidgetDesign2(KaoGongTip6Design::class)
class KaoGongTip6Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        private val DIVISIBILITY_RULES = arrayOf(
            "被2整除","被3整除", "被4整除", "被5整除", "被6整除", "被8整除", "被9整除", "被10整除","被11整除"
        )
    }

    /**
     * 检查数字满足哪些整除规则
     */
    private fun checkDivisibilityRules(number: Int): List<String> {
        // Divisors are tested in ascending order, and that order carries into the joined answer
        // text. For example, 360 passes 2, 3, 4, 5, 6, 8, 9 and 10 but fails 11, because reading
        // its digits from the right gives odd-place sum 0+3=3 and even-place sum 6.
        val results = mutableListOf<String>()
        
        // 被2整除：末位是偶数（0,2,4,6,8）
        if (number % 2 == 0) {
            // Plain modulo is used instead of checking the last digit. The two agree for the
            // positive numbers generateNewQuestion produces.
            results.add("2")
        }
        
        // 被3整除：各位数字之和能被3整除
        if (digitSum(number) % 3 == 0) {
            // The digit-sum test gives the same result as number % 3 for positive numbers. For
            // example, 123 has digit sum 6, so it is added.
            results.add("3")
        }
        
        // 被4整除：末两位数能被4整除
        if (number % 4 == 0) {
            results.add("4")
        }
        
        // 被5整除：末位是0或5
        if (number % 5 == 0) {
            results.add("5")
        }
        
        // 被6整除：同时被2和3整除
        if (number % 6 == 0) {
            results.add("6")
        }
        
        // 被8整除：末三位数能被8整除
        if (number % 8 == 0) {
            results.add("8")
        }
        
        // 被9整除：各位数字之和能被9整除
        if (digitSum(number) % 9 == 0) {
            results.add("9")
        }
        
        // 被10整除：末位是0
        if (number % 10 == 0) {
            results.add("10")
        }
        
        // 被11整除：奇数位数字和与偶数位数字和的差能被11整除
        if (isElevenDivisible(number)) {
            results.add("11")
        }
        
        // The list can be empty. For example, 101 is odd, has digit sum 2, is not a multiple of 4
        // or 5, and its alternating sums are 1+1 against 0, so onUpdateView shows "不满足任何规则".
        return results
    }
    
    /**
     * 计算数字各位数字之和
     */
    private fun digitSum(number: Int): Int {
        // Digits are peeled off from the right with % 10 and / 10. For example, 234 becomes
        // 4+3+2=9.
        var sum = 0
        var temp = number
        // The loop runs only while temp > 0, so an input of 0 or a negative number returns 0.
        while (temp > 0) {
            sum += temp % 10
            temp /= 10
        }
        return sum
    }
    
    /**
     * 判断是否被11整除
     */
    private fun isElevenDivisible(number: Int): Boolean {
        // Positions are counted from the rightmost digit, which is position 1 and counts as odd.
        // For example, 1331 reads as 1, 3, 3, 1, giving oddSum 1+3=4 and evenSum 3+1=4, so the
        // difference 0 passes.
        var oddSum = 0
        var evenSum = 0
        var position = 1
        var temp = number
        
        while (temp > 0) {
            val digit = temp % 10
            if (position % 2 == 1) {
                oddSum += digit
            } else {
                evenSum += digit
            }
            temp /= 10
            position++
        }
        
        // The absolute value makes the result the same whichever sum is larger. For 0, the loop
        // never runs and the difference is 0, so 0 counts as divisible.
        val difference = Math.abs(oddSum - evenSum)
        return difference % 11 == 0
    }

    /**
     * 生成新问题
     */
    private fun generateNewQuestion() {
        // nextInt(9000) returns 0 to 8999, so the number falls in 100 to 9099 and is never 0. That
        // keeps 0 free to mean "no number yet" in getCurrentNumber and onUpdateView.
        val newNumber = Random().nextInt(9000) + 100
        
        setCurrentNumber(newNumber)
    }

    /**
     * Taps are routed by view id. The next button and the title layout have their own branches,
     * and every other id falls through to the launch action.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.next_tv -> {
                // 处理点击事件
                handleNextButtonClick()
            }
            R.id.title_layout -> {
                // 处理点击事件
                val launchIntent = Intent()
                // An empty Intent is passed, so the design activity opens with no extras from this
                // code.
                startDesignActivity(context, launchIntent)
            }
            else -> {
                handleParentLayoutClick(context)
            }
        }
    }

    /**
     * 读取答案显示状态的处理函数
     */
    private fun getAnswerShow(def: Boolean): Boolean {
        return store.getBoolean("answer_show", def)
    }

    /**
     * 获取当前数字的处理函数
     */
    private fun getCurrentNumber(): Int {
        // The fallback 0 means no question has been stored yet, and onUpdateView reacts to it by
        // generating one.
        return store.getInt("current_number", 0)
    }

    /**
     * 处理下一题按钮点击事件的特殊逻辑
     */
    private fun handleNextButtonClick() {
        // Each tap moves one step through a two-state cycle. A hidden answer is revealed first,
        // and the next tap replaces the number and hides the answer again.
        val isAnswerShow = getAnswerShow(false)
        if (isAnswerShow) {
            // 如果已经显示答案，则进入下一题
            generateNewQuestion()
            // 重置答案显示状态
            setAnswerShow(false)

            // Both store writes come before notifyWidget, so a redraw that reads store sees the
            // new number and the hidden state together.
            notifyWidget() // 刷新小组件显示
        } else {
            // 如果未显示答案，则显示答案
            setAnswerShow(true)

            notifyWidget() // 刷新小组件显示
        }
    }

    /**
     * 处理父容器点击事件的函数
     */
    private fun handleParentLayoutClick(context: Context) {
        // The action string comes from the style set on the design's tap page. When it is empty,
        // the tap does nothing.
        val launch = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    /**
     * 更新答案显示状态的处理函数
     */
    private fun setAnswerShow(show: Boolean) {
        store.putBoolean("answer_show", show)
    }

    /**
     * 更新当前数字的处理函数
     */
    private fun setCurrentNumber(number: Int) {
        store.putInt(number, "current_number")
    }

    /**
     * The gallery preview is a fixed drawable, not a rendered widget, so it ignores both the style
     * and store.
     */
    override fun onItemPreviewView(widgetResources: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip6widget_474x474_1749291930358_preview)
        }
    }

    override fun onUpdateView(widgetResources: WidgetResources): WidgetView {
        val style = widgetResources.style
        
        // Each fallback here matches a default registered in KaoGongTip6Design: font size 34,
        // square true and the template color feature.
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val textColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        // 默认左上对齐
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)
        val primaryColor0 = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.brown_400))

        // 获取答案显示状态
        val isAnswerShow = getAnswerShow(false)

        // 主容器和背景
        val squareImageRemoteViews = SquareImageRemoteViews(widgetResources, true, true)
        // The background receives 1F when square is on and -1F when it is off. The paper
        // background resource is read with "grid" as the fallback.
        squareImageRemoteViews.imageView.setBackground(
            widgetResources,
            if (isSquare) 1F else -1F,
            CommPaperBgFeature.readBgResId(style, "grid")
        )
        // bgLayout is cleared before the background view is added, so each update holds exactly
        // the one view added here.
        val layout = LoveProgressWidget(RemoteContext(widgetResources, R.layout.appwidget_interesting_kao_gong_tip_6), 0)
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(squareImageRemoteViews)

        // 显示 - 右下角图片
        layout.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 布局对齐方向
        layout.wgtViewLayout.setGravity(gravity)

        // 获取当前数字，如果未设置则生成新的
        var number = getCurrentNumber()
        // The question is drawn lazily on the first draw. generateNewQuestion writes to store, so
        // the number is read back from there instead of being returned.
        if (number == 0) {
            generateNewQuestion()
            number = getCurrentNumber()
        }

        // 设置问题数字
        layout.questionTv.setText(number.toString())

        // 检查整除规则并设置答案
        val divisibilityResults = checkDivisibilityRules(number)
        // The join wraps the digits with the prefix "被" and the suffix "整除". For example, [2, 5,
        // 10] becomes "被2,5,10整除".
        val answerText = if (divisibilityResults.isEmpty()) {
            "不满足任何规则"
        } else {
            divisibilityResults.joinToString(",", "被", "整除")
        }
        (layout.answerTv as RVTextView).setText(answerText)
        (layout.answerCoverTv as RVTextView).setVisibility(if (isAnswerShow) View.GONE else View.VISIBLE)

        // 设置字体大小
        layout.titleTv.setTextSizeDp((fontSize - 22).toFloat())
        layout.questionTv.setTextSizeDp(fontSize.toFloat())
        // Text sizes are offsets from the chosen font size. With the default 34, the title gets
        // 12, the question 34, and the answer and next button 14 each.
        val smallTextSize = (fontSize - 20).toFloat()
        (layout.answerTv as RVTextView).setTextSizeDp(smallTextSize)
        (layout.nextTv as RVTextView).setTextSizeDp(smallTextSize)

        // The accent color tints the next-button background and the title flag image.
        layout.nextBgImg.setColorFilter(primaryColor0)
        layout.titleFlagImg.setColorFilter(primaryColor0)

        // 设置文本颜色
        layout.titleTv.setTextColor(textColor)
        layout.questionTv.setTextColor(textColor)
        (layout.answerTv as RVTextView).setTextColor(textColor)

        // 更新下一题文案
        (layout.nextTv as RVTextView).setText(if (isAnswerShow) "下一题" else "显示答案")

        // 设置文案内容点击事件 - 区分普通点击和下一题按钮
        DialogActionHandler.setRelativeLayoutIntent(layout.titleLayout as RVRelativeLayout)
        // The title layout and the next button get separate click intents, so onClick can tell
        // them apart by viewId. The parent layout set below falls through to the launch branch.
        LayoutIntents.setIntentClickListener(layout.nextTv)

        // 设置透明背景点击事件 - 通用点击处理
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        return layout.component
    }
}
