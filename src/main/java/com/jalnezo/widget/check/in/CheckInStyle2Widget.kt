/*
 * Renders the 2x2 check-in widget: the picked item's title, subtitle and emoji above a grid of the
 * current month, with checked-in days tinted in the accent color. onUpdateView reads the style
 * settings, loads the item and its log for the current year from CheckInDatabase, and builds the
 * remote views through TitleBarView and AppGridView. It then attaches click intents that carry
 * "check_in_uid" only when an item exists. onClick routes those clicks to a login dialog, the
 * detail fragment, the status dialog or the design screen.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import com.example.raccoon.dialogwidget.R
import java.util.Calendar
import unnamed.AppGridView
import unnamed.BackgroundDefaults
import unnamed.CheckInStatusDialogFragment
import unnamed.ContextIntentFactory
import unnamed.LoginDialogFragment
import unnamed.RVView
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.TitleBarView
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(
    widgetId = 147, tags = ["打卡"],
    widgetName = "打卡#2",
    widgetDescription = "", searchId = 1147,
    needWidth = 2, needHeight = 2, previewHeight = 2, previewWidth = 2
)
@WidgetDesign2(CheckInStyle2Design::class)
class CheckInStyle2Widget(context: Context, widgetSerialId: String) :
    CheckInBaseWidget(context, widgetSerialId) {

    /**
     * Login is checked first, so every click by a user who is not logged in opens only the login
     * dialog.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!RaccoonComm.isLogin()) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
        } else {
            // onUpdateView puts this extra on click intents only when the picked item was found.
            // The empty Intent used for the content area otherwise lacks it, so that click opens
            // the design screen's check tab.
            if (intent.getStringExtra("check_in_uid") != null) {
                if (viewId == R.id.title_layout) {
                    // The version tag is added only for the detail fragment; the status dialog
                    // gets the intent without it.
                    intent.putExtra("versionTag", "v2")
                    SDKFunctionActivity.launchFragment(
                        context, intent, CheckInDetailFragment::class.java
                    )
                } else if (viewId == R.id.content_layout) {
                    SDKFunctionActivity.launchDialogFragment(context, intent, CheckInStatusDialogFragment::class.java)
                }
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_check))
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The preview image is chosen by res.isNight and does not use any style values.
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_check_in_style_2_night_preview else R.drawable.appwidget_check_in_style_2_light_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Defaults used when the style has no value: square on, gravity LEFT or TOP, font size 14,
        // and the background default font color.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        var fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultColor())
        val accentColor = CommTemplateColor0Feature.getColor(
            style, context.getColor(R.color.blue_400)
        )

        val pickedUid =
            CheckInPickFeature.get(style)

        val rootLayout = RemoteContext(res, R.layout.appwidget_check_in_style_2)
        val titleBarView = TitleBarView(rootLayout)

        val sri = SquareImageRemoteViews(res, false, true)
        sri.imageView.setBackground(res)
        titleBarView.bgLayout.removeAllViews()
        titleBarView.bgLayout.addView(sri)

        // 文字与控件位置,整体位置
        titleBarView.wgtViewLayout.setGravity(gravity)
        titleBarView.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        titleBarView.titleText.setTextColor(fontColor)
        titleBarView.subTitleText.setTextColor(fontColor)
        titleBarView.titleText.setTextSizeDp(fontSize.toFloat())
        titleBarView.iconText.setTextSizeDp(fontSize.toFloat())
        // The subtitle is drawn 4 dp smaller than the title, so the default 14 gives 10.
        titleBarView.subTitleText.setTextSizeDp((fontSize - 4).toFloat())

        val dao = CheckInDatabase.getInstance().getCheckInDao()
        val today = Solar()
        var title: String
        var subTitle: String
        var iconText: String
        val status = arrayListOf<Int>()
        // If no item matches pickedUid, the else branch shows a placeholder title with an empty
        // subtitle and icon, and status stays empty.
        val item = dao.findByUid(pickedUid)
        if (item != null) {
            title = item.title
            subTitle = item.sub_title ?: "坚持就是胜利"
            iconText = item.emoji ?: "🍎"

            val year = today.year
            val month = today.month
            // Only the first log whose year matches the current year is used. Its log string holds
            // comma-separated segments, and segment month - 1 is taken, so March reads index 2.
            // The index of every character equal to CheckInLog.CHECK_IN goes into status.
            dao.findLogByGuid(pickedUid).find { i -> i.year == year }?.let {
                val log = it.log
                val monthLog = log.split(",")[month - 1].toCharArray()
                val array = arrayListOf<Int>()
                for (i in monthLog.indices) {
                    if (monthLog[i] == CheckInLog.CHECK_IN) { //打卡状态
                        array.add(i) //add position
                    }
                }
                status.addAll(array)
            }
        } else {
            subTitle = ""
            title = "未选择打卡项"
            iconText = ""
        }
        // ui logic
        val list = ContextIntentFactory.getCalendarList(today.year, today.month, Calendar.SUNDAY)
        val calendarView: AppGridView<Solar> = AppGridView(res, { _, data ->
            val remoteContext = RemoteContext(res, R.layout.appwidget_check_in_style_2_item)
            val viewMap: HashMap<Int, RVView> = HashMap()
            viewMap[R.id.square] = RVImageView(remoteContext, R.id.square)
            viewMap[R.id.flag_img] = RVImageView(remoteContext, R.id.flag_img)
            viewMap[R.id.cur_day_flag_img] =
                RVImageView(remoteContext, R.id.cur_day_flag_img)
            // A null entry is a padding cell outside the month and always gets one fixed gray
            // filter, with no today marker.
            if (data == null) {
                (viewMap[R.id.flag_img] as RVImageView).setColorFilterWidthAlpha(
                    Color.parseColor("#26808080")
                )
            } else {
                val day = data.day
                // The current-day marker is shown only for the cell whose day equals today's day
                // of the month.
                if (today.day == day) {
                    viewMap[R.id.cur_day_flag_img]!!.setViewVisible()
                }
                // A day found in status gets the accent color; any other day of the month gets a
                // gray filter that differs from the padding cells.
                if (status.contains(day)) {
                    (viewMap[R.id.flag_img] as RVImageView).setColorFilter(accentColor)
                } else {
                    (viewMap[R.id.flag_img] as RVImageView).setColorFilterWidthAlpha(
                        Color.parseColor("#4D808080")
                    )
                }
            }
            remoteContext
        }, 7, list.size / 7)
        calendarView.setItems(list)
        titleBarView.contentLayout.removeAllViews()
        titleBarView.contentLayout.addView(calendarView)

        titleBarView.titleText.setText(title)
        titleBarView.subTitleText.setText(subTitle)
        titleBarView.iconText.setText(iconText)

        // Click
        if (item == null) {
            // With no item, the title uses setRelativeLayoutIntent and the content gets an Intent
            // without "check_in_uid". onClick then opens the design screen's check tab.
            titleBarView.titleLayout.setRelativeLayoutIntent()
            // No item picked: the content area gets an empty click intent
            val none = Intent()
            titleBarView.contentLayout.setOnClickListener(none)
        } else {
            // Both areas carry the same uid, and onClick tells them apart only by viewId:
            // title_layout opens the detail fragment and content_layout opens the status dialog.
            val intent1 = Intent().putExtra(
                "check_in_uid",
                pickedUid
            )
            titleBarView.titleLayout.setOnClickListener(intent1)
            val intent2 = Intent().putExtra(
                "check_in_uid",
                pickedUid
            )
            titleBarView.contentLayout.setOnClickListener(intent2)
        }
        return titleBarView.remoteViews
    }
}
