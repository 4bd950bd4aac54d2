/*
 * Base class for quiz-tip widgets that switch between showing a question and showing its answer. A
 * subclass supplies the picked question indices as a string and the total question count, and the
 * store keeps the answer_show flag and question_index. The first click on next reveals the answer,
 * and the second picks a random question from the pool, trying to avoid the current one, then
 * hides the answer and calls onNextQuestion. The title click opens the design activity, and the
 * parent click runs the configured command.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.ContextIntentFactory

abstract class BaseKaoGongTipWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * The string is split by ContextIntentFactory.splitIndices, and an empty split means that
     * every index from 0 to totalQuestionCount - 1 is in the pool.
     */
    abstract val pickedQuestionIndices: String
    abstract val totalQuestionCount: Int

    fun setAnswerShow(value: Boolean) {
        store.putBoolean("answer_show", value)
    }

    fun setQuestionIndex(value: Int) {
        store.putInt(value, "question_index")
    }

    /**
     * Hook that runs after the new index is stored and the answer is hidden, and before
     * notifyWidget.
     */
    open fun onNextQuestion() {

    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val res = viewId
        if (res == R.id.next_tv) {
            if (getAnswerShow(false)) {
                val indexs: Array<String> = ContextIntentFactory.splitIndices(pickedQuestionIndices)!!
                val qs = toIntItemArray(indexs)
                // When no index is stored yet, the first pool entry stands in as the previous
                // question.
                val randomQ: Int = nonRepeatingRandom(getQuestionIndex(qs[0]), qs)
                setQuestionIndex(randomQ)
                setAnswerShow(false)
                onNextQuestion()
            } else {
                setAnswerShow(true)
            }
            notifyWidget()
        } else if (res == R.id.title_layout) {
            startDesignActivity(context, Intent())
        } else if (res == R.id.parent_layout) {
            val s = CommLaunchFeature.get(style)
            if (!TextUtils.isEmpty(s)) {
                LaunchUtils.launch(context, s)
            }
        }
    }

    fun toIntItemArray(strs: Array<String>): IntArray {
        // no picked questions means every question is available
        if (strs.size == 0) {
            // With totalQuestionCount 3 and nothing picked, this gives [0, 1, 2].
            val packageArray = IntArray(totalQuestionCount)
            var i = 0
            while (i < packageArray.size) {
                packageArray[i] = i
                i++
            }
            return packageArray
        }
        val packageArray = IntArray(strs.size)
        for (i in strs.indices) {
            // A non-numeric entry makes toInt throw a NumberFormatException.
            packageArray[i] = strs[i].toInt()
        }
        return packageArray
    }

    // The same, for the widgets that call it on the split indices.
    @JvmName("toIntItemArrayOf")
    fun Array<String>.toIntItemArray(): IntArray = toIntItemArray(this)

    /**
     * Redraws at most four times when it lands on preNum and accepts the fifth draw whatever it
     * is, so a one-element pool returns that element; an empty array makes nextInt(0) throw.
     */
    fun nonRepeatingRandom(preNum: Int, ints: IntArray): Int {
        val r = Random()
        var t = 0
        while (true) {
            val a: Int = r.nextInt(ints.size)
            t++
            if (t < 5 && ints[a] == preNum) {
                continue
            }
            return ints[a]
        }
    }

    /**
     * The next handler passes false, so a widget that has stored nothing starts on the question
     * side.
     */
    fun getAnswerShow(defAnswerShow: Boolean): Boolean {
        return store.getBoolean("answer_show", defAnswerShow)
    }

    fun getQuestionIndex(defQuestionIndex: Int): Int {
        return store.getInt("question_index", defQuestionIndex)
    }

}
