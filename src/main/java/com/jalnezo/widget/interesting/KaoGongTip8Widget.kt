/*
 * Runs a quiz widget that shows two fractions and asks which one is larger.
 * generateNewFractionComparison picks one of four random generators at random. It keeps a pair
 * only when the two values differ by more than 0.002 and less than 0.15. It then writes both
 * numerators and denominators and a ">" or "<" answer into the widget store, and uses a fixed pair
 * after 100 failed tries. onUpdateView reads those stored values back and fills the
 * QuizAnswerWidget2 layout, covering the answer while "answer_show" is false. Tapping next_tv
 * first reveals the answer, then generates a new question, with notifyWidget after each step.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import kotlin.math.abs
import kotlin.math.max
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.QuizAnswerWidget2
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 176,
    needWidth = 4,
    needHeight = 2,
    widgetName = "分数比大小",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    tags = ["考公", "分数比大小", "行测", "速算"],
    searchId = 1176
)
@WidgetDesign2(KaoGongTip8Design::class)
class KaoGongTip8Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * 策略1：相近1策略
     * 生成两个都略小于1的分数 a/b 和 c/d，
     * 分母在 300-999 之间，分子比分母小 5-54。
     *
     * @param random 随机数生成器
     * @return 包含 a, b (左分数), c, d (右分数) 的列表，格式为 [a, b, c, d]
     */
    private fun generateCloseToOneStrategy(random: Random): List<Int> {
        // 生成一个接近1的分数 a/b，其中 a < b，且 a/b 略小于1
        val b = random.nextInt(700) + 300  // 300-999
        // a is b minus 5..54, so a/b runs from 246/300 = 0.82 up to 994/999 ≈ 0.995. The two
        // fractions are drawn independently, so the caller's difference filter may still reject
        // the pair.
        val a = b - (random.nextInt(50) + 5) // a 比 b 小5-54，确保小于b且分数接近1

        // 以同样方式生成另一个接近1的分数 c/d
        val d = random.nextInt(700) + 300  // 300-999
        val c = d - (random.nextInt(50) + 5) // c 比 d 小5-54，确保小于d且分数接近1

        return listOf(a, b, c, d)
    }

    /**
     * 策略2：相近值策略
     * 在 a/b 的基础上加入 -0.01 到 +0.009 的小偏差作为目标值，
     * 在分母 b±100 范围内寻找最接近目标值的分数作为第二个分数。
     *
     * @param random 随机数生成器
     * @return 包含 a, b (左分数), c, d (右分数) 的列表，格式为 [a, b, c, d]
     */
    private fun generateSimilarValueStrategy(random: Random): List<Int> {
        // 生成第一个随机数对
        val a = random.nextInt(600) + 200
        // Both a and b fall in 200..799, and the loop below searches denominators from b-100 to
        // b+100, which stay at 100 or above.
        val b = random.nextInt(600) + 200

        // 目标值：a/b 加上 -0.01 到 +0.009 的小差值
        val target = (random.nextInt(20) - 10) * 0.001 + a.toDouble() / b

        // 在 b-100 到 b+100 的分母中寻找最接近目标值的分数
        var bestNum = a
        // The search starts from a/b. The result is replaced by any candidate with a smaller
        // error, and the strict "<" keeps the smallest denominator on ties.
        var bestDen = b
        var bestError = Double.MAX_VALUE
        for (den in b - 100..b + 100) {
            if (den > 0) {
                // toInt truncates, so each candidate num/den is at or just below target. The final
                // fraction therefore differs from a/b by roughly the -0.010..+0.009 offset. When
                // that offset is near zero, the caller rejects the pair.
                val num = (target * den).toInt()
                if (num > 0) {
                    val error = abs(num / den.toDouble() - target)
                    if (error < bestError) {
                        bestDen = den
                        bestError = error
                        bestNum = num
                    }
                }
            }
        }

        return listOf(a, b, bestNum, bestDen)
    }


    /**
     * 策略3：小差值策略
     * 在 a/b 的基础上加入 -0.05 到 +0.049 的偏差，
     * 并在 b±20 范围内取分母，生成第二个分数。
     *
     * @param random 随机数生成器
     * @return 包含 a, b (左分数), c, d (右分数) 的列表，格式为 [a, b, c, d]
     */
    private fun generateSmallDifferenceStrategy(random: Random): List<Int> {
        // 生成基准分数 a/b
        val a = random.nextInt(500) + 200
        val b = random.nextInt(500) + 200

        // 计算实际分数比例
        val targetDiff = (random.nextInt(100) - 50) * 0.001 // 生成 -0.05 到 +0.049 的偏差
        val baseFraction = a.toDouble() / b

        // 对第二个分数进行微调以达到目标差值，分子分母都至少为1
        val adjustedDenominator = max(1, b + (random.nextInt(40) - 20)) // 小幅度调整分母
        // The numerator is truncated. For example, a=300, b=400 (0.75), targetDiff=0.02 and
        // denominator 410 give 410*0.77 = 315.7, so 315/410 ≈ 0.768.
        val calculatedNumerator = max(1, (adjustedDenominator.toDouble() * (baseFraction + targetDiff)).toInt())

        return listOf(a, b, calculatedNumerator, adjustedDenominator)
    }


    /**
     * 使用新策略生成千分级分数比较题目
     * 生成两个分数 A/B 和 C/D，计算大小关系并存储
     */
    private fun generateNewFractionComparison(){
        // A new Random is created on every call, so questions are not reproducible.
        val random = Random()

        // 尝试最多100次生成有效的题目
        for (i in 0 until 100) {
            // Values 0..3 are equally likely, and 3 falls through to the else branch.
            val strategy = random.nextInt(4)

            val data = when (strategy) {
                0 -> generateCloseToOneStrategy(random)
                1 -> generateSimilarValueStrategy(random)
                2 -> generateCrossMultiplyStrategy(random)
                else -> generateSmallDifferenceStrategy(random)
            }

            // Destructuring reads the first four list elements. Every generator returns exactly
            // [leftNum, leftDen, rightNum, rightDen].
            val (aNum, aDen, bNum, bDen) = data

            // 验证生成的分数是否有效
            if (aDen > 0 && bDen > 0 && aNum > 0 && bNum > 0) {
                val aValue = aNum.toDouble() / aDen
                val bValue = bNum.toDouble() / bDen

                // 确保差值不会太小或太大，保持在合理范围内
                val difference = abs(aValue - bValue)
                // Both bounds are strict. For example, 0.80 against 0.81 (difference 0.01) is
                // accepted, while a pair whose values coincide is rejected and retried.
                if (difference > 0.002 && difference < 0.15) {
                    // 保存数据和计算结果
                    setLeftFraction(aNum, aDen)
                    setRightFraction(bNum, bDen)
                    setCurrentAnswer(
                        when {
                            // Equality cannot reach this point because the difference is above
                            // 0.002, so only ">" or "<" is stored.
                            aValue > bValue -> ">"
                            else -> "<"
                        }
                    )
                    return // 成功生成后退出
                }
            }
        }

        // 若100次都不符合要求，则使用默认值
        setLeftFraction(673, 689)
        // The fallback pair is 673/689 ≈ 0.9768 against 571/584 ≈ 0.9777, so the left value is
        // smaller and the stored answer is "<".
        setRightFraction(571, 584)
        setCurrentAnswer("<")
    }


    // 以下是点击处理等逻辑

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // title_layout opens the design screen. Any other view id, including the parent
            // layout, goes to the style's launch link.
            com.example.raccoon.dialogwidget.R.id.next_tv -> handleNextButtonClick()
            com.example.raccoon.dialogwidget.R.id.title_layout -> startDesignActivity(context, Intent())
            else -> handleParentLayoutClick(context)
        }
    }

    /**
     * This is a two-state toggle. If the answer is hidden, the press only reveals it. If it is
     * shown, the press stores a new question, hides the answer again, and then redraws.
     */
    private fun handleNextButtonClick() {
        val answerShow = getAnswerShow(false)
        if (answerShow) {
            generateNewFractionComparison()
            setAnswerShow(false)
            notifyWidget()
        } else {
            setAnswerShow(true)
            notifyWidget()
        }
    }

    private fun handleParentLayoutClick(context: Context) {
        // The link comes from the current style, and TextUtils.isEmpty treats null as empty, so
        // nothing launches when no link is set.
        val link = CommLaunchFeature.get(getStyle())
        if (TextUtils.isEmpty(link).not()) {
            LaunchUtils.launch(context, link)
        }
    }

    override fun call(bundle: Any?) {
        // A new question is stored here, but answer_show is left unchanged and no redraw is
        // requested.
        super.call(bundle)
        // Generate a new fraction comparison when called
        generateNewFractionComparison()
    }

    // 调用 QuizAnswerWidget2 来构建布局
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The font size defaults to 30 and drives every text size below.
        val wgtFontSize = CommFontSizeFeature.getFontSize(style, 30)
        val wgtFontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val templateColor = CommTemplateColor0Feature.getColor(
            style,
            context.getColor(com.example.raccoon.dialogwidget.R.color.lime_400)
        )
        // The paper background defaults to "grid" when the style has none.
        val paperStyle = CommPaperBgFeature.readBgResId(
            style,
            "grid"
        )

        // The default is false, so a fresh widget starts with the answer covered.
        val answerShow = getAnswerShow(false)

        // 使用 SquareImageRemoteViews 作为背景
        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(
            res,
            -1f,
            paperStyle
        )

        val queryViews = RemoteContext(
            res,
            com.example.raccoon.dialogwidget.R.layout.appwidget_interesting_kao_gong_tip_8
        )
        val quiz = QuizAnswerWidget2(queryViews)

        // 将背景添加到 bg_layout 中
        quiz.bgLayout.removeAllViews()
        // bg_layout is cleared first so that repeated updates do not stack backgrounds.
        quiz.bgLayout.addView(squareImageRemoteViews)

        // 获取当前题目信息
        var leftNum = getLeftNum()
        var leftDen = getLeftDen()
        var rightNum = getRightNum()
        var rightDen = getRightDen()
        var currentAnswer = getCurrentAnswer()

        // 如果没有题目，则生成一个
        if (leftNum == 0 || leftDen == 0 || rightNum == 0 || rightDen == 0) {
            // Zero is the store's default and generated values are always positive, so any zero
            // means no question has been saved yet. The values are read again because generation
            // writes only to the store.
            generateNewFractionComparison()
            leftNum = getLeftNum()
            leftDen = getLeftDen()
            rightNum = getRightNum()
            rightDen = getRightDen()
            currentAnswer = getCurrentAnswer()
        }

        // 填充数据
        quiz.leftNumTv.setText("$leftNum")
        quiz.leftDenTv.setText("$leftDen")
        quiz.rightNumTv.setText("$rightNum")
        quiz.rightDenTv.setText("$rightDen")
        // The answer text is always filled in, and visibility of the cover view alone decides
        // whether it can be seen.
        quiz.answerTv.setText(currentAnswer)

        // 设置答案遮罩可见性
        quiz.answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        // 设置字号
        quiz.titleTv.setTextSizeDp((wgtFontSize - 16).toFloat())
        // With the default size of 30, the fractions get 30dp, the answer 26dp, and the title and
        // button 14dp.
        quiz.leftNumTv.setTextSizeDp((wgtFontSize).toFloat())
        quiz.leftDenTv.setTextSizeDp((wgtFontSize).toFloat())
        quiz.rightNumTv.setTextSizeDp((wgtFontSize).toFloat())
        quiz.rightDenTv.setTextSizeDp((wgtFontSize).toFloat())
        quiz.answerTv.setTextSizeDp((wgtFontSize - 4).toFloat())
        quiz.nextTv.setTextSizeDp((wgtFontSize - 16).toFloat())

        // 设置图标颜色
        quiz.titleFlagImg.setColorFilter(templateColor)
        quiz.nextBgImg.setColorFilter(templateColor)

        // 设置文本颜色
        quiz.titleTv.setTextColor(wgtFontColor)
        quiz.leftNumTv.setTextColor(wgtFontColor)
        quiz.leftDenTv.setTextColor(wgtFontColor)
        quiz.rightNumTv.setTextColor(wgtFontColor)
        quiz.rightDenTv.setTextColor(wgtFontColor)
        quiz.answerTv.setTextColor(wgtFontColor)

        // 根据是否显示答案来设置“下一题”按钮的文本
        val nextText = if (answerShow) "下一题" else "显示答案"
        // The label shows the action the next tap will perform: reveal the answer, or move to the
        // next question.
        quiz.nextTv.setText(nextText)

        // 设置布局的点击事件处理
        DialogActionHandler.setRelativeLayoutIntent(quiz.titleLayout)
        // This click binding is what lets onClick receive next_tv. The title and parent layouts
        // use the relative-layout binding instead.
        LayoutIntents.setIntentClickListener(quiz.nextTv)
        DialogActionHandler.setRelativeLayoutIntent(quiz.parentLayout)

        return quiz.context
    }


    /**
     * 策略4：交叉相乘策略
     * 左分数 b/d 的分子分母都在300-699范围内，
     * 右分数的分子与分母之积接近 b*d（带少量扰动）。
     *
     * @param random 随机数生成器
     * @return 包含 aNum, aDen, bNum, bDen 的列表
     */
    private fun generateCrossMultiplyStrategy(random: Random): List<Int> {
        val b = random.nextInt(400) + 300  // 300-699
        // Both b and d fall in 300..699, and the left fraction is b/d. nextInt(d/10) - d/20 adds a
        // small offset to b*d; for example, d=300 gives -15..14.
        val d = random.nextInt(400) + 300  // 300-699

        // b*d 的乘积加上少量扰动
        val bd = random.nextInt(d / 10) - d / 20 + b * d

        // 选取右分数的分子，由乘积反推分母
        var rightNum = random.nextInt(400) + 300
        // The right fraction is chosen so that numerator times denominator is close to bd. For
        // example, b=500, d=400, bd≈200000 and rightNum=500 give rightDen=400. Integer division
        // truncates the result.
        var rightDen = bd / rightNum
        // When bd/rightNum exceeds 1000 (possible when bd is near 489000 and rightNum is 300), the
        // denominator is drawn instead and the numerator is derived from it.
        if (rightDen <= 0 || rightDen > 1000) {
            // 分母不在合理范围内时，改为先选分母再反推分子
            rightDen = random.nextInt(400) + 300
            rightNum = bd / rightDen
        }

        // The denominator is clamped to at least 1, which avoids zero in the division and in the
        // caller's validity check.
        return listOf(b, d, rightNum, max(1, rightDen))
    }

    // 存取答案状态

    private fun getAnswerShow(def: Boolean): Boolean {
        val config = getStore()
        // Reads the flag with the caller-supplied default and is written back by setAnswerShow.
        return config.getBoolean("answer_show", def)
    }

    private fun setAnswerShow(show: Boolean) {
        val config = getStore()
        config.putBoolean("answer_show", show)
    }

    // 分式相关数据的存取

    private fun getLeftNum(): Int {
        val config = getStore()
        // These getters default to 0, which onUpdateView treats as "no question stored".
        return config.getInt("left_num", 0)
    }

    private fun getLeftDen(): Int {
        val config = getStore()
        return config.getInt("left_den", 0)
    }

    private fun getRightNum(): Int {
        val config = getStore()
        return config.getInt("right_num", 0)
    }

    private fun getRightDen(): Int {
        val config = getStore()
        return config.getInt("right_den", 0)
    }

    private fun getCurrentAnswer(): String {
        val config = getStore()
        // A null value from the store is turned into an empty string.
        return config.getString("current_answer", "") ?: ""
    }

    private fun setLeftFraction(num: Int, den: Int) {
        val config = getStore()
        // putInt takes the value first and the key second, which is the reverse of putBoolean and
        // putString.
        config.putInt(num, "left_num")
        config.putInt(den, "left_den")
    }

    private fun setRightFraction(num: Int, den: Int) {
        val config = getStore()
        config.putInt(num, "right_num")
        config.putInt(den, "right_den")
    }

    private fun setCurrentAnswer(answer: String) {
        val config = getStore()
        config.putString("current_answer", answer)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // The picker preview is a static image stretched to fit with FIT_XY, not a rendered quiz.
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(com.example.raccoon.dialogwidget.R.drawable.appwidget_interesting_img_kaogongtip8widget_984x464_1749374906665_preview)
        return view
    }
}
