/*
 * Renders a word-card widget around one idiom entry whose title is kept under the store key
 * "current_word", and reacts to taps on the card's parts. onUpdateView initializes
 * HowIdiomWordHelper, picks a random entry if none is stored, looks the entry up, decrypts its
 * link, pubDate and category fields, and lays them out with the style's font size, color and paper
 * background. onClick routes taps by view id: it opens the detail or manage fragment, toggles an
 * entry's heightCells flag (VIP only), or stores a new random entry. The last two then call
 * notifyWidget.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialogactivity.BootPurchaseFragment
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment
import com.dalsatec.core.utils.ToastUtils

import unnamed.BackgroundDefaults
import unnamed.LayoutIntents
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.WordCardWidget

@WidgetInfo3(
    widgetId = 177,
    widgetName = "高频热词",
    widgetDescription = "展示高频成语词汇，提升语言文字能力",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    searchId = 1177,
    tags = ["考公", "成语", "高频热词", "语言文字"]
)
@WidgetDesign2(KaoGongTip9Design::class)
class KaoGongTip9Widget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {
    /**
     * Returns "" for null or empty input, for a null result from RaccoonComm.aesDecrypt and for
     * any thrown Exception, so callers never get null and a failed field shows as blank text.
     */
    private fun decryptText(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) return ""
        return try {
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun getCurrentWord(): String {
        // An empty result means no word has been chosen yet, and onUpdateView then picks one.
        return getStore().getString("current_word", "") ?: ""
    }

    private fun setCurrentWord(value:String){
        getStore().putString("current_word", value)
    }

    /**
     * When getRandomWord returns null, the stored word stays as it is; otherwise the new title is
     * stored and its show count is incremented.
     */
    private fun refreshIdiom() {
        val idmioWord = HowIdiomWordHelper.getRandomWord()
        if (idmioWord != null) {
            setCurrentWord(idmioWord.title)
            HowIdiomWordHelper.incrementWordShowCount(idmioWord.title)

        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // init runs on every update, before any HowIdiomWordHelper lookup below.
        HowIdiomWordHelper.init()
        val style = res.style
        var fontSize = CommFontSizeFeature.getFontSize(style, 32)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        val imgSquareImageRemoteViews = SquareImageRemoteViews(
            res, false, true
        )
        val res1 = CommPaperBgFeature.readBgResId(style, "paper_1")
        imgSquareImageRemoteViews.imageView.setBackground(res, -1f, res1)
        val wordCardWidget = WordCardWidget(RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_9))
        // Clearing bgLayout before adding the square image keeps repeated updates from stacking
        // backgrounds.
        wordCardWidget.bgLayout.removeAllViews()
        wordCardWidget.bgLayout.addView(imgSquareImageRemoteViews)

        // 获取成语对象
        var currentWord = getCurrentWord()
        // A word is picked here only when none is stored. If getRandomWord returns null,
        // currentWord stays "" and findByWord is called with the empty string.
        if (currentWord.isEmpty()) {
            HowIdiomWordHelper.getRandomWord()?.let { word ->
                currentWord = word.title
                setCurrentWord(currentWord)
                HowIdiomWordHelper.incrementWordShowCount(currentWord)
            }
        }
        val idiomWord = HowIdiomWordHelper.findByWord(currentWord)

        // These defaults keep the card renderable when no entry matches: blank texts, widthCells 0
        // shown as a first occurrence, and extra "" hiding wordTypeLayout. The showImg icon is
        // left untouched in that case.
        var decryptedWord = ""
        var decryptedPubDate = ""
        var decryptedCategory = ""
        var widthCells = 0
        var extra = ""
        if (idiomWord != null) {
            decryptedWord = decryptText(idiomWord.link)
            decryptedPubDate = decryptText(idiomWord.pubDate)
            decryptedCategory = decryptText(idiomWord.category)
            widthCells = idiomWord.widthCells
            extra = idiomWord.extra

            // heightCells 0 picks the visibility icon; any other value picks the visibility-off
            // icon.
            val visibilityImgResId = if (idiomWord.heightCells == 0) {
                R.drawable.vector_visibility_24px
            } else {
                R.drawable.vector_visibility_off_24px
            }
            wordCardWidget.showImg.setImageResource(visibilityImgResId)
        }

        wordCardWidget.wordTv.text = currentWord
        wordCardWidget.pinyinTv.text = "[ $decryptedWord ]"
        wordCardWidget.explanation.text = decryptedPubDate
        wordCardWidget.wordSexTv.text = decryptedCategory
        // widthCells 0 or 1 gives 首次出现; widthCells 5 gives 出现5次.
        val showNum = if (widthCells <= 1) "首次出现" else "出现${widthCells}次"
        wordCardWidget.showNumTv.text = showNum
        // Only the exact extra value "modified" shows wordTypeLayout.
        when (extra) {
            "modified" -> {
                wordCardWidget.wordTypeLayout.setViewVisible()
            }
            else -> {
                wordCardWidget.wordTypeLayout.setViewGone()
            }
        }
        // Text sizes are offsets from fontSize. With the default 32, pinyin and explanation get 14
        // dp, while the count and category get 12 dp.
        wordCardWidget.pinyinTv.setTextSizeDp((fontSize - 18).toFloat())
        wordCardWidget.wordTv.setTextSizeDp((fontSize).toFloat())
        wordCardWidget.explanation.setTextSizeDp((fontSize - 18).toFloat())
        wordCardWidget.showNumTv.setTextSizeDp((fontSize - 20).toFloat())
        wordCardWidget.wordSexTv.setTextSizeDp((fontSize - 20).toFloat())
        wordCardWidget.wordTv.setTextColor(fontColor)
        wordCardWidget.pinyinTv.setTextColor(fontColor)
        wordCardWidget.explanation.setTextColor(fontColor)

        // The category text picks the tint for the badge background and the badge text color. An
        // unknown or blank category falls back to the same grey_200/grey_800 pair as 中性.
        val (wordSexBgImgColor, wordSexTvColor) = when(decryptedCategory) {
            "贬义" -> {
                Pair(
                    context.getColor(R.color.red_200),
                    context.getColor(R.color.red_800)
                )
            }
            "褒义" -> {
                Pair(
                    context.getColor(R.color.green_200),
                    context.getColor(R.color.green_800)
                )
            }
            "中性" -> {
                Pair(
                    context.getColor(R.color.grey_200),
                    context.getColor(R.color.grey_800)
                )
            }
            else -> {
                Pair(
                    context.getColor(R.color.grey_200),
                    context.getColor(R.color.grey_800)
                )
            }
        }
        wordCardWidget.wordSexBgImg.setColorFilter(wordSexBgImgColor)
        wordCardWidget.wordSexTv.setTextColor(wordSexTvColor)
        val showNumBgImgColor = context.getColor(R.color.yellow_300)
        wordCardWidget.showNumBgImg.setColorFilter(showNumBgImgColor)


        // Both intents carry the displayed word under "word". onClick reads it back for show_img,
        // and the same intent is handed to the launched fragments.
        wordCardWidget.parentLayout.setOnClickListener(
            Intent().putExtra("word", currentWord)
        )

        wordCardWidget.showImg.setOnClickListener(
            Intent().putExtra("word", currentWord)
        )

        // These two taps carry no word extra, and onClick handles them without reading one.
        LayoutIntents.setIntentClickListener(wordCardWidget.refreshImg)
        LayoutIntents.setIntentClickListener(wordCardWidget.manageImg)
        wordCardWidget.manageImg.setColorFilter(fontColor)
        wordCardWidget.showImg.setColorFilter(fontColor)
        wordCardWidget.refreshImg.setColorFilter(fontColor)
        return wordCardWidget.context
    }

    /**
     * Shows a fixed preview drawable stretched to fill the view, whatever word is stored.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip9widget_984x464_1751096949390_preview)
        return imageView
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                SDKFunctionActivity.launchFragment(
                    context,
                    intent,
                    HotWordDetailFragment::class.java
                )
            }

            R.id.manage_img -> {
                SDKFunctionActivity.launchFragment(
                    context,
                    intent,
                    HotWordManageFragment::class.java
                )
            }

            R.id.show_img -> {
                // Non-VIP users get the purchase dialog, and the return skips both the status
                // change and notifyWidget.
                if (!RaccoonComm.isVip()) {
                    SDKFunctionActivity.launchDialogFragment(
                        context,
                        intent,
                        BootPurchaseFragment::class.java
                    )
                    return
                }
                val word = intent.getStringExtra("word")
                // A missing extra or an unknown word leaves every status unchanged, but
                // notifyWidget still runs.
                val idiomWord = word?.let { HowIdiomWordHelper.findByWord(it) }

                if (idiomWord != null) {
                    // 切换词汇的显示状态：1 为不显示，0 为显示
                    val newHeightCells = if (idiomWord.heightCells == 1) 0 else 1
                    HowIdiomWordHelper.updateWordShowStatus(idiomWord.title, newHeightCells)

                    // 隐藏时给出提示
                    if (newHeightCells == 1) {
                        ToastUtils.show("小组件不再显示「${idiomWord.title}」该词汇")
                    }
                }
                notifyWidget()
            }

            R.id.refresh_img -> {
                // The new word is stored before notifyWidget, so the next render reads the updated
                // current_word.
                refreshIdiom()
                notifyWidget()
            }
        }
    }
}
