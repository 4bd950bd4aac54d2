/*
 * Renders a 2x2 widget that plays a stored audio file when tapped and shows either a playing
 * animation or a speaker icon. A tap on parent_layout does one of three things: it stops
 * NetworkAudioPlayer if it is playing, starts it on the file in the widget's directory, or opens
 * the design screen when no file exists. The player callbacks write an int under the key "flag"
 * into the widget store, and onUpdateView reads that key to choose the visible view, so the store
 * carries playback state into drawing. onDestroy releases the player.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVViewFlipper
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.File

import kotlin.random.Random

import unnamed.AssetReader
import unnamed.ViewMapper as DialogClickDispatcher
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 语音小组件
 */
@WidgetInfo3(
    widgetId = 158,
    searchId = 1158,
    widgetName = "语音组件",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2
)
@WidgetDesign2(SoundWidgetDesign::class)
class SoundWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Only R.id.parent_layout is handled; any other view id falls through the when and does
     * nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                // The file is looked up per widget instance through getWidgetSerialId, so each
                // widget plays its own video/video_file.
                val voice = File(
                    AssetReader.getWidgetDir(getWidgetSerialId()),
                    "video/video_file"
                )
                if (voice.exists()) {
                    // 播放音频
                    val audioPlayer: NetworkAudioPlayer = NetworkAudioPlayer.get()
                    // A tap while audio is playing acts as stop: the player is released and no new
                    // playback starts.
                    if (audioPlayer.isPlaying) {
                        audioPlayer.release()
                        return
                    }
                    val uri = Uri.fromFile(voice)
                    val url = uri.toString()
                    // Of the four callbacks, the first stores flag 1 and the other three store 0.
                    // Only the third also shows the audio_play_failed toast, and it is the one
                    // that does not call notifyWidget.
                    audioPlayer.playUrl(url, {
                        getStore().putInt(1, "flag")
                        notifyWidget()
                    }, {
                        getStore().putInt(0, "flag")
                        notifyWidget()
                    }, {
                        getStore().putInt(0, "flag")
                        toast(R.string.audio_play_failed)
                    }, {
                        getStore().putInt(0, "flag")
                        notifyWidget()
                    })
                } else {
                    // 打开设置界面
                    startDesignActivity(context, intent)
                }
            }
        }
    }

    /**
     * The player is released after the base class cleanup, so playback started from this widget
     * stops with it.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 释放
        val audioPlayer: NetworkAudioPlayer = NetworkAudioPlayer.get()
        audioPlayer.release()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val array = intArrayOf(
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167162615_preview,
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167214686_preview,
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167239665_preview
        )

        // 随机预览图
        val imageView = ImageView(context)
        // Random.nextInt(array.size) returns 0 to 2 here, so each preview call may show any of the
        // three drawables.
        imageView.setImageResource(array[Random.nextInt(array.size)])
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Both settings fall back when unset: square is on, and content is aligned LEFT|TOP.
        val square = CommSquareFeature.isSquareWithDefault(res.style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            res.style, Gravity.LEFT or Gravity.TOP
        )

        val remoteContext: RemoteContext = RemoteContext(res, R.layout.appwidget_constellation_sound)
        val viewVolumeMap: HashMap<Int, RVView> = HashMap<Int, RVView>()

        val rvRelativeLayout: RVRelativeLayout = RVRelativeLayout(remoteContext, R.id.parent_layout)
        viewVolumeMap[R.id.parent_layout] = rvRelativeLayout

        val rvWgtViewLayout: RVRelativeLayout = RVRelativeLayout(remoteContext, R.id.wgt_view_layout)
        val rvSquare: RVView = DialogClickDispatcher.putAndCreateImageView(R.id.wgt_view_layout, viewVolumeMap, rvWgtViewLayout, remoteContext, R.id.square)
        viewVolumeMap[R.id.square] = rvSquare

        val rvBgLayout: RVView = RVFrameLayout(remoteContext, R.id.bg_layout)
        viewVolumeMap[R.id.bg_layout] = rvBgLayout

        val rvViewFlipper: RVView = RVViewFlipper(remoteContext, R.id.view_flipper)
        viewVolumeMap[R.id.view_flipper] = rvViewFlipper

        val rvImage: RVView = RVImageView(remoteContext, R.id.volume_icon_img)
        viewVolumeMap[R.id.volume_icon_img] = rvImage

        val rvTopLayout: RVFrameLayout = RVFrameLayout(remoteContext, R.id.wgt_top_layout)
        viewVolumeMap[R.id.wgt_top_layout] = rvTopLayout

        val rvBgImage: SquareImageRemoteViews = SquareImageRemoteViews(res, true, true)
        // The last argument is 1f for a square widget and -1f otherwise; the same square flag also
        // toggles rvSquare below.
        rvBgImage.imageView.setBackground(res, true, if (square) 1f else -1f)

        // Only the first playback callback in onClick stores 1. A missing key reads as 0, so a
        // fresh widget shows the speaker icon rather than the flipper.
        val flag = getStore().getInt("flag", 0)
        if (flag == 1) {
            // 播放状态|播放动画
            rvViewFlipper.setViewVisible()
            rvImage.setViewGone()
        } else {
            // 停止状态|显示声音图标
            rvViewFlipper.setViewGone()
            rvImage.setViewVisible()
        }

        rvWgtViewLayout.setGravity(gravity)
        rvSquare.setVisibility(if (square) View.VISIBLE else View.GONE)

        // 设置点击
        rvRelativeLayout.setOnClickListener(Intent())

        // Clearing bg_layout before adding rvBgImage keeps a single background child each time the
        // view is rebuilt.
        rvBgLayout.removeAllViews()
        rvBgLayout.addView(rvBgImage)
        return remoteContext
    }

}
