/*
 * Renders a quick-start widget that shows chosen apps in a remote grid of one to five columns and
 * opens the app that is tapped. onUpdateView picks the column layout from the style and puts the
 * background into a square container. It then pads the frame and binds the grid to the adapter
 * named quick_start. MyAdapter supplies items from getData and builds one cell per item, attaching
 * the item serialised to JSON as the click extra. onItemClick reads that JSON back and passes the
 * item to PinyinHelper.openApp. The design preview reuses MyAdapter through ListWidgetAdapter with
 * a page size of 5.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartListCol1Binding
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.ArrayUtils
import unnamed.DialogActionHandler
import unnamed.ListWidgetAdapter
import unnamed.MultiLayoutWidget
import unnamed.PinyinHelper
import unnamed.QuickItem
import unnamed.QuickStartItemWidget
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo2
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.AppContextHolder

@WidgetInfo2(
	widgetId = 10,
	widgetName = "一键启动#2",
	widgetDescription = "",
	needHeight = 2,
	needWidth = 2,
	previewHeight = 2,
	previewWidth = 2,
	searchId = 1010,
)
@WidgetDesign2(value = ListQuickStartWidgetDesign::class)
class ListQuickStartWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

	override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
		return MyAdapter()
	}

	/**
	 * Maps the stored column count to a layout; any other value, for example 0 or 6, falls back to
	 * the three-column layout.
	 */
	private fun getLayout(col: Int): Int {
		return when (col) {
			1 -> R.layout.appwidget_quick_start_list_col_1
			2 -> R.layout.appwidget_quick_start_list_col_2
			3 -> R.layout.appwidget_quick_start_list_col_3
			4 -> R.layout.appwidget_quick_start_list_col_4
			5 -> R.layout.appwidget_quick_start_list_col_5
			else -> R.layout.appwidget_quick_start_list_col_3
		}
	}

	override fun onDesignPreviewView(res: WidgetResources): View {
		val view = super.onDesignPreviewView(res)
		// The preview is bound with the one-column binding class whatever column count the style
		// holds.
		val binding = AppwidgetQuickStartListCol1Binding.bind(view)
		val adapter = ListWidgetAdapter(res, MyAdapter())
		adapter.setPageSize(5)
		binding.quickList.setAdapter(adapter)
		return view
	}

	override fun onItemPreviewView(res: WidgetResources): View {
		val view = ImageView(AppContextHolder.getAppContext())
		view.setImageResource(if (res.isNight) R.drawable.appwidget_quick_start_preview_grid_night else R.drawable.appwidget_quick_start_preview_grid)
		view.scaleType = ImageView.ScaleType.CENTER_CROP
		return view
	}

	override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
		if (viewId == R.id.quick_item_layout) {
			// Casting to a nullable type with the elvis return means a missing or null data extra
			// ends the click quietly instead of throwing. The JSON read here is the one written in
			// MyAdapter.assign.
			val item = Gson().fromJson(intent.getStringExtra("data"), QuickItem::class.java) as QuickItem? ?: return
			PinyinHelper.openApp(context, item)
		}
	}

	override fun onUpdateView(res: WidgetResources): WidgetView {
		val style = res.style
		val col = GridQuickColNumFeature.getColNum(style)
		val squareEnable = CommSquareFeature.isSquareWithDefault(style, false)
		// When the style stores no gravity, the content sits at the top-left.
		val squareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT.or(Gravity.TOP))

		// 先设置背景
		val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
		squareImageRemoteViews.imageView.setBackground(res, squareEnable)

		// 解析布局
		val wr = RemoteContext(res, getLayout(col))
		val view = MultiLayoutWidget(wr, 2)
		// 将 id = bgLayout 的布局设置为正方形

		view.bgLayout.removeAllViews()
		view.bgLayout.addView(squareImageRemoteViews)
		view.wgtViewLayout.setGravity(squareGravity)
		view.squareImg.setVisibility(if (squareEnable) View.VISIBLE else View.GONE)

		// The top padding comes from the style slider in dp, default 8, while the other three
		// sides are fixed at 8 dp. For example, a stored 0 gives no top padding and 8 dp on the
		// left, right and bottom.
		val topPadding = WidgetHelper.dpToPx(context, CommTemplateProgress0Feature.readProgress(style, 8))
		val padding = WidgetHelper.dpToPx(context, 8f)
		(view.primaryView as RVFrameLayout).setPadding(padding, topPadding, padding, padding)

		(view.secondaryView as RVGridView).setScrollPosition(0)
		(view.secondaryView as RVGridView).setListAdapter("quick_start")
		(view.secondaryView as RVGridView).setEmptyView(view.tertiaryView as RVButton)
		(view.secondaryView as RVGridView).notifyDataSetChanged()

		DialogActionHandler.setRelativeLayoutIntent(view.parentLayout)
		// Returns the RemoteContext itself, whereas MyAdapter.assign returns view.host.
		return wr
	}

	/**
	 * Declared inner so that it can reach the widget's context and getData.
	 */
	inner class MyAdapter : RemoteListAdapter<QuickItem>() {

		override fun onDataSetChanged(res: WidgetResources): List<QuickItem> {
			val style = res.style
			return getData(style)
		}

		/**
		 * Builds one grid cell: the icon and label share the chip font colour, and the label is
		 * shown unless the boolean template option is turned off (default on).
		 */
		override fun assign(res: WidgetResources, pos: Int, item: QuickItem): WidgetView {
			val fontColor = WidgetHelper.getChipFontColor(res)
			// Icon padding is the slider value in dp, default 4, converted to px; a larger value
			// pads the image more inside its cell.
			val iconSize = WidgetHelper.dpToPx(context, CommTemplateProgress1Feature.readProgress(res.style, 4))

			val wr = RemoteContext(res, R.layout.appwidget_quick_start_list_item, pos)
			val view = QuickStartItemWidget(wr)
			view.imageView.setImageResource(item.count)
			view.imageView.setColorFilterWidthAlpha(fontColor)
			view.imageView.setPadding(iconSize)
			(view.labelView as RVTextView).setText(item.title)
			(view.labelView as RVTextView).setTextColor(fontColor)
			(view.labelView as RVTextView).setVisibility(if (CommTemplateBoolean0Feature.isBoolean0Checked(res.style, true)) View.VISIBLE else View.GONE)

			(view.bgContainer as RVLinearLayout).setOnClickListener(Intent().putExtra("data", Gson().toJson(item)))

			return view.host
		}

	}

	/**
	 * Reads comma-separated ids from the style; dropLastWhile strips empty trailing pieces, so
	 * "a,b," gives [a, b] and "" gives an empty array. If no id resolves to an item, the default
	 * quick-start set is returned instead.
	 */
	private fun getData(style: WidgetStyle): List<QuickItem> {
		val items = QuickSortFeature.getQuickIds(style)
		val ids = items.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
		var model = ArrayUtils.getUseItems(*ids)
		if (model.isEmpty()) model = ArrayUtils.getQuickStartItems()
		return model
	}

}
