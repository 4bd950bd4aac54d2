/*
 * Shows one entry from the KaoGongTip10Feature list as a question line and an answer line on a
 * paper background, with an optional square image and a next button. The two overridden properties
 * are recomputed from style each time they are read. onUpdateView takes the first picked index and
 * maps it through getQuestionIndex. It then uses getAnswerShow to decide whether the answer cover
 * shows and which label the next button carries.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature
import unnamed.BackgroundDefaults
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.LayoutIntents
import unnamed.PlayerOrQuizWidgetLayout
import unnamed.RemoteContext
import unnamed.WidgetResources as RemoteDataSource
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 178,
    widgetName = "常用公式",
    widgetDescription = "",
    needWidth = 4,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1178,
    tags = ["考公", "资料分析", "公式", "行测", "速算"]
)
@WidgetDesign2(KaoGongTip10Design::class)
class KaoGongTip10Widget(context: Context, widgetSerialId: String)
    : BaseKaoGongTipWidget(context, widgetSerialId) {

    override val pickedQuestionIndices: String get() = KaoGongTip10Feature.getPickIndex(style)
    override val totalQuestionCount: Int get() = KaoGongTip10Feature.getCustom(style).size

    override fun onUpdateView(res: RemoteDataSource): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 24)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val colorGreen = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.light_green_400))

        val split = ContextIntentFactory.splitIndices(pickedQuestionIndices)
        // Only the first picked index is used. The !! throws if splitIndices returns null, and [0]
        // throws if no index is stored.
        val s = split!!.toIntItemArray()[0]
        val showAnswer = getAnswerShow(false)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        // The ratio is 1f when the square option is on and -1f otherwise. The paper background
        // falls back to the "grid" entry.
        val ratio = if (square) 1f else -1f
        squareImageRemoteViews.imageView
            .setBackground(res, ratio, CommPaperBgFeature.readBgResId(style, "grid"))

        val remoteViews = RemoteContext(res, R.layout.appwidget_interesting_kao_gong_tip_10)
        val instance = PlayerOrQuizWidgetLayout(remoteViews, 0).apply {
            bgLayout.removeAllViews()
            bgLayout.addView(squareImageRemoteViews)
        }.also {
            it.squareImg.setVisibility(if (square) View.VISIBLE else View.GONE)
            it.wgtViewLayout.setGravity(gravity)

            val itemIndex = getQuestionIndex(s)
            val items = KaoGongTip10Feature.getCustom(style)
            // This fallback still throws when the list is empty.
            val customItem = items.getOrNull(itemIndex) ?: items[0] // 如果是下标溢出，那么默认显示第一个题目
            // Element 0 goes to questionOrSongNameTv and element 1 to prevOrAnswerView, so each
            // entry needs at least two elements. The cover view below shows while showAnswer is
            // false and hides once it is true.
            it.questionOrSongNameTv.setText(customItem[0])
            (it.prevOrAnswerView as RVTextView).setText(customItem[1])
            (it.playOrAnswerCoverView as RVTextView).setVisibility(if (showAnswer) View.GONE else View.VISIBLE)

            // With the default 24, the question is 24, equalOrArtistTv and the answer 20, and the
            // title and next button 14.
            it.questionOrSongNameTv.setTextSizeDp(fontSize.toFloat())
            it.equalOrArtistTv.setTextSizeDp(fontSize - 4f)
            (it.prevOrAnswerView as RVTextView).setTextSizeDp(fontSize - 4f)
            it.titleOrTipsTv.setTextSizeDp(fontSize - 10f)
            (it.nextButtonOrNextTextView as RVTextView).setTextSizeDp(fontSize - 10f)

            it.titleFlagOrAlbumImg.setColorFilter(colorGreen)
            it.appIconOrNextBgImg.setColorFilter(colorGreen)

            it.titleOrTipsTv.setTextColor(fontColor)
            it.questionOrSongNameTv.setTextColor(fontColor)
            it.equalOrArtistTv.setTextColor(fontColor)
            (it.prevOrAnswerView as RVTextView).setTextColor(fontColor)
            (it.nextButtonOrNextTextView as RVTextView).setText(if (showAnswer) "下一题" else "显示答案")

            DialogActionHandler.setRelativeLayoutIntent(it.contentLayout)
        }

        // The next button is cast to RVTextView here and above, so the layout must build it as
        // that type or the cast throws.
        instance.nextButtonOrNextTextView.also {
            LayoutIntents.setIntentClickListener(it as RVTextView)
        }

        // parentLayout gets a click intent too, alongside contentLayout inside the block and the
        // next button above.
        DialogActionHandler.setRelativeLayoutIntent(instance.parentLayout)

        return instance.getRemoteViews()
    }

    /**
     * Unlike HomeCardWidget's preview, which crops, this one stretches the image with FIT_XY.
     */
    override fun onItemPreviewView(res: RemoteDataSource): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip10widget_984x464_1752043472186_preview)
        return imageView
    }
}
