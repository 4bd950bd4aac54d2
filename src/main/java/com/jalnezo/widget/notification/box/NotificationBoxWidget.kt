/*
 * Shows a home-screen widget listing the notifications that a shared listener service has
 * collected for this widget instance, newest first, with an empty panel when there are none. Each
 * instance keeps a Subscriber in CommNotificationListenerService.subscribers under its
 * widgetSerialId. onCreate and onAttachToDesktop put a fresh Subscriber there, onUpdateView writes
 * the chosen app packages onto it, and onDestroy removes it. MyAdapter builds the rows from that
 * subscriber's notification map, and each row carries the notification key so onItemClick can
 * clear, drop or open entries.
 */
package com.jalnezo.widget.notification.box

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService.NotificationInfo
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.AppContextHolder
import unnamed.WidgetDesign2 as DesignedBy
import unnamed.DialogActionHandler
import unnamed.ListWidgetAdapter
import unnamed.NotificationListLayout
import unnamed.NotificationOrDateView
import unnamed.NotificationPermissionUtils
import unnamed.RemoteContext as RemoteLayout
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

@WidgetInfo(
    widgetId = 28,
    widgetName = "通知盒子",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    searchId = 1028,
    needHeight = 2,
    needWidth = 2
)
@DesignedBy(NotificationBoxWidgetDesign::class)
class NotificationBoxWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Supplies rows for the notification list. It is an inner class so it can read the enclosing
     * widget's widgetSerialId and context, and it serves both the desktop list and the design
     * preview.
     */
    inner class MyAdapter : RemoteListAdapter<NotificationInfo>() {

        /**
         * Builds a fresh snapshot from the subscriber's notification map on every refresh. If no
         * subscriber is registered for this serial, or its map is null, the result is an empty
         * list and the empty view set in onUpdateView is left to show.
         */
        override fun onDataSetChanged(res: WidgetResources): List<out NotificationInfo> {
            val value = ArrayList<NotificationInfo>()
            val subscriber = CommNotificationListenerService.subscribers[this@NotificationBoxWidget.widgetSerialId]
            subscriber?.notifications?.values?.forEach {
                value.add(it)
            }

            // Newest notifications first
            value.sortWith { o1, o2 ->
                o2.postTime.compareTo(o1.postTime)
            }
            return value
        }

        override fun assign(
            res: WidgetResources, pos: Int, item: NotificationInfo,
        ): WidgetView {
            // Inflates one row from the item layout for position pos, and each call makes a new
            // view holder.
            val notificationOrDateView = NotificationOrDateView(RemoteLayout(
                res, R.layout.appwidget_notification_box_item, pos), 1)

            val textColor = WidgetHelper.getChipFontColor(res)
            val bgIconAlphaColor = CommTemplateColor0Feature.getColorWithAlpha(res.style, res.themeColor, 255)

            val textSize = CommFontSizeFeature.getFontSize(res.style, 14)
            // Time and subtitle text are drawn two units smaller than the body text, so a font
            // size of 14 gives 12.
            val timeSize = textSize - 2

            val value = item.postTime
            val title = item.text
            val key = item.key

            // Pairs a relative span, measured against the current time at day resolution, with the
            // 24-hour clock time of posting.
            val relativeDate = DateUtils.getRelativeTimeSpanString(value, Date().time, DateUtils.DAY_IN_MILLIS)
            val timeStr = DateUtils.formatDateTime(
                this@NotificationBoxWidget.context, item.postTime,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
            )

            // Falls back to a bundled drawable when the notification carried no small icon.
            val smallIcon = item.smallIcon
            if (smallIcon != null) {
                (notificationOrDateView.imageLayout as RVImageView).setImageIcon(smallIcon)
            } else {
                (notificationOrDateView.imageLayout as RVImageView).setImageResource(R.drawable.ic_send_white_24dp)
            }

            (notificationOrDateView.contentLayout as RVImageView).apply {
                setColorFilterWidthAlpha(bgIconAlphaColor)
            }
            notificationOrDateView.imageView.apply {
                setColorFilterWidthAlpha(bgIconAlphaColor)
            }

            notificationOrDateView.timeText.apply {
                setTextColor(textColor)
                // trimIndent strips the shared leading whitespace, so the text is exactly the
                // relative date, a line break, then the clock time.
                setText("""
                ${relativeDate}
                ${timeStr}
            """.trimIndent())

                setTextSize(timeSize)
            }

            notificationOrDateView.infoText.apply {
                setTextColor(textColor)
                setText(item.title)
                setTextSize(textSize)
            }

            notificationOrDateView.titleText.apply {
                setTextColor(textColor)
                // When the notification text is null or zero-length, per TextUtils.isEmpty, the
                // subtitle is shown in its place.
                setText(if (TextUtils.isEmpty(title)) {
                    item.subtitle
                } else {
                    title
                })
                setTextSize(timeSize)
            }

            DialogActionHandler.setLinearLayoutIntent(notificationOrDateView.rootLayout as RVLinearLayout)

            // The same "_key" extra goes on the time text, the frame and the icon layout, so
            // onItemClick can tell which notification was tapped. The action taken is chosen there
            // by view id.
            notificationOrDateView.timeText.apply {
                setOnClickListener(Intent().putExtra("_key", key))
            }

            notificationOrDateView.frameLayout.apply {
                setOnClickListener(Intent().putExtra("_key", key))
            }

            notificationOrDateView.iconLayout.apply {
                setOnClickListener(Intent().putExtra("_key", key))
            }
            return notificationOrDateView.remoteViews
        }
    }

    /**
     * Builds the design-screen preview by reusing the base layout and attaching a MyAdapter-backed
     * list with setLimit(5). It shows the notifications held for this serial, if a subscriber
     * exists.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val listRemoteViews = super.onDesignPreviewView(res)
        val listView = listRemoteViews.findViewById<ListView>(R.id.notification_list)!!

        val listWidgetAdapter = ListWidgetAdapter(res, MyAdapter())
        listWidgetAdapter.setLimit(5)
        listView.adapter = listWidgetAdapter
        return listRemoteViews
    }

    /**
     * The catalogue preview is a fixed, center-cropped picture, with the night variant picked from
     * res.isNight.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(AppContextHolder.get()).also { imageView ->
            imageView.setImageResource(
                if (res.isNight) R.drawable.appwidget_notification_box_img_preview_night
                else R.drawable.appwidget_notification_box_img_preview
            )

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP}
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // A subscriber is registered only when systemWidgetId is non-negative. The new Subscriber
        // starts with an empty package set and replaces any object already stored under this
        // serial.
        if (res.systemWidgetId >= 0) {
            CommNotificationListenerService.subscribers[widgetSerialId] =
                CommNotificationListenerService.Subscriber().apply { packages = HashSet() }
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * Does the same registration as onCreate, so whichever runs later wins. The package set stays
     * empty until the next onUpdateView stores the selected apps.
     */
    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        if (systemWidgetId >= 0) {
            CommNotificationListenerService.subscribers[widgetSerialId] =
                CommNotificationListenerService.Subscriber().apply { packages = HashSet() }
        }
    }

    /**
     * Handles only taps on the empty view. With listener access granted it just refreshes;
     * otherwise it opens the design screen on the notifications tab, where the permission feature
     * sits.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.empty) {
            if (NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
                notifyWidget()
            } else {
                startDesignActivityCheckTab(context,
                    context.getString(R.string.design_notifications))
            }
        }
    }

    /**
     * Rebuilds the frame, the empty panel and the list binding on each update; the rows themselves
     * come later from MyAdapter.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val systemWidgetId = res.systemWidgetId
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)

        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(res)

        val remoteLayout = RemoteLayout(res, R.layout.appwidget_notification_box_default)
        val notificationListLayout = NotificationListLayout(remoteLayout)

        // Clears the background container before adding the new background image, so repeated
        // updates do not stack backgrounds.
        notificationListLayout.bgLayout.apply {
            removeAllViews()
            addView(squareImageRemoteViews)
        }

        notificationListLayout.wgtViewLayout.apply {
            setGravity(gravity)
        }


        // 是否统一正方形
        notificationListLayout.squareImg.apply {
            // The square placeholder image is visible only when the square option is on, which
            // defaults to off.
            if (isSquare) {
                setVisibility(View.VISIBLE)
            } else {
                setVisibility(View.GONE)
            }
        }

        val textColor = WidgetHelper.getChipFontColor(res)
        val bgIconAlphaColor = CommTemplateColor0Feature.getColorWithAlpha(style, res.themeColor, 255)

        // The empty panel copies a row's look. Its time line uses the moment of this update for
        // both the posted time and the reference time.
        val date = Date()
        val relativeDate = DateUtils.getRelativeTimeSpanString(date.time, Date().time, DateUtils.DAY_IN_MILLIS)
        val timeStr = DateUtils.formatDateTime(context, date.time,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR)

        (notificationListLayout.emptyHolder.contentLayout as RVImageView).apply {
            setColorFilterWidthAlpha(bgIconAlphaColor)
        }

        notificationListLayout.emptyHolder.imageView.apply {
            setColorFilterWidthAlpha(bgIconAlphaColor)
        }

        (notificationListLayout.emptyHolder.imageLayout as RVImageView).apply {
            setImageResource(R.drawable.ic_send_white_24dp)
        }

        notificationListLayout.emptyHolder.timeText.apply {
            setTextColor(textColor)
            setText("""
                ${relativeDate}
                ${timeStr}
            """.trimIndent())
        }

        notificationListLayout.emptyHolder.infoText.apply {
            setTextColor(textColor)
        }

        notificationListLayout.emptyHolder.titleText.apply {
            setTextColor(textColor)
        }

        // The empty-panel wording depends on listener access. With access it reports no
        // notifications yet; without access it asks for a tap, which onClick handles.
        if (NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            notificationListLayout.emptyHolder.infoText.setText(
                context.getString(R.string.cur_not_has_notification))
            notificationListLayout.emptyHolder.titleText.setText(
                context.getString(R.string.wait_new_notification))
        } else {
            notificationListLayout.emptyHolder.infoText.setText(
                context.getString(R.string.not_has_notify_permissions))
            notificationListLayout.emptyHolder.titleText.setText(
                context.getString(R.string.click_me_get_notification_permissions))
        }

        // Each update resets scrolling to the top and binds the "notification_box" adapter name.
        // onCreateRemoteViewsFactory answers that name, or any other, with a new MyAdapter.
        notificationListLayout.notificationList.apply {
            setScrollPosition(0)
            setListAdapter("notification_box")
        }

        notificationListLayout.notificationList.apply {
            setEmptyView(notificationListLayout.emptyHolder.rootLayout as RVLinearLayout)
        }

        // Requests a reload of the list data so that MyAdapter.onDataSetChanged runs again against
        // the current notifications.
        notifyWidgetListView(systemWidgetId, notificationListLayout.notificationList.viewId)

        // Copies the style's selected apps into a new set on the subscriber. If no subscriber is
        // registered for this serial, the selection is not stored.
        if (systemWidgetId >= 0) {
            val selectedApps = CommPickMultipleAppFeature.getSelectedApps(style)
            val packages = HashSet(selectedApps)
            val subscriber = CommNotificationListenerService.subscribers[widgetSerialId]
            subscriber?.packages = packages
        }

        DialogActionHandler.setRelativeLayoutIntent(notificationListLayout.parentLayout)


        DialogActionHandler.setLinearLayoutIntent(notificationListLayout.emptyHolder.rootLayout as RVLinearLayout)
        return notificationListLayout.remoteViews
    }

    override fun onDestroy() {
        super.onDestroy()
        // After removal, later lookups for this serial find nothing, and every lookup in this
        // class tolerates that null.
        CommNotificationListenerService.subscribers.remove(widgetSerialId)
    }

    /**
     * Chooses the action from the tapped view id and the "_key" extra; each branch that changes
     * data calls notifyWidget to redraw.
     */
    override fun onItemClick(
        context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int,
    ) {
        // Tapping a row's time text replaces the subscriber's map with an empty one, which clears
        // every notification for this widget.
        if (viewId == R.id.notification_post_time_tv) {
            val subscriber = CommNotificationListenerService.subscribers[widgetSerialId]
            subscriber?.notifications = ConcurrentHashMap()

            notifyWidget()
        } else if (viewId == R.id.notification_icon_layout) {
            // Removes the single notification stored under this key. When no subscriber exists,
            // the removal hits a new empty map and nothing stored changes.
            val key = intent.getStringExtra("_key")

            val subscriber = CommNotificationListenerService.subscribers[widgetSerialId]
            val notifications = subscriber?.notifications ?: ConcurrentHashMap()
            notifications.remove(key)


            notifyWidget()
        } else if (viewId == R.id.notification_content_layout) {
            val key = intent.getStringExtra("_key")

            val subscriber = CommNotificationListenerService.subscribers[widgetSerialId]
            val notifications = subscriber?.notifications ?: ConcurrentHashMap()
            // Sends the tapped notification's content intent. A key with no entry does nothing,
            // and any exception from sending is caught and printed so the click handler does not
            // fail.
            val notificationInfo = notifications[key]
            if (notificationInfo != null) {
                try {
                    notificationInfo.contentIntent.send()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
