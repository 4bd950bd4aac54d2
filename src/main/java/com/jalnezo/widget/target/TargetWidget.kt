/*
 * Shows a scrollable list of targets saved in TargetWidgetDatabase under this widget's serial id,
 * with an add/refresh panel when the list is empty. onUpdateView builds the frame, binds the list
 * to MyAdapter and requests a data reload. MyAdapter loads the rows and draws each one with its
 * title, percent, encouragement text, progress count and a progress bar coloured through
 * ProgressStyle. Button taps reach onClick and row taps reach onItemClick; both open the
 * DateAwareFragment dialog, passing a target as JSON under "data". onDestroy removes this widget's
 * targets and logs.
 */
package com.jalnezo.widget.target

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.target.databinding.AppwidgetTargetBinding
import com.jalnezo.widget.target.db.TargetWidgetDatabase
import com.jalnezo.widget.target.db.entities.TargetItem
import com.jalnezo.widget.target.feature.ProgressBarColorFeature
import java.util.Locale
import unnamed.AddRefreshWidget
import unnamed.DateAwareFragment
import unnamed.DialogActionHandler
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.PayListWidget
import unnamed.TargetListItem
import unnamed.WeatherTargetWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 24,
    searchId = 1024,
    widgetName = "目标达成",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@WidgetDesign2(TargetWidgetDesign::class)
class TargetWidget(context : Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Both buttons share one empty intent, so viewId alone decides the action. Add opens the
     * dialog with a placeholder target (0 of 1, unit 个) serialized under "data". Refresh only
     * redraws the widget.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.add_btn) {
            val targetItem = TargetItem().apply {
                encourage = "点我添加"
                targetNum = 1
                currentNum = 0
                title = "现在添加一个目标"
                unit = "个"
            }
            intent.putExtra("data", Gson().toJson(targetItem))
            SDKFunctionActivity.launchDialogFragment(context, intent, DateAwareFragment::class.java)
        } else if (viewId == R.id.refresh_btn) {
            notifyWidget()
        }
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        // Opens the same dialog as the add button, but passes the intent on without adding a
        // placeholder target.
        if (viewId == R.id.parent_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, DateAwareFragment::class.java)
        }
    }

    /**
     * adapterName is ignored. Every call builds a fresh MyAdapter bound to this widget's serial
     * id.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    inner class MyAdapter : RemoteListAdapter<TargetListItem>() {

        override fun onDataSetChanged(res: WidgetResources): List<TargetListItem> {
            // Reads only the targets saved under this widget's serial id. An empty result leaves
            // the add/refresh panel showing. computeProgress runs once per data refresh, before
            // any row is assigned.
            val targetList = TargetWidgetDatabase.getInstance().targetDao().finaAllBy(widgetSerialId)
            return targetList.map { target ->
               TargetListItem().apply {
                    this.target = target
                    computeProgress()
                }
            }
        }

        override fun assign(res: WidgetResources, pos: Int, item: TargetListItem): WidgetView {
            val widget = WeatherTargetWidget(RemoteContext(res, R.layout.appwidget_target_item, pos), 0)
            widget.mainImg.setColorBackground(res.style)
            val fontColor = WidgetHelper.getChipFontColor(res)
            // The title uses the configured size (default 16), and the other three lines use two
            // less, e.g. 16 gives 14.
            val fontSize = CommFontSizeFeature.getFontSize(res.style, 16)
            widget.titleTv.setText(item.target.title)
            widget.titleTv.setTextColor(fontColor)
            widget.titleTv.setTextSize(fontSize)
            // Progress is shown as an integer followed by a literal percent sign, e.g. a progress
            // of 40 gives "已完成：40%".
            val percent = String.format(Locale.getDefault(), "已完成：%d%%", item.progress)
            widget.bodyTv.setText(percent)
            widget.bodyTv.setTextColor(fontColor)
            widget.bodyTv.setTextSize(fontSize - 2)
            (widget.sixthView as RVImageView).setColorFilterWidthAlpha(fontColor)
            widget.footerTv.setText(item.target.encourage)
            widget.footerTv.setTextColor(fontColor)
            widget.footerTv.setTextSize(fontSize - 2)
            val lastTv = widget.lastView as RVTextView
            // For example, 3 of 10 with unit 个 gives "进度：3/10 个".
            val progress = String.format(Locale.getDefault(), "进度：%d/%d %s", item.currentProgress, item.target.targetNum, item.target.unit)
            lastTv.setText(progress)
            lastTv.setTextColor(fontColor)
            lastTv.setTextSize(fontSize - 2)
            val remoteViews = widget.remoteViews
            // The bar's max is 100, so item.progress is read as a percentage. Only the bar id
            // returned for the configured colour receives the value.
            ProgressStyle.showProgress(remoteViews, ProgressBarColorFeature.getColor(res.style)).run {
                remoteViews.setProgressBar(this, 100, item.progress, false)
            }
            // Serializes this row's target under "data", the same key the add button uses, and
            // attaches it to the row's main layout.
            val mainIntent = Intent().putExtra("data", Gson().toJson(item.target))
            widget.mainLayout.setOnClickListener(mainIntent)
            return remoteViews
        }

    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val displayWidget = PayListWidget(RemoteContext(res, R.layout.appwidget_target), 2)
        val style = res.style
        // Square mode shows the background image. Gravity defaults to left|top.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        displayWidget.bgImage.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        val addRefreshWidget = displayWidget.emptyAdapter as AddRefreshWidget
        addRefreshWidget.bgImg.setBackground(res)
        displayWidget.wgtViewLayout.setGravity(gravity)
        val listView = displayWidget.listSlot as RVListView
        // When the list has no rows, the add/refresh panel is shown in its place.
        listView.setEmptyView(addRefreshWidget.parentLayout)
        listView.setListAdapter("target")
        listView.setScrollPosition(0)
        // Requests a reload of the list data on every view update, so new or edited targets show
        // up.
        notifyWidgetListView(res.widgetId, listView.viewId)
        DialogActionHandler.setRelativeLayoutIntent(displayWidget.rootLayout)
        addRefreshWidget.addBtn.setOnClickListener(Intent())
        addRefreshWidget.refreshBtn.setOnClickListener(Intent())
        return displayWidget.remoteViews
    }

    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        val binding = AppwidgetTargetBinding.bind(view)
        // The design preview reuses the live adapter, with its count set to 5 rows.
        val adapter = ListWidgetAdapter(res, MyAdapter()).apply {
            count = 5
        }
        binding.targetList.setAdapter(adapter)
        return view
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_target_img_preview)
        }
    }

    override fun onDestroy() {
        // Runs after super.onDestroy and clears both this widget's targets and its logs, so no
        // rows are kept for a removed widget instance.
        super.onDestroy()
        TargetWidgetDatabase.getInstance().targetDao().deleteBySerialId(widgetSerialId)
        TargetWidgetDatabase.getInstance().logDao().deleteBySerialId(widgetSerialId)
    }

    /**
     * Each colour has its own progress bar view in the row layout. The tag is compared with the
     * colour string read from ProgressBarColorFeature.
     */
    enum class ProgressStyle(var viewId: Int, var tag :String) {
        TEAL(R.id.teal_progress_bar, "teal"),
        BLUE(R.id.blue_progress_bar, "blue"),
        RED(R.id.red_progress_bar, "red"),
        WHITE(R.id.white_progress_bar, "white"),
        GREY(R.id.grey_progress_bar, "grey");

        companion object {
            /**
             * Shows the bar whose tag equals color, hides the other four, and returns the shown
             * bar's id, e.g. "red" makes only red_progress_bar visible. An unknown colour hides
             * all five bars but still returns TEAL's id, so the progress value is set on a hidden
             * bar.
             */
            fun showProgress(remoteViews: RemoteViews, color :String) : Int {
                var defaultStyle = TEAL
                for (style in entries) {
                    if (style.tag == color) {
                        defaultStyle = style
                        remoteViews.setViewVisibility(style.viewId, View.VISIBLE)
                    } else {
                        remoteViews.setViewVisibility(style.viewId, View.GONE)
                    }
                }
                return defaultStyle.viewId
            }
        }
    }

}
