/*
 * Shows a daily sentence widget: a background picture, the sentence, its caption and a button that
 * plays its audio. requestData fetches the sentence at most once per calendar day, either on the
 * timeline tick or when the user taps the widget. It saves the response as JSON in store and
 * starts caching the audio file. onUpdateView later reads that JSON back through getData to build
 * the views. cacheAudioFile and playAudio share one file, daily_sentence.mp3, in the widget's own
 * directory. onClick routes taps by view id to playback, a manual refresh, or a detail dialog.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.IcibaResp
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.fragment.IcibaDailyDetailFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AppContextHolder
import unnamed.AssetReader
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import unnamed.MihoyoApiHolder
import unnamed.RVView
import unnamed.RemoteContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.dpToPx

/**
 * 金山词霸每日一句
 */
@WidgetInfo3(
    widgetId = 155,
    searchId = 1155,
    widgetName = "每日一句",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
)
@WidgetDesign2(IcibaDailySentenceDesign::class)
class IcibaDailySentenceWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Both toast overloads only speak when show is true, so the timeline refresh (showToast false)
     * stays silent while a tap refresh (true) reports its result.
     */
    private fun toast(show: Boolean, resId: Int, vararg args: Any) {
        if (show) toast(resId, *args)
    }

    private fun toast(show: Boolean, msg: String?) {
        if (show) toast(msg)
    }

    /**
     * Deleting the old clip before downloading means playAudio streams from the network until this
     * download writes the file again.
     */
    private fun cacheAudioFile(url: String) {
        val dir = AssetReader.getWidgetDir(getWidgetSerialId())
        val audioFile = File(dir, "daily_sentence.mp3")
        if (audioFile.exists()) audioFile.delete()

        val request = Request.Builder().url(url).build()
        // A new OkHttpClient is built per call, and enqueue returns at once; the callbacks run
        // later, off the caller's thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e("Download audio failed: ${e.message}")
                // 下载失败时删除不完整的文件
                if (audioFile.exists()) {
                    audioFile.delete()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply returns before any file is opened, so the earlier delete leaves
                // no clip behind.
                if (!response.isSuccessful) {
                    Logger.e("Download audio failed: ${response.code}")
                    return
                }

                try {
                    // Both streams are closed by use, even when copyTo throws into the catch
                    // below.
                    response.body?.byteStream()?.use { input ->
                        FileOutputStream(audioFile).use { output ->
                            input.copyTo(output)
                            output.flush()
                        }
                    }
                    Logger.i("Cache audio success: ${audioFile.absolutePath}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e("Cache audio failed: ${e.message}")
                    // 下载失败时删除不完整的文件
                    if (audioFile.exists()) {
                        audioFile.delete()
                    }
                }
            }
        })
    }

    /**
     * Returns null when nothing is stored yet, since Gson maps a null string to null. Malformed
     * JSON also gives null, after its stack trace is printed.
     */
    private fun getData(): IcibaResp? {
        return kotlin.runCatching {
            val json = store.getString("data", null)
            Gson().fromJson(json, IcibaResp::class.java)
        }.onFailure { it.printStackTrace() }.getOrNull()
    }

    /** 播放音频，优先从缓存读取 */
    private fun playAudio(url: String) {
        // This path must match the one in cacheAudioFile, because that file's existence is the
        // only cache check.
        val dir = AssetReader.getWidgetDir(getWidgetSerialId())
        val audioFile = File(dir, "daily_sentence.mp3")

        if (audioFile.exists()) {
            // 从缓存播放
            val audioPath = Uri.fromFile(audioFile).toString()
            NetworkAudioPlayer.get().playUrl(audioPath,
                onError = { toast(R.string.audio_play_failed) })
        } else {
            // 从网络播放
            NetworkAudioPlayer.get().playUrl(url,
                onError = { toast(R.string.audio_play_failed) })

            // 缓存音频文件
            cacheAudioFile(url)
        }
    }

    /**
     * The fetch is gated per calendar day. With the default lastUpdate of 0 (1970), isToday is
     * false, so the first call always goes to the network.
     */
    private fun requestData(showToast: Boolean) {
        val lastUpdate = store.getLong("data_request_time", 0L)
        // The check is done in local time. If data was already fetched today, a tap still gets the
        // success toast, but no request is made.
        if (DateUtils.isToday(lastUpdate)) {
            toast(showToast, R.string.data_update_success)
            return
        }

        // This is an asynchronous Retrofit call; the store writes and the widget notify below
        // happen in its callback, not in this method.
        MihoyoApiHolder.getInstance().getDailySentence()
            .enqueue(object : retrofit2.Callback<IcibaResp> {
                override fun onFailure(call: retrofit2.Call<IcibaResp?>, t: Throwable) {
                    toast(showToast, t.message)
                }

                override fun onResponse(
                    call: retrofit2.Call<IcibaResp?>,
                    response: retrofit2.Response<IcibaResp?>
                ) {
                    val rawResp = response.raw()
                    val data = response.body()
                    // Retrofit gives a null body for non-2xx replies, so both checks route
                    // failures to the same toast.
                    if (!rawResp.isSuccessful || data === null) {
                        toast(showToast, R.string.data_update_fail)
                        return
                    }
                    toast(showToast, R.string.data_update_success)
                    // onUpdateView and onClick read back this JSON through getData. The tts URL is
                    // cached right after, so the first playback can often use the local file.
                    store.putString("data", Gson().toJson(data))
                    store.putLong(System.currentTimeMillis(), "data_request_time")
                    // 缓存新的音频文件
                    data.tts?.let { cacheAudioFile(it) }
                    // notifyWidget is called only after the store writes, so any rebuild it causes
                    // sees the new data.
                    notifyWidget()
                }
            })
    }

    /**
     * On the periodic tick, the refresh is silent. Because of the per-day gate, most ticks return
     * without a request.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * These ids match the four views given click intents at the end of onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.volume_btn) {
            val data = getData()
            // isNullOrEmpty is also true when data itself is null, so the two non-null assertions
            // below are only reached with a non-empty tts.
            if (data?.tts.isNullOrEmpty()) {
                toast(R.string.no_audio_available)
                return
            }
            playAudio(data!!.tts!!)
        } else if (viewId == R.id.parent_layout) {
            // A tap anywhere else on the widget forces a refresh attempt with toasts. It is still
            // limited by the once-per-day check.
            requestData(true)
        } else if (viewId == R.id.content_tv || viewId == R.id.caption_tv) {
            SDKFunctionActivity.launchDialogFragment(
                context, intent, IcibaDailyDetailFragment::class.java
            )
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_sentence_img_icibadailysentencewidget_1000x471_1739175338847_preview)
        }
    }

    /**
     * The radius, font size and color are read from the style first. The stored response then
     * decides between the downloaded picture and the bundled placeholder.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetSize = res.widgetSizePx
        val widgetStyle = res.style
        // The radius is stored in dp and converted to pixels for Glide's RoundedCorners.
        val radiusDp = CommBgRadiusFeature.readRadius(
            widgetStyle, BackgroundDefaults.defaultRadius
        )
        val radiusPx = context.dpToPx(radiusDp)
        val contentFontsize = CommFontSizeFeature.getFontSize(widgetStyle, 16)
        val contentFontColor = CommFontColorFeature.readColor(widgetStyle, Color.WHITE)

        val remoteViews = RemoteContext(res, R.layout.appwidget_sentence_iciba_daily)
        val viewMap = HashMap<Int, RVView>()
        val parentLayout: RVView = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout: RVView = RVFrameLayout(remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val contentTv = RVTextView(remoteViews, R.id.content_tv)
        viewMap[R.id.content_tv] = contentTv
        val captionTv = RVTextView(remoteViews, R.id.caption_tv)
        viewMap[R.id.caption_tv] = captionTv
        val volumeBtn: RVView = RVFrameLayout(remoteViews, R.id.volume_btn)
        viewMap[R.id.volume_btn] = volumeBtn
        val volumeIcon = RVImageView(remoteViews, R.id.volume_icon)
        viewMap[R.id.volume_icon] = volumeIcon
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgtTopLayout
        // 需要设置属性
        val background = SquareImageRemoteViews(res, false, true)
        // The holder shows its cropped image and hides the fitted one.
        // 变量
        val resp = getData()
        // 数据赋值
        if (resp !== null) {
            try {
                // This is a blocking Glide load, center-cropped to the widget's pixel size.
                // RoundedCorners requires a positive radius, so a 0 px radius is passed as 1 px.
                val bmp = Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(resp.picture2)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(if (radiusPx == 0) 1 else radiusPx)
                    )
                    .submit(widgetSize.x, widgetSize.y)
                    .get()
                // The content and caption texts are set after the bitmap, inside the same try. Any
                // exception here is only printed and logged, and the method goes on to apply the
                // styles.
                background.imageView.setImageBitmap(bmp)
                // wgt_view_layout
                contentTv.setText(resp.content)
                captionTv.setText(resp.caption)
                // volume_btn
                volumeIcon.setColorFilterWidthAlpha(Color.WHITE)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(e.message)
            }
        } else {
            // The placeholder picture and fixed texts are shown until the first successful fetch
            // has stored data.
            background.imageView.setImageResource(R.drawable.img_preview_bg)
            contentTv.setText("每日一句")
            captionTv.setText("爱词霸每日一句")
        }
        contentTv.setTextSizeDp(contentFontsize)
        // The caption is drawn two sizes smaller than the content; with the default of 16 dp it
        // becomes 14 dp.
        captionTv.setTextSizeDp(contentFontsize - 2)
        contentTv.setTextColor(contentFontColor)
        captionTv.setTextColor(contentFontColor)
        // 事件
        volumeBtn.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        contentTv.setOnClickListener(Intent())
        captionTv.setOnClickListener(Intent())
        // The frame is cleared before adding the background, so repeated updates do not stack
        // older images underneath.
        bgLayout.removeAllViews()
        bgLayout.addView(background)
        return remoteViews
    }
}
