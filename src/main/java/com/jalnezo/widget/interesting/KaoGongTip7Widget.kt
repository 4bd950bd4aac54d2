/*
 * Drives a 2 by 2 arithmetic drill widget. It shows one stored question with the answer hidden
 * under a cover; the button first reveals the answer and then replaces the question.
 * generateNewQuestion picks a kind from the style's question type, builds operands with
 * java.util.Random and writes the question and answer text to the widget store. onUpdateView reads
 * those entries and the answer_show flag, generates a question first if none is stored, and styles
 * the text from the style features. onClick routes taps on the button, the title and everything
 * else, and each change to the answer state is followed by notifyWidget so the view is rebuilt.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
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
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature

import java.util.Random

import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.QuizAnswerCoverWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registers the widget under id 175 with search id 1175, needing and previewing at 2 by 2 cells,
 * with its display name and tags.
 */
@WidgetInfo3(
    widgetId = 175,
    widgetName = "速算练习",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "行测", "速算"],
    searchId = 1175
)
@WidgetDesign2(KaoGongTip7Design::class)
class KaoGongTip7Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Question kinds 0 to 7, matched against the style's question type. generateNewQuestion
     * branches on them and gives any other number the addition fallback.
     */
    companion object {
        // 题型类型常量
        const val TYPE_ADD_SUB = 0
        const val TYPE_MULTIPLY = 1
        const val TYPE_MULTIPLY_11 = 2
        const val TYPE_MULTIPLY_15 = 3
        const val TYPE_THREE_DIGIT_MULTIPLY = 4
        const val TYPE_TWO_DIGIT_DIVIDE = 5
        const val TYPE_THREE_DIGIT_DIVIDE_ONE = 6
        const val TYPE_THREE_DIGIT_DIVIDE_TWO = 7

        /**
         * Labels are in the same order as the type constants, so the label for a type is
         * TYPE_NAMES[type].
         */
        private val TYPE_NAMES = arrayOf(
            "两位数加减", "两位数相乘", "两位数乘11", "两位数乘15",
            "三位数乘一位数", "两位数除以一位数", "三位数除以一位数", "三位数除以两位数"
        )
    }

    /**
     * Picks a question for the configured type and stores the question and answer text as a pair.
     * The answer is computed from the same operands, and callers read both back through the store
     * because nothing is returned.
     */
    private fun generateNewQuestion() {
        // nextInt(n) returns 0..n-1, so 10 + nextInt(90) spans 10..99 and 100 + nextInt(900) spans
        // 100..999.
        val random = Random()
        val type = getQuestionType()

        // 除法题的被除数可能不满足位数要求，最多尝试 100 次
        repeat(100) {
            when (type) {
                TYPE_ADD_SUB -> {
                    val num1 = 10 + random.nextInt(90)
                    val num2 = 10 + random.nextInt(90)
                    // A coin flip decides between addition and subtraction.
                    if (random.nextBoolean()) {
                        setCurrentQuestion("$num1 + $num2")
                        setCurrentAnswer((num1 + num2).toString())
                        return
                    }
                    // Ordering the operands keeps the difference non-negative: 37 and 82 become
                    // "82 - 37" with answer 45.
                    val larger = maxOf(num1, num2)
                    val smaller = minOf(num1, num2)
                    setCurrentQuestion("$larger - $smaller")
                    setCurrentAnswer((larger - smaller).toString())
                    return
                }

                TYPE_MULTIPLY -> {
                    val num1 = 10 + random.nextInt(90)
                    val num2 = 10 + random.nextInt(90)
                    setCurrentQuestion("$num1 × $num2")
                    setCurrentAnswer((num1 * num2).toString())
                    return
                }

                TYPE_MULTIPLY_11 -> {
                    val num1 = 10 + random.nextInt(90)
                    setCurrentQuestion("$num1 × 11")
                    setCurrentAnswer((num1 * 11).toString())
                    return
                }

                TYPE_MULTIPLY_15 -> {
                    val num1 = 10 + random.nextInt(90)
                    setCurrentQuestion("$num1 × 15")
                    setCurrentAnswer((num1 * 15).toString())
                    return
                }

                // A three-digit number times 2..9, for example 417 × 6 = 2502.
                TYPE_THREE_DIGIT_MULTIPLY -> {
                    val num1 = 100 + random.nextInt(900)
                    val num2 = 2 + random.nextInt(8)
                    setCurrentQuestion("$num1 × $num2")
                    setCurrentAnswer((num1 * num2).toString())
                    return
                }

                // Division is built backwards from divisor and quotient, so it always divides
                // exactly, and then the product is checked for two digits. For example, 3 × 7 = 21
                // passes as "21 ÷ 3" = 7, while 2 × 4 = 8 fails and the loop retries.
                TYPE_TWO_DIGIT_DIVIDE -> {
                    // 为了保证是两位数，我们生成: 一个两位数 / 一个一位数 = 结果
                    val divisor = 2 + random.nextInt(8) // 2-9
                    val result = 2 + random.nextInt(8) // 2-9
                    val dividend = divisor * result
                    if (dividend in 10..99) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(result.toString())
                        return
                    }
                }

                TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                    // 三位数 / 一位数 = 结果
                    val divisor = 2 + random.nextInt(8) // 2-9
                    val result = 20 + random.nextInt(80) // 20-99
                    val dividend = divisor * result
                    // Products here run 40..891, so small pairs such as 2 × 20 = 40 are retried,
                    // while 6 × 24 = 144 becomes "144 ÷ 6" = 24.
                    if (dividend in 100..999) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(result.toString())
                        return
                    }
                }

                TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                    // 三位数 / 两位数 = 一位数
                    val divisor = 10 + random.nextInt(80) // 10-89
                    val result = 2 + random.nextInt(8) // 2-9
                    val dividend = divisor * result
                    // Products here run 20..801, so 10 × 5 = 50 is retried, while 12 × 9 = 108
                    // becomes "108 ÷ 12" = 9.
                    if (dividend in 100..999) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(result.toString())
                        return
                    }
                }

                else -> {
                }
            }
        }

        // 生成失败时使用默认题目
        when (type) {
            TYPE_ADD_SUB -> {
                setCurrentQuestion("12 + 34")
                setCurrentAnswer("46")
            }

            TYPE_MULTIPLY -> {
                setCurrentQuestion("12 × 13")
                setCurrentAnswer("156")
            }

            TYPE_MULTIPLY_11 -> {
                setCurrentQuestion("23 × 11")
                setCurrentAnswer("253")
            }

            TYPE_MULTIPLY_15 -> {
                setCurrentQuestion("24 × 15")
                setCurrentAnswer("360")
            }

            TYPE_THREE_DIGIT_MULTIPLY -> {
                setCurrentQuestion("123 × 4")
                setCurrentAnswer("492")
            }

            TYPE_TWO_DIGIT_DIVIDE -> {
                setCurrentQuestion("48 ÷ 6")
                setCurrentAnswer("8")
            }

            TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                setCurrentQuestion("144 ÷ 6")
                setCurrentAnswer("24")
            }

            TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                setCurrentQuestion("240 ÷ 12")
                setCurrentAnswer("20")
            }

            else -> {
                // Any type outside 0..7 lands here after the loop's empty passes.
                setCurrentQuestion("12 + 34")
                setCurrentAnswer("46")
            }
        }
    }

    /**
     * Builds the view from the style and the stored state. Font size defaults to 34, colours
     * default to the shared default and teal, and gravity defaults to top-left. A missing question
     * is generated before drawing, so the first render already shows one.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val font = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(
            style, BackgroundDefaults.defaultColor()
        )
        val square = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val secondColor = CommTemplateColor0Feature.getColor(
            style, context.getColor(R.color.teal_400)
        )
        val currentQuestion = getCurrentQuestion()
        val currentAnswer = getCurrentAnswer()
        // Defaults to false, so a new widget starts with its answer covered.
        val answerShow = getAnswerShow(false)

        // The paper background, "grid" by default, is drawn into a square image view that goes
        // into bgLayout. The square flag chooses 1F or -1F for that call and also toggles the
        // square view's visibility.
        val squareWidget = SquareImageRemoteViews(res, true, true)
        squareWidget.imageView.setBackground(
            res, if (square) 1F else -1F, CommPaperBgFeature.readBgResId(style, "grid")
        )

        val widget = RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_7)
        val root = QuizAnswerCoverWidget(widget)
        // Clearing bgLayout before adding keeps a single background view on each rebuild.
        root.bgLayout.removeAllViews()
        root.bgLayout.addView(squareWidget)
        root.square.setVisibility(if (square) View.VISIBLE else View.GONE)
        root.wgtViewLayout.setGravity(gravity)

        var realQuestion = currentQuestion
        var realAnswer = currentAnswer
        // generateNewQuestion writes to the store and returns nothing, so both values are read
        // again afterwards.
        if (realQuestion.isEmpty()) {
            generateNewQuestion()
            realQuestion = getCurrentQuestion()
            realAnswer = getCurrentAnswer()
        }

        // 设置文本内容
        root.questionTv.setText(realQuestion)
        root.answerTv.setText("= $realAnswer")
        // The cover is shown while answer_show is false. The same flag sets the button label:
        // "next question" when the answer is showing, "show answer" otherwise.
        root.answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        // 设置字号
        val titleFontSize = font - 22
        // Sizes are offsets from the base size. With the default 34, the title is 12, the question
        // 34, the answer 20 and the button 14.
        val questionFontSize = font
        val answerFontSize = font - 14
        val nextTvFontSize = font - 20

        root.titleTv.setTextSizeDp(titleFontSize)
        root.questionTv.setTextSizeDp(questionFontSize)
        root.answerTv.setTextSizeDp(answerFontSize)
        root.nextTv.setTextSizeDp(nextTvFontSize)

        // The accent colour tints the title flag and the button's background image.
        root.titleFlagImg.setColorFilter(secondColor)
        root.nextBgImg.setColorFilter(secondColor)

        // 设置颜色
        root.titleTv.setTextColor(fontColor)
        root.questionTv.setTextColor(fontColor)
        root.answerTv.setTextColor(fontColor)

        // 设置按钮文字
        root.nextTv.setText(if (answerShow) "下一题" else "显示答案")

        // Click targets are the title, the button and the whole parent layout; onClick tells them
        // apart by view id.
        DialogActionHandler.setRelativeLayoutIntent(root.titleLayout)
        LayoutIntents.setIntentClickListener(root.nextTv)
        DialogActionHandler.setRelativeLayoutIntent(root.parentLayout)
        return root.context
    }

    /**
     * A tap on next_tv steps the reveal/next cycle, a tap on title_layout opens the design screen,
     * and any other id, including the parent layout, runs the configured launch action.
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

    /**
     * The picker preview is a fixed drawable, not a rendered view.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(context)
        view.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip7widget_474x474_1749368023180_preview)
        return view
    }

    // 直接点击按钮的响应
    private fun handleNextButtonClick() {
        // Runs a two-state cycle: a covered answer is revealed, and a revealed answer is replaced
        // by a new question and covered again. Both store writes happen before notifyWidget, so
        // the redraw sees the new question and the covered state together.
        val answerShow = getAnswerShow(false)
        if (answerShow) {
            // 当前显示答案，点击后生成新题目
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else {
            // 当前隐藏答案，点击后显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    /**
     * After the base handling, stores a fresh question; the answer_show flag is left as it was.
     */
    override fun call(extra: Any?) {
        super.call(extra)
        generateNewQuestion()
    }

    private fun handleParentLayoutClick(context: Context) {
        // Does nothing when the style holds no launch action.
        val action = CommLaunchFeature.get(getStyle())
        if (!TextUtils.isEmpty(action)) {
            LaunchUtils.launch(context, action)
        }
    }

    private fun getCurrentQuestion(): String {
        // A missing key and a null value both read as an empty string, which onUpdateView treats
        // as no question yet.
        return getStore().getString("current_question", "") ?: ""
    }

    private fun setCurrentQuestion(question: String) {
        getStore().putString("current_question", question)
    }

    private fun getCurrentAnswer(): String {
        return getStore().getString("current_answer", "") ?: ""
    }

    private fun setCurrentAnswer(answer: String) {
        getStore().putString("current_answer", answer)
    }

    /**
     * The caller supplies the default, and every call here passes false.
     */
    private fun getAnswerShow(def: Boolean): Boolean {
        return getStore().getBoolean("answer_show", def)
    }

    private fun setAnswerShow(show: Boolean) {
        getStore().putBoolean("answer_show", show)
    }

    /**
     * The type comes from the style, not the store. Changing the style's type therefore affects
     * only the next generated question, and the stored question stays until then.
     */
    private fun getQuestionType(): Int {
        return KaoGongTip7TypeFeature.getQuestionType(getStyle())
    }

    private fun setQuestionType(type: Int) {
        getStore().putInt(type, "question_type")
    }
}
