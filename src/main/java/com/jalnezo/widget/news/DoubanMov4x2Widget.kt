/*
 * Shows a daily movie card with a poster, title, text and rating, plus today's lunar month and
 * day, and opens login tips instead when the session is logged out. Creation, timeline ticks and
 * clicks call requestData. That method fetches the movie once per calendar day, stores it as JSON
 * with a timestamp in the widget store, and calls notifyWidget. onUpdateView then rebuilds the
 * RemoteViews from the stored copy. The poster is loaded synchronously through Glide, and
 * getThemeColor picks text colours from its palette. Clicks open the design screen, the detail
 * dialog or the login dialog, depending on which view was tapped and whether data is stored.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp.DataDTO
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Collections

import retrofit2.Response
import unnamed.BackgroundDefaults
import unnamed.BlurTransformation
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DialogActionHandler
import unnamed.DoubanMovDetailDialogFragment as DoubanMovDialogFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.Transformation
import unnamed.LoginDialogFragment
import unnamed.Logger
import unnamed.MihoyoApiHolder
import unnamed.MovieClockLayout
import androidx.palette.graphics.Target
import unnamed.RemoteContext
import retrofit2.Callback
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.LoginTipsView as StatusRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import com.nlf.calendar.Lunar
import retrofit2.Call
import unnamed.AppContextHolder

@WidgetInfo3(
    widgetId = 10116,
    searchId = 110116,
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    widgetName = "每日电影",
    widgetDescription = "",
    tags = ["电影", "豆瓣"],
)
/**
 * The design class builds the settings pages whose background radius is read back in onUpdateView
 * through CommBgRadiusFeature.
 */
@WidgetDesign2(DoubanMov4x2WidgetDesign::class)
class DoubanMov4x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        private const val TAG = "DoubanMov4x2Widget"
    }

    /**
     * A click by a logged-in user also triggers a refresh with toasts on. When data was already
     * fetched today, this only shows the success toast. A tap on the card opens the design screen
     * while nothing is stored, and the detail dialog otherwise.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (BaseApp.session.isLoggedIn) {
            requestData(true)
        }

        if (viewId == R.id.parent_layout) {
            if (data == null) {
                startDesignActivity(context)
            } else {
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    DoubanMovDialogFragment::class.java
                )
            }
        } else if (viewId == R.id.comm_status_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val img = ImageView(AppContextHolder.context)
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        img.setImageResource(R.drawable.appwidget_news_img_preview_doubanmov_4x2)
        return img
    }

    /**
     * Returns false after the request. The network is only hit when the stored timestamp is not
     * from today, so frequent ticks stay cheap.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return false
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        requestData(false)
    }

    /**
     * Every event is logged and followed by a full redraw.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.log(action)
        notifyWidget()
    }

    /**
     * Parsed again on every read from the "data" key. A missing key or malformed JSON yields null,
     * which callers treat as "nothing fetched yet".
     */
    private val data: DataDTO?
        get() {
            return try {
                val store = getStore()
                val data = store.getString("data", null)
                Gson().fromJson(data, DataDTO::class.java)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                null
            }
        }

    /**
     * Every Glide call below blocks on get() until its bitmap is ready, so the views are built
     * only after the poster, the fallback and the blur have each finished or failed.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetSizePx = res.widgetSizePx
        val bgRadius: Int = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.DEFAULT_RADIUS)
        val radiusPx: Int = WidgetHelper.dpToPx(context, bgRadius.toFloat())
        // The square holder serves as the background: its image view later receives the blurred
        // poster, and its label is hidden.
        val holder = SquareImageRemoteViews(res, false, true)
        val imageHolder = holder.imageHolder
        imageHolder.imageView.setViewVisible()
        (imageHolder.labelView as RVImageView).setViewGone()
        val remoteContext = RemoteContext(
            res,
            R.layout.appwidget_news_douban_mov_4x2
        )
        val layout = MovieClockLayout(remoteContext)
        val bgLayout = layout.bgLayout
        bgLayout.removeAllViews()
        bgLayout.addView(holder)

        // Solar() is the current date, converted to lunar; for month 8, day 15 the label reads
        // "8月15".
        var lunarDate = Lunar(Solar())
        val lunar = lunarDate.month.toString() + "月" + lunarDate.day
        layout.lunarTv.setText(lunar)

        val logged = BaseApp.session.isLoggedIn
        val contextLayout = layout.contextLayout
        val emptyLayout = layout.emptyLayout
        if (logged) {
            contextLayout.setViewVisible()
            emptyLayout.setViewGone()
            val data = data
            // The label lets a failed fallback load leave only this block, so the parent click
            // intent below is still set.
            if (data != null) run loadData@{
                val w = widgetSizePx.x
                val h = widgetSizePx.y
                // The poster is sized to the shorter side, so a 400×200 px widget loads a 200 px
                // poster.
                val min = Math.min(w, h)
                var movBitmap: Bitmap?
                try {
                    movBitmap = Glide.with(AppContextHolder.context)
                        .asBitmap()
                        .load(data.movPic)
                        .override(min)
                        .transform(CenterCrop(), RoundedCorners(WidgetHelper.dpToPx(context, 16f)))
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.logError(TAG, "load net img error:" + e.message)
                    movBitmap = null
                }
                // Runs only when the network poster failed. If the bundled image also fails, the
                // title, text and rating stay unset for this update.
                try {
                    if (movBitmap == null) {
                        movBitmap = Glide.with(AppContextHolder.context)
                            .asBitmap()
                            .load(R.drawable.img_preview_bg)
                            .override(min)
                            .transform(CenterCrop(), RoundedCorners(WidgetHelper.dpToPx(context, 16f)))
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            .get()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@loadData
                }
                if (movBitmap != null) {
                    val movImg = layout.movImg
                    movImg.setImageBitmap(movBitmap)
                }

                // Crops the poster to the full widget size and blurs it. Any failure here just
                // leaves the background image unset and continues.
                try {
                    // Blurred copy of the poster as background; below Android 12 the corners go into the bitmap
                    val transform = mutableListOf<Transformation<Bitmap>>()
                    // A radius of 0 is raised to 1 because RoundedCorners is given a
                    // pixel radius and 0 is kept out of it.
                    if (Build.VERSION.SDK_INT < 31) {
                        transform.add(CenterCrop())
                        transform.add(RoundedCorners(if (radiusPx == 0) 1 else radiusPx))
                    } else {
                        transform.add(CenterCrop())
                    }
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(movBitmap)
                        .transform(*transform.toTypedArray())
                        .override(w, h)
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    val blur =
                        Glide.with(context).asBitmap().load(bitmap).transform(BlurTransformation(100, 0))
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            .get()
                    imageHolder.imageView.setImageBitmap(blur)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Non-null here: either the first load succeeded or the fallback did, because a
                // failed fallback already returned from the block.
                val colors = getThemeColor(movBitmap!!)
                // Indices follow getThemeColor's order: background, title, body text.
                val bColor = colors[0]
                val titleColor = colors[1]
                val contextColor = colors[2]

                val title = "「" + data.movTitle + "」"
                val movTitle = layout.movTitle
                movTitle.setText(title)
                movTitle.setTextColor(titleColor)

                val movContext = data.movText
                val movTxt = layout.movTxt
                movTxt.setText(movContext)
                movTxt.setTextColor(contextColor)
                val movRating = layout.movRating
                movRating.setText(data.movRating)
            }
            // Set even when no data is stored, so a tap still reaches onClick, which then opens
            // the design screen.
            DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        } else {
            contextLayout.setViewGone()
            emptyLayout.setViewVisible()
            emptyLayout.removeAllViews()
            // The logged-out tips view is rebuilt on every update after clearing the empty layout,
            // so no copies pile up.
            val viewGroup = StatusRemoteViews(
                res,
                -0x1000000,
                1
            )
            viewGroup.setInt(
                R.id.comm_status_layout, "setBackgroundResource",
                R.drawable.drawable_bubble_bg_radius_15dp_white
            )
            emptyLayout.addView(viewGroup)
        }
        return layout.remoteViews
    }

    /**
     * With tips false, no toast is shown. A missing timestamp defaults to 0, which is never today,
     * so the first call always fetches.
     */
    fun requestData(tips: Boolean) {
        val store = getStore()
        val now = store.getLong("data_request_time", 0L)
        if (DateUtils.isToday(now)) {
            toast(tips, R.string.doubanmov_data_update_success)
            return
        }
        val call = MihoyoApiHolder.api.doubanmov()
        call.enqueue(object : Callback<DoubanMovResp> {
            override fun onResponse(call: Call<DoubanMovResp>, response: Response<DoubanMovResp>) {
                try {
                    // Reads the widget's stored data through the outer property, to compare movie
                    // ids with the response.
                    val data = data
                    val resp = response.body()
                    val raw = response
                    // Success needs HTTP 200, a body and a body code of exactly 0. Anything else
                    // falls through to the failure toast with the HTTP message.
                    if (raw.code() == 200 && resp != null && resp.code != null && resp.code == 0) {
                        // Saves, and so refreshes the timestamp, only when the movie id changed or
                        // nothing was stored. An unchanged movie leaves the old timestamp, so a
                        // later call fetches again.
                        if (data == null || data.movId != resp.data.movId) {
                            saveData(resp.getData()!!)
                        }
                        // Redraws even when nothing was saved.
                        notifyWidget()
                        toast(tips, R.string.doubanmov_data_update_success)
                        return
                    }
                    toast(tips, R.string.doubanmov_data_update_fail_format, raw.message())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.logError(TAG, "request api error:" + e.message)
                    toast(tips, R.string.doubanmov_data_update_fail_format, e.message)
                }
            }

            override fun onFailure(call: Call<DoubanMovResp>, t: Throwable) {
                Logger.logError(TAG, "request api error:" + t.message)
                toast(tips, R.string.doubanmov_data_update_fail_format, t.message)
            }
        })
    }

    /**
     * Forwards the format arguments to the base toast only when show is true.
     */
    private fun toast(show: Boolean, id: Int, vararg format: Any?) {
        if (show) {
            toast(id, *format)
        }
    }

    /**
     * The timestamp written here is what requestData checks with isToday.
     */
    private fun saveData(data: DataDTO) {
        val store = getStore()
        store.putString("data", Gson().toJson(data))
        store.putLong(System.currentTimeMillis(), "data_request_time")
    }

    /**
     * Tries vibrant, dark muted, dark vibrant, muted and light muted in turn, then the first
     * swatch. When the palette has no swatches at all, all three colours stay -0x1, which as ARGB
     * has every bit set: opaque white.
     */
    private fun getThemeColor(bitmap: Bitmap): IntArray {
        val builder = Palette.Builder(bitmap)
        val palette = builder.generate()
        val swatches = palette.swatches
        var bestSwatch = palette.getSwatchForTarget(Target.VIBRANT)
        if (bestSwatch == null) {
            bestSwatch = palette.getSwatchForTarget(Target.DARK_MUTED)
        }
        if (bestSwatch == null) {
            bestSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT)
        }
        if (bestSwatch == null) {
            bestSwatch = palette.getSwatchForTarget(Target.MUTED)
        }
        if (bestSwatch == null) {
            bestSwatch = palette.getSwatchForTarget(Target.LIGHT_MUTED)
        }
        if (bestSwatch == null) {
            if (Collections.unmodifiableList(swatches).size > 0) {
                bestSwatch = Collections.unmodifiableList(swatches)[0]
            }
        }
        var color = -0x1
        var titleColor = -0x1
        var txtColor = -0x1
        if (bestSwatch != null) {
            // ORing with -0x1000000 sets the top alpha byte, so the background colour is always
            // fully opaque.
            color = bestSwatch.rgb or -0x1000000
            var targetTitleColor = bestSwatch.titleTextColor
            // A pure-white title colour is replaced with -0x1, keeping white but forcing full
            // alpha.
            if (Color.red(targetTitleColor) == 255 && Color.green(targetTitleColor) == 255 && Color.blue(
                    targetTitleColor
                ) == 255
            ) {
                targetTitleColor = -0x1
            }
            titleColor = targetTitleColor
            // Body text alpha is 255 × 0.87 = 221.85, truncated to 221.
            txtColor = ColorUtils.withAlpha(
                bestSwatch.bodyTextColor,
                (255f * 0.87f).toInt()
            )
        }
        return intArrayOf(color, titleColor, txtColor)
    }
}
