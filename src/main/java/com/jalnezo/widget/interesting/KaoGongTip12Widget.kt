/*
 * Runs a home-screen quiz widget that asks for the greatest common divisor of a few random numbers
 * and keeps the answer covered until tapped. The question numbers, the answer and an answer-shown
 * flag live in the widget's store. generateNewQuestion writes them, and onUpdateView only reads
 * them back, generating a question first when nothing is stored. Difficulty and number count come
 * from the style through KaoGongTip12Feature. onClick flips the flag or regenerates the question,
 * then calls notifyWidget so the view is drawn again from the store.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip12Feature
import java.util.Random
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.QuizWidgetVariantLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 181,
    widgetName = "最大公约数",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    tags = ["考公", "最大公约数", "行测", "速算"],
    searchId = 1181
)
@WidgetDesign2(KaoGongTip12Design::class)
class KaoGongTip12Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    
    // state
    private fun getAnswerShow(default: Boolean): Boolean {
        // The flag is true while the answer is uncovered; callers pass false, so a fresh widget
        // starts with the answer hidden.
        return getStore().getBoolean("answer_show", default)
    }
    
    private fun setAnswerShow(answerShow: Boolean) {
        getStore().putBoolean("answer_show", answerShow)
    }
    
    private fun getCurrentNumbers(): List<Int> {
        // Numbers are kept as one comma-joined string, e.g. [12, 18] as "12,18". An absent key
        // reads as empty, which onUpdateView treats as no question yet, and a non-integer piece
        // would make toInt throw NumberFormatException.
        val numbersStr = getStore().getString("current_numbers", "") ?: ""
        return if (numbersStr.isEmpty()) {
            emptyList()
        } else {
            numbersStr.split(",").map { it.toInt() }
        }
    }
    
    private fun setCurrentNumbers(numbers: List<Int>) {
        getStore().putString("current_numbers", numbers.joinToString(","))
    }
    
    private fun getCurrentAnswer(): Int {
        // Reads 0 when nothing has been saved.
        return getStore().getInt("current_answer", 0)
    }
    
    private fun setCurrentAnswer(answer: Int) {
        getStore().putInt(answer, "current_answer")
    }
    
    override fun call(obj: Any?) {
        super.call(obj)
        // Every call from the host replaces the current question once the base class has handled
        // it.
        generateNewQuestion()
    }
    
    private fun generateNewQuestion() {
        val random = Random()
        // Both settings are read from the current style at generation time, so a changed setting
        // shows up with the next question.
        val difficulty = KaoGongTip12Feature.getDifficulty(getStyle())
        val numberCount = KaoGongTip12Feature.getNumberCount(getStyle())
        
        // 根据难度级别设置数字范围
        // 0-简单模式(2-20), 1-中等模式(10-50), 2-困难模式(20-100)
        val numberRange = when (difficulty) {
            0 -> 2..20
            1 -> 10..50
            else -> 20..100
        }
        
        var numbers: List<Int>
        var answer: Int
        
        // 尝试生成有意义的最大公约数题目
        var attempts = 0
        // Redraws while the numbers are coprime, for at most ten rounds; e.g. 14, 21, 39 has GCD 1
        // and is drawn again.
        do {
            numbers = generateNumbersWithCommonFactor(random, numberRange, numberCount)
            answer = calculateGCD(numbers)
            attempts++
        } while (answer == 1 && attempts < 10) // 如果GCD是1，重新生成（这样类似14,21,39的情况会被过滤掉）
        
        // 如果多次尝试都生成GCD为1的题目，则使用预设的有意义组合
        if (answer == 1) {
            // The answer is recomputed because extra numbers or random fallbacks can leave a GCD
            // different from the chosen pattern's.
            numbers = generateMeaningfulNumbers(random, numberRange, numberCount)
            answer = calculateGCD(numbers)
        }
        
        // Both values are saved together because onUpdateView shows them straight from the store
        // without recomputing.
        setCurrentNumbers(numbers)
        setCurrentAnswer(answer)
    }
    
    /**
     * Picks one shared factor and draws count distinct multiples of it inside range, so the GCD is
     * at least that factor unless a random fallback value gets in.
     */
    private fun generateNumbersWithCommonFactor(random: Random, range: IntRange, count: Int): List<Int> {
        val numbers = mutableListOf<Int>()
        
        // 先选择一个有意义的除数作为基础公因数
        val baseFactor = when {
            range.last <= 20 -> listOf(2, 3, 4, 5, 6).random()  // 常用的较小除数
            range.last <= 50 -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10).random()  // 中等除数
            else -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 18, 20).random()  // 较大除数
        }
        
        // 生成都能被基础公因数整除的数字
        for (i in 0 until count) {
            var num: Int
            var attempts = 0
            do {
                // 生成baseFactor的倍数
                val multiplier = random.nextInt(range.last / baseFactor) + 1
                // The multiplier runs from 1 to range.last / baseFactor, so num never exceeds
                // range.last but can fall below range.first; e.g. range 10..50 with factor 7 gives
                // 7..49, and 7 is drawn again.
                num = baseFactor * multiplier
                attempts++
            } while ((num in numbers || num < range.first || num > range.last) && attempts < 20)
            
            // 如果尝试多次失败，使用随机数
            if (attempts >= 20) {
                // After 20 draws, any in-range value not yet used is taken instead, which can
                // leave the list without the shared factor.
                do {
                    num = random.nextInt(range.last - range.first + 1) + range.first
                } while (num in numbers)
            }
            
            numbers.add(num)
        }
        
        return numbers
    }
    
    // 根据题目类型生成更有意义的数字组合
    private fun generateMeaningfulNumbers(random: Random, range: IntRange, count: Int): List<Int> {
        // Starts from a fixed pair with a known GCD above 1 for the range's tier, then extends it
        // to count numbers.
        val numbers = mutableListOf<Int>()
        
        // 预设一些有意义的GCD值和对应的数字组合
        val patterns = when {
            // The tier is picked from the upper bound alone, matching the three ranges set in
            // generateNewQuestion.
            range.last <= 20 -> listOf(
                // 简单模式的预设（所有组合GCD都大于1）
                listOf(6, 9),      // GCD=3
                listOf(8, 12),     // GCD=4
                listOf(10, 15),    // GCD=5
                listOf(12, 18),    // GCD=6
                listOf(4, 6),      // GCD=2
                listOf(6, 8),      // GCD=2
                listOf(9, 12),     // GCD=3
                listOf(14, 21)     // GCD=7
            )
            range.last <= 50 -> listOf(
                // 中等模式的预设
                listOf(12, 18),    // GCD=6
                listOf(15, 25),    // GCD=5
                listOf(20, 30),    // GCD=10
                listOf(24, 36),    // GCD=12
                listOf(16, 24),    // GCD=8
                listOf(18, 27),    // GCD=9
                listOf(21, 28),    // GCD=7
                listOf(30, 45)     // GCD=15
            )
            else -> listOf(
                // 困难模式的预设
                listOf(24, 36),    // GCD=12
                listOf(30, 45),    // GCD=15
                listOf(40, 60),    // GCD=20
                listOf(48, 72),    // GCD=24
                listOf(35, 49),    // GCD=7
                listOf(42, 63),    // GCD=21
                listOf(54, 81),    // GCD=27
                listOf(60, 90)     // GCD=30
            )
        }
        
        // 过滤出在当前范围内的模式
        val validPatterns = patterns.filter { pattern ->
            pattern.all { it <= range.last && it >= range.first }
        }
        
        // Patterns outside range are dropped first; in the 2..20 tier only 14, 21 fails, since 21
        // exceeds 20. When fewer than two numbers are requested, the pair can't be used, so the
        // purely random branch runs.
        if (validPatterns.isNotEmpty() && count >= 2) {
            // 使用预设模式
            val selectedPattern = validPatterns.random()
            numbers.addAll(selectedPattern)
            
            // 如果需要更多数字，基于已有数字生成
            while (numbers.size < count) {
                val gcd = calculateGCD(numbers)
                // Further numbers are multiples of the GCD so far; e.g. GCD 6 in 10..50 gives 6 ×
                // (1..8), so 6..48, and 6 is below range and goes to the random branch.
                val newNum = gcd * (random.nextInt(range.last / gcd) + 1)
                if (newNum <= range.last && newNum >= range.first && newNum !in numbers) {
                    numbers.add(newNum)
                } else {
                    // 如果不能满足GCD条件，就使用随机数
                    var num: Int
                    do {
                        // A random value here can lower the GCD, which is why the caller
                        // recomputes the answer.
                        num = random.nextInt(range.last - range.first + 1) + range.first
                    } while (num in numbers)
                    numbers.add(num)
                }
            }
        } else {
            // 回退到随机数
            for (i in 0 until count) {
                var num: Int
                do {
                    // Values are distinct but have no GCD guarantee; the loop only ends if the
                    // range holds at least count values.
                    num = random.nextInt(range.last - range.first + 1) + range.first
                } while (num in numbers)
                
                numbers.add(num)
            }
        }
        
        return numbers
    }
    
    private fun calculateGCD(numbers: List<Int>): Int {
        // An empty list yields 0 and a single number yields itself; otherwise the GCD is folded
        // pairwise from left to right.
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]
        
        var result = numbers[0]
        for (i in 1 until numbers.size) {
            result = gcd(result, numbers[i])
        }
        return result
    }
    
    private fun gcd(a: Int, b: Int): Int {
        // Euclid's algorithm, e.g. gcd(12, 18) → gcd(18, 12) → gcd(12, 6) → gcd(6, 0) = 6.
        return if (b == 0) a else gcd(b, a % b)
    }
    
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // The single button has two roles, chosen by the stored flag: reveal the answer, or,
            // once it is revealed, move to a new question with the answer covered again. The store
            // is updated before notifyWidget so the redraw sees the new state.
            R.id.next_tv -> {
                if (getAnswerShow(false)) {
                    // 显示答案时，点击下一题，生成新问题
                    generateNewQuestion()
                    setAnswerShow(false)
                    notifyWidget()
                } else {
                    // 显示下一题按钮时，点击显示答案
                    setAnswerShow(true)
                    notifyWidget()
                }
            }
            R.id.title_layout -> {
                // Tapping the title opens the widget's design screen.
                startDesignActivity(context, Intent())
            }
            else -> {
                // 立即"执行动作"
                val action = CommLaunchFeature.get(getStyle())
                if (!TextUtils.isEmpty(action)) {
                    LaunchUtils.launch(context, action)
                }
            }
        }
    }
    
    override fun onUpdateView(resources: WidgetResources): WidgetView {
        // 获取主题相关数据（颜色、底板、字体大小）
        val style = resources.getStyle()
        // Font size defaults to 30, and the other texts are offset from it; e.g. 30 gives title
        // 12, answer 20 and button 14.
        val textSize = CommFontSizeFeature.getFontSize(style, 30)
        val textColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val activeColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.green_400))
        val answerShow = getAnswerShow(false)
        
        // 构建布局以及数据
        val s = CommSquareFeature.isSquareWithDefault(style, true)
        val bgView = SquareImageRemoteViews(resources, true, true).also {
            // The background view gets 1f for a square shape and -1f otherwise, with grid paper as
            // the default background.
            val squareFlag = if (s) 1f else -1f
            val bgResId = CommPaperBgFeature.readBgResId(style, "grid")
            it.imageView.setBackground(resources, squareFlag, bgResId)
        }
        val widgetView = RemoteContext(resources, R.layout.appwidget_interesting_kao_gong_tip_12).let {
            QuizWidgetVariantLayout(it).also {
                // Clearing first keeps exactly one background view in bgLayout across redraws.
                it.bgLayout.removeAllViews()
                it.bgLayout.addView(bgView)
                it.squareLayout.visibility = if (s) View.VISIBLE else View.GONE
                
                // 获取或生成题目
                var numbers = getCurrentNumbers()
                var answer = getCurrentAnswer()
                
                // On the first draw the store is empty, so a question is generated and read back,
                // and the view never shows a blank question.
                if (numbers.isEmpty()) {
                    // 如果还没有题目，生成一个新的
                    generateNewQuestion()
                    numbers = getCurrentNumbers()
                    answer = getCurrentAnswer()
                }
                
                // 显示题目 - 根据数字个数进行格式化
                val numberCount = KaoGongTip12Feature.getNumberCount(getStyle())
                // The style's count is checked rather than numbers.size, so the spaced separator
                // follows the setting.
                val questionText = if (numberCount == 2) {
                    // 两个数字时用空格和逗号分隔，更清晰
                    numbers.joinToString(" , ")
                } else {
                    // 其他个数的数字用普通逗号分隔
                    numbers.joinToString(",")
                }
                it.questionTv.text = questionText
                
                // 显示答案
                it.answerTv.text = answer.toString()
                
                // 答案显示/覆盖
                it.answerCoverTv.visibility = if (answerShow) View.GONE else View.VISIBLE
                
                // 设置字体大小
                it.titleTv.setTextSizeDp(textSize - 18)
                it.questionTv.setTextSizeDp(textSize)
                it.answerTv.setTextSizeDp(textSize - 10)
                it.nextTv.setTextSizeDp(textSize - 16)
                
                // 设置颜色
                it.titleFlagImg.setColorFilter(activeColor)
                it.nextBgImg.setColorFilter(activeColor)
                it.titleTv.setTextColor(textColor)
                it.questionTv.setTextColor(textColor)
                it.answerTv.setTextColor(textColor)
                
                // 设置按钮文本
                it.nextTv.text = if (answerShow) "下一题" else "显示答案"
                
                // 事件响应
                DialogActionHandler.setRelativeLayoutIntent(it.titleLayout)
                // The title and button ids are matched in onClick, and any other clicked id falls
                // to the launch action there.
                LayoutIntents.setIntentClickListener(it.nextTv)
                DialogActionHandler.setRelativeLayoutIntent(it.parentLayout)
            }
        }.context

        return widgetView
    }

    override fun onItemPreviewView(resources: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The preview is a fixed image, not a rendered widget.
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip12widget_474x474_1752459559815_preview)
        return imageView
    }
}
