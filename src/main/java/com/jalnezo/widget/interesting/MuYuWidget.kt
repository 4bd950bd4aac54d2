/*
 * Draws a tappable wooden-fish widget that counts today's knocks and opens a ranking screen from
 * its detail icon. A touch on the fish vibrates, raises the daily counter in the global store,
 * sets a per-widget "click" flag, plays the cached sound and asks for a redraw. onUpdateView reads
 * that flag to choose between a layout built from fresh child views and the plain layout, then
 * clears the flag. A delayed runnable redraws again one second after the last tap, which returns
 * the widget to the plain state. The sound is loaded in onCreate, and onTouch can only play it
 * once that has happened.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Vibrator
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment
import com.dalsatec.core.BaseApplication
import kotlin.jvm.JvmField
import unnamed.BackgroundDefaults
import unnamed.ServiceHolder
import unnamed.SoundManager
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.RemoteContext as WidgetRemoteViews
import unnamed.WidgetResources
import unnamed.WidgetView
import java.util.Random

@WidgetInfo3(
	needWidth = 2,
	needHeight = 2,
	widgetId = 117,
	searchId = 1117,
	widgetName = "电子木鱼",
	widgetDescription = "",
	previewWidth = 2,
	previewHeight = 2
)
@WidgetDesign2(MuYuWidgetDesign::class)
class MuYuWidget(
	context: Context,
	widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
	
	/**
	 * Sound ids live in a shared SoundManager map keyed by raw resource id, so the containsKey
	 * check keeps each widget instance from loading the same clip into the pool again.
	 */
	override fun onCreate(res: WidgetResources) {
		super.onCreate(res)
		// Load the knock sound once and cache its pool id
		val soundManager = SoundManager.Holder.INSTANCE
		val soundIds = soundManager.soundIds
		if (!soundIds.containsKey(R.raw.muyu)) {
			soundIds[R.raw.muyu] = soundManager.soundPool.load(context, R.raw.muyu, 1)
		}
	}
	
	override fun onTouch(
		context: Context,
		intent: CyIntent,
		viewId: Int
	): Boolean {
		return when (viewId) {
			R.id.muyu_layout -> {
				// Vibration is skipped when the global setting is off, when no vibrator service
				// comes back, or when the device reports no vibrator; the pulse lasts 50 ms.
				if(AppWidgetCenter.get().enableClickVibrator()) {
					(ServiceHolder.get().vibrator as Vibrator?)?.let {
						if (it.hasVibrator()) {
							it.vibrate(50)
						}
					}
				}
				incKnock()
				// This flag is the only way onUpdateView can tell that the redraw comes from a
				// tap, and it is reset at the end of every update.
				getStore().putBoolean("click", true)
				val soundManager = SoundManager.Holder.INSTANCE
				// A null id means onCreate has not put the clip in the map, so the tap stays
				// silent. Otherwise the clip plays at the same volume on both channels, with no
				// loop and at normal rate.
				val soundId = soundManager.soundIds[R.raw.muyu]
				if (soundId != null) {
					val volume = soundManager.volume
					soundManager.soundPool.play(soundId, volume, volume, 1, 0, 1.0f)
				}
				// Removing the pending runnable before posting keeps only one delayed redraw
				// queued. A burst of taps therefore pushes the return to the plain layout to one
				// second after the last tap.
				BaseApplication.removeMainCallbacks(mRunnableClearPlush)
				BaseApplication.postMainDelayed(mRunnableClearPlush, 1000)
				notifyWidget()
				true
			}
			else -> {
				false
			}
		}
	}
	
	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		when (viewId) {
			R.id.detail_img -> {
				SDKFunctionActivity.launchFragment(context, intent, MuYuRankingFragment::class.java)
			}
		}
	}
	
	/**
	 * The count only holds on the day of the last knock. If knock_latest_time is not today, or is
	 * 0 because nothing was stored, the result is 0 whatever is stored under knock.
	 */
	private fun getKnock(): Int {
		val globalStore = globalStore
		val lastTime = globalStore.getLong("knock_latest_time", 0L)
		if(!DateUtils.isToday(lastTime)) {
			return 0
		} else {
			return globalStore.getInt("knock", 0)
		}
	}
	
	/**
	 * Reading through getKnock makes the first tap of a new day restart the count. For example, a
	 * stored 40 from yesterday gives 0 + 1 = 1, and the timestamp then moves to now.
	 */
	private fun incKnock() {
		val globalStore = globalStore
		globalStore.putInt(getKnock() + 1, "knock")
		globalStore.putLong(System.currentTimeMillis(), "knock_latest_time")
	}
	
	/**
	 * Posted by onTouch. By the time it runs, the click flag has been cleared, so this redraw
	 * shows the plain layout.
	 */
	private val mRunnableClearPlush = Runnable {
		notifyWidget()
	}
	
	private val layouts = intArrayOf(
		R.layout.appwidget_constellation_muyu_chlid_title_1,
		R.layout.appwidget_constellation_muyu_chlid_title_2,
		R.layout.appwidget_constellation_muyu_chlid_title_3,
		R.layout.appwidget_constellation_muyu_chlid_title_4
	)
	
	/**
	 * Picks one of the four title layouts with equal chance, index 0 to 3, using a fresh Random on
	 * each call.
	 */
	private fun randomTitleLayout(): Int {
		val random = Random()
		val offset = random.nextInt(layouts.size)
		return layouts[offset]
	}
	
	private fun setDetailView(
		remoteViews: WidgetRemoteViews,
		fontColor: Int,
		fontSize: Int
	) {
		remoteViews.setTextViewText(R.id.knock_count_tv, context.getString(R.string.today_gongde, getKnock()))
		remoteViews.setTextColor(R.id.knock_count_tv, fontColor)
		remoteViews.setTextViewTextSize(R.id.knock_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
	}
	
	private fun setMuYuView(
		remoteViews: WidgetRemoteViews,
		muyuStyle: String?,
		color: Int,
		padding: Int
	) {
		// The yellow and red styles are finished images, so their tint is cleared. Any other
		// value, including null, uses the vector image tinted with the chosen colour.
		if (muyuStyle == "yellow") {
			remoteViews.setImageViewResource(R.id.muyu_img, R.drawable.appwidget_constellation_img_muyu_yellow)
			remoteViews.setColorFilter(R.id.muyu_img, Color.TRANSPARENT)
		} else if (muyuStyle == "red") {
			remoteViews.setImageViewResource(R.id.muyu_img, R.drawable.appwidget_constellation_img_muyu_red)
			remoteViews.setColorFilter(R.id.muyu_img, Color.TRANSPARENT)
		} else {
			remoteViews.setImageViewResource(R.id.muyu_img, R.drawable.vector_muyu)
			remoteViews.setColorFilter(R.id.muyu_img, color)
		}
		// Padding arrives in pixels and is the same on all four sides, so a larger value leaves
		// less room for the image.
		remoteViews.setViewPadding(R.id.muyu_img, padding, padding, padding, padding)
	}
	
	private fun setTitleView(remoteViews: WidgetRemoteViews, fontColor: Int) {
		remoteViews.setColorFilter(R.id.title_img, fontColor)
	}
	
	/**
	 * Rebuilds the whole view from style values on every call. Beyond the style, the result also
	 * depends on the click flag and on today's knock count.
	 */
	override fun onUpdateView(res: WidgetResources): WidgetView {
		val widgetStyle = res.style
		val context: Context = res.context
		val remoteViews = WidgetRemoteViews(res, R.layout.appwidget_constellation_muyu)
		// Square defaults to true. The same flag picks the aspect argument for the image
		// backgrounds below: 1f when square, -1f otherwise.
		val square = CommSquareFeature.isSquareWithDefault(widgetStyle, true)
		val muyuStyle = MuYuStyleFeature.getStyle(widgetStyle)
		
		remoteViews.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)
		remoteViews.setGravity(
			R.id.wgt_view_layout,
			CommAndroidSquareGravityFeature.readGravity(widgetStyle, 51)
		)
		
		val fontColor = WidgetHelper.getChipFontColor(res)
		val fontSize = CommFontSizeFeature.getFontSize(widgetStyle, 14)
		val muyuColor = CommTemplateColor0Feature.getColor(widgetStyle, 0x464141)
		val padding = CommTemplateProgress0Feature.readProgress(widgetStyle, 0)
		
		val squareRemoteViews = SquareImageRemoteViews(res, true, true)
		remoteViews.removeAllViews(R.id.bg_layout)
		remoteViews.addView(R.id.bg_layout, squareRemoteViews)
		
		val yellow = muyuStyle == "yellow"
		// Each coloured style pairs the same-coloured fish image picked in setMuYuView with a
		// matching background drawable. The detail icon takes the font colour in all three
		// branches.
		if (yellow) {
			val imageView = squareRemoteViews.imageView
			imageView.setBackground(
				res,
				square,
				if (square) 1f else -1f,
				R.drawable.appwidget_constellation_img_bg_muyu_yellow
			)
			remoteViews.setColorFilter(R.id.detail_img, fontColor)
		} else if (muyuStyle == "red") {
			val imageView = squareRemoteViews.imageView
			imageView.setBackground(
				res,
				square,
				if (square) 1f else -1f,
				R.drawable.appwidget_constellation_img_bg_muyu_red
			)
			remoteViews.setColorFilter(R.id.detail_img, fontColor)
		} else {
			// Without a coloured style the background is plain white at full alpha, 255, with the
			// shared default corner radius.
			val imageViewId = squareRemoteViews.imageViewId
			squareRemoteViews.setBackground(
				imageViewId,
				res,
				0xFFFFFF,
				255,
				BackgroundDefaults.defaultRadius,
				true
			)
			remoteViews.setColorFilter(R.id.detail_img, fontColor)
		}
		
		val click = getStore().getBoolean("click", false)
		// After a tap, the fish, stamp and title are rebuilt as new child views inside their
		// containers rather than set on the base layout.
		if (click) {
			val muyuRemoteViews = WidgetRemoteViews(res, R.layout.appwidget_constellation_muyu_chlid_muyu)
			remoteViews.removeAllViews(R.id.muyu_layout)
			remoteViews.addView(R.id.muyu_layout, muyuRemoteViews)
			setMuYuView(
				muyuRemoteViews,
				muyuStyle,
				muyuColor,
				WidgetHelper.dpToPx(
					context,
					padding
				)
			)
			
			val gongdeRemoteViews =
				WidgetRemoteViews(res, R.layout.appwidget_constellation_muyu_chlid_gongde)
			// The stamp container is emptied only when today's count is a multiple of 5, so
			// children pile up in between. Counts 1 to 4 each add one child, and count 5 clears
			// them and leaves a single child.
			if(getKnock() % 5 == 0) {
				remoteViews.removeAllViews(R.id.gongde_layout)
			}
			remoteViews.addView(R.id.gongde_layout, gongdeRemoteViews)
			gongdeRemoteViews.setColorFilter(R.id.googde_tv, fontColor)
			
			val titleRemoteViews = WidgetRemoteViews(res, randomTitleLayout())
			// The title container is cleared first, so each tap shows exactly one randomly chosen
			// title.
			remoteViews.removeAllViews(R.id.title_layout)
			remoteViews.addView(R.id.title_layout, titleRemoteViews)
			setTitleView(titleRemoteViews, fontColor)
			
			setDetailView(remoteViews, fontColor, fontSize)
		} else {
			setMuYuView(
				remoteViews,
				muyuStyle,
				muyuColor,
				WidgetHelper.dpToPx(
					context,
					padding
				)
			)
			setDetailView(remoteViews, fontColor, fontSize)
			setTitleView(remoteViews, fontColor)
			remoteViews.removeAllViews(R.id.gongde_layout)
		}
		// Clearing the flag here means any later update not caused by a tap, such as the delayed
		// runnable's, draws the plain layout.
		getStore().putBoolean("click", false)
		val intent = Intent()
		// The fish gets a broadcast listener and the detail icon a plain one, matching the ids
		// handled in onTouch and onClick.
		remoteViews.setOnClickListenerBroadcast(R.id.muyu_layout, intent)
		remoteViews.setOnClickListener(R.id.detail_img, Intent())
		return remoteViews
	}
	
	/**
	 * Writes fixed values into res.style before the base class builds the preview. The preview
	 * therefore always shows the yellow style, a set font colour and zero background radius,
	 * whatever the user chose.
	 */
	override fun onItemPreviewView(res: WidgetResources): View {
		val style = res.style
		style.put("muyu_style", "yellow")
		style.put("font_color", 0x5C3A05)
		style.put("bg_radius", 0)
		return super.onItemPreviewView(res)
	}
	
	companion object {
		@JvmField
		val rankingResIds = intArrayOf(
			R.drawable.appwidget_usage_stats_ic_gold_medal_no1,
			R.drawable.appwidget_usage_stats_ic_gold_medal_no2,
			R.drawable.appwidget_usage_stats_ic_gold_medal_no3
		)
	}
}
