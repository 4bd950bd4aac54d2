/*
 * Builds a home-screen check-in widget whose list shows each stored check-in item with today's
 * status and its total count. onUpdateView builds the main layout and binds the list to the
 * adapter named "check_in". The host then gets MyAdapter from onCreateRemoteViewsFactory, which
 * reads items and logs from CheckInDatabase and renders each row. Taps come back through onClick
 * for the add and sync buttons and through onItemClick for row views, and both gate or open dialog
 * fragments through SDKFunctionActivity.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInBinding
import com.jalnezo.widget.check.`in`.fragment.CheckInAddFragment
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment

import java.util.Calendar
import java.util.Locale

import unnamed.WidgetView as BaseWidgetView
import unnamed.CheckInListItem
import unnamed.CheckInStatusDialogFragment
import unnamed.CheckInListView
import unnamed.CheckInTitleView
import unnamed.ListWidgetAdapter
import unnamed.LoginDialogFragment
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.LayoutIntents as WidgetIntentHelper
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 38,
    widgetName = "打卡小部件",
    widgetDescription = "",
    tags = ["打卡"],
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    searchId = 1038
)
@WidgetDesign2(CheckInDesign::class)
class CheckInWidget(context: Context, widgetSerialId: String) : CheckInBaseWidget(context, widgetSerialId) {
    /**
     * Reuses the base preview layout but fills its list through ListWidgetAdapter with a fresh
     * MyAdapter, so the designer shows real rows, at most five of them.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        val binding = AppwidgetCheckInBinding.bind(view)
        val adapter = ListWidgetAdapter(res, MyAdapter())
        adapter.setLimit(5)

        binding.checkInList.adapter = adapter
        return view
    }

    /**
     * adapterName is ignored, so every list the widget declares gets the same check-in adapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    inner class MyAdapter : RemoteListAdapter<CheckInListItem>() {
        override fun onDataSetChanged(res: WidgetResources): List<CheckInListItem> {
            // Runs two DAO queries per refresh, one for the item list and then one log query per
            // item, so cost grows with the number of items.
            val items = CheckInDatabase.getInstance().checkInDao.findAllItemFilter()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            val listItems: MutableList<CheckInListItem> = ArrayList()
            for (item in items) {
                val model = CheckInListItem()
                model.checkInItem = item

                val logItems: List<CheckInLog> = CheckInDatabase.getInstance().checkInDao.findLogByGuid(item.uid)
                // If several logs share the current year, the last one in DAO order is the one
                // used for today's status.
                var thisYearLog: CheckInLog? = null
                var totalCount = 0L
                for (log in logItems) {
                    if (log.year == year) {
                        thisYearLog = log
                    }
                    // The total spans every year's log, not only the current year's.
                    totalCount += WidgetHelper.countOnes(log.log)
                }
                if (thisYearLog != null) {
                    // One comma-separated block per month, one char per day
                    val thisMonthLog = thisYearLog.log.split(",")[month].toCharArray()[dayOfMonth]
                    model.checked = thisMonthLog == CheckInLog.CHECK_IN
                }
                model.totalCount = totalCount
                listItems.add(model)
            }
            // Boolean ordering puts false first, so unchecked items lead; sortBy is stable, so DAO
            // order holds within each group.
            if (listItems.size > 1) listItems.sortBy { it.checked }
            return listItems
        }

        override fun assign(
            res: WidgetResources,
            pos: Int,
            item: CheckInListItem
        ): BaseWidgetView {
            val view = RemoteContext(res, R.layout.appwidget_check_in_item, pos)
            val titleView = CheckInTitleView(view)
            val textColor = WidgetHelper.getChipFontColor(res)
            val fontSizePx = CommFontSizeFeature.getFontSize(res.style, 14)
            // The detail line is drawn 2 px smaller than the title, so a 14 px title gets a 12 px
            // detail line.
            val fontSizePxSmall = fontSizePx - 2

            val titleText = item.checkInItem.title
            titleView.titleText.setText(titleText)
            titleView.titleText.setTextColor(textColor)
            titleView.titleText.setTextSize(fontSizePx)

            // Formats the shared check_count_format string with the all-years total, using the
            // device locale.
            val checkNumberString = String.format(
                Locale.getDefault(),
                context.getString(R.string.check_count_format), item.totalCount
            )
            titleView.detailText.setText(checkNumberString)
            titleView.detailText.setTextColor(textColor)
            titleView.detailText.setTextSize(fontSizePxSmall)

            val isChecked = item.checked
            if (isChecked) titleView.statusIcon.setImageResource(R.drawable.ic_rb_checked_true)
            else titleView.statusIcon.setImageResource(R.drawable.ic_rb_checked_false)
            titleView.statusIcon.setColorFilterWidthAlpha(textColor)

            // Both row intents carry the same uid extra; onItemClick tells them apart only by the
            // clicked view id.
            val iconIntent = Intent().putExtra("check_in_uid", item.checkInItem.uid)
            titleView.statusIcon.setOnClickListener(iconIntent)

            val openIntent = Intent().putExtra("check_in_uid", item.checkInItem.uid)
            titleView.titleLayout.setOnClickListener(openIntent)
            return titleView.root
        }
    }

    /**
     * Rebuilds the whole main view from the current style on each update, so style changes take
     * effect on the next update.
     */
    override fun onUpdateView(res: WidgetResources): BaseWidgetView {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val textColor = WidgetHelper.getChipFontColor(res)
        // Reads the header text from the style under the "text_content" key, and the today_check
        // string is the fallback.
        val textContent = style.getT(context.getString(R.string.today_check), String::class.java, "text_content") as String

        // 创建RemoteViews对象
        val view = RemoteContext(res, R.layout.appwidget_check_in)
        val binding = CheckInListView(view)

        val imageView = SquareImageRemoteViews(res, false, true)

        // 设置背景颜色+背景图
        imageView.imageView.setBackground(res)
        // Clearing first keeps repeated updates from stacking background image views in bgLayout.
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(imageView)

        // 设置Gravity
        binding.wgtViewLayout.gravity = gravity

        binding.square.visibility = if (isSquare) View.VISIBLE else View.GONE
        binding.checkInImg.setColorFilterWidthAlpha(textColor)
        binding.syncBtn.setColorFilterWidthAlpha(textColor)
        binding.addBtn.setColorFilterWidthAlpha(textColor)

        binding.checkInText.setTextColor(textColor)
        binding.checkInText.text = textContent

        // When the list has no rows, the sync button stands in as the empty view.
        binding.checkInList.setEmptyView(binding.syncBtn)
        // The name here is what the host passes to onCreateRemoteViewsFactory, which hands back
        // MyAdapter.
        binding.checkInList.setListAdapter("check_in")
        binding.checkInList.setScrollPosition(0)
        binding.checkInList.notifyDataSetChanged()

        // 设置点击意图
        WidgetIntentHelper.setRelativeLayoutIntent(binding.parentLayout)
        // The intents carry no extras, and the click is routed to onClick by view id.
        binding.addBtn.setOnClickListener(Intent())
        binding.syncBtn.setOnClickListener(Intent())

        return binding.root
    }

    /**
     * Adding and syncing both require a login; without one, the login dialog opens instead, and a
     * sync attempt also shows a toast first.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.check_in_add_btn -> {
                if (RaccoonComm.isLogin()) SDKFunctionActivity.launchDialogFragment(context, intent, CheckInAddFragment::class.java)
                else SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }

            R.id.check_in_sync_btn -> {
                if (RaccoonComm.isLogin()) {
                    // Syncs the lists tied to this widget's serial id.
                    syncAllList(widgetSerialId)
                } else {
                    toast(R.string.please_login)
                    SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
                }
            }
        }
    }

    /**
     * A tap on the status icon opens the status dialog, and a tap on the title area opens the
     * detail fragment. Both receive the intent carrying the row's check_in_uid. Taps on any other
     * view id do nothing.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.check_in_status_icon) {
            SDKFunctionActivity.launchDialogFragment(context, intent, CheckInStatusDialogFragment::class.java)
        }
        else if (viewId == R.id.check_in_title_layout) {
            SDKFunctionActivity.launchFragment(context, intent, CheckInDetailFragment::class.java)
        }
    }

    /**
     * Shows a static picture instead of live data in the item preview, with a separate image for
     * night mode.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val previewView = ImageView(res.context)
        previewView.scaleType = ImageView.ScaleType.CENTER_CROP
        val imgRes =
            if (res.isNightMode) R.drawable.appwidget_check_in_img_preview_night
            else R.drawable.appwidget_check_in_img_preview
        previewView.setImageResource(imgRes)
        return previewView
    }
}
