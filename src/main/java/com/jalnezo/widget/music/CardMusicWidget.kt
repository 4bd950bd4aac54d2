/*
 * A music widget that keeps MusicWidget's behaviour but swaps in the card layout. It builds its
 * picker preview as a real View. onItemPreviewView reads square mode and gravity from the style,
 * then places a background image and fills the card with a fixed sample title. It tints text and
 * buttons with the style's text colour and loads a sample album image through Glide before
 * inflating the remote layout.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import java.util.concurrent.ExecutionException
import unnamed.MusicSquareLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources

/**
 * Metadata: needs 2x2 cells, previews at 4x2, and uses widgetId 60 with searchId 1060.
 */
@WidgetInfo3(
    needWidth = 2, needHeight = 2, previewWidth = 4, previewHeight = 2, widgetName = "音乐小部件#4",
    widgetDescription = "", widgetId = 60, searchId = 1060
)
@WidgetDesign2(MusicWidgetDesign::class)
open class CardMusicWidget(
    context: Context,
    widgetSerialId: String
) : MusicWidget(context, widgetSerialId) {
    override val layout: Int get() {
        return R.layout.appwidget_music_card
    }

    /**
     * 卡片预览
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        // resetRadius changes res.style before anything is read from it, so every later read here
        // sees the reset value.
        CommBgRadiusFeature.resetRadius(res.style)
        val style = res.style
        // Without stored values, square mode is off and gravity is top-left. Square mode only
        // toggles squareImage visibility here.
        val editMode = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val bgImageRemoteViews = SquareImageRemoteViews(res, false, true)
        bgImageRemoteViews.imageView.setBackground(res)
        val commViewBg = RemoteContext(res, R.layout.appwidget_music_card_preview)
        val wgtView: MusicSquareLayout = MusicSquareLayout(commViewBg)
        // Old children are removed first so the background holds just the new image view.
        wgtView.bgLayout.removeAllViews()
        wgtView.bgLayout.addView(bgImageRemoteViews)
        wgtView.wgtViewLayout.setGravity(gravity)
        wgtView.squareImage.setVisibility(if (editMode) View.VISIBLE else View.GONE)
        val textColor = res.textColor
        wgtView.musicTitleText.setText("雨一直下 - 张宇")
        wgtView.musicTitleText.setTextColor(textColor)
        wgtView.preBtn.setColorFilter(textColor)
        wgtView.playBtn.setColorFilter(textColor)
        wgtView.nextBtn.setColorFilter(textColor)
        wgtView.playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24)
        wgtView.appIconImage.setImageResource(R.drawable.ic_baseline_music_note_24)
        wgtView.appIconImage.setColorFilter(textColor)
        try {
            // submit().get() blocks the calling thread until the image is ready. Int.MIN_VALUE for
            // both sizes is Glide's original-size value, and override then fixes the result at
            // 250x250 centre-cropped.
            val bitmap: Bitmap = Glide.with(
                context
            ).asBitmap()
                .load(R.drawable.appwidget_music_square_img_previvew_album).centerCrop()
                .override(250, 250)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
            wgtView.artImage.setImageBitmap(bitmap)
        } catch (e: ExecutionException) {
            e.printStackTrace()
            wgtView.artImage.setImageResource(R.drawable.appwidget_music_album)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            wgtView.artImage.setImageResource(R.drawable.appwidget_music_album)
        }
        // apply inflates the remote layout into a View with no parent.
        return wgtView.root.apply(context, null)
    }
}
