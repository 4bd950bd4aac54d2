/*
 * Renders a configurable grid of app shortcuts and opens the app that is tapped. onUpdateView
 * reads colors, alpha, font size, padding, column and row counts, square mode, gravity and the
 * ordered id list from the saved style. It resolves the ids into QuickItem entries and hands them
 * to a grid view whose cell factory is buildCell. Each cell's click Intent carries its QuickItem
 * under "data", and onClick reads it back when the tapped view is the cell's parent layout. The
 * preview is a fixed drawable chosen by night mode.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature

import unnamed.AppContextHolder
import unnamed.ArrayUtils
import unnamed.CountdownLayout
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.AppGridView as GridItemsView
import unnamed.PinyinHelper
import unnamed.QuickItem
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.TypedItemView
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 66,
    widgetName = "一键启动#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1066,
    needWidth = 2,
    needHeight = 2
)
@WidgetDesign2(GridQuickStartWidgetDesign::class)
class GridQuickStartWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val chipColor = WidgetHelper.getChipFontColor(res)
        // Defaults when nothing is saved: alpha 255 (opaque), font size 10.
        val alpha = CommFontAlphaFeature.readAlpha(res.style, 255)
        val fontSize = CommFontSizeFeature.getFontSize(res.style, 10)
        // Padding is stored in dp with a default of 4, converted to pixels once here and reused
        // for every cell.
        val padding = WidgetHelper.dpToPx(
            context,
            CommTemplateProgress0Feature.readProgress(res.style, 4)
        )
        val colNum = GridQuickColNumFeature.getColNum(res.style)
        val rowNum = res.style.readFeature(3, Int::class.java, "quick_row")
        val square = CommSquareFeature.isSquareWithDefault(res.style, false)
        val align = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        // The ids arrive as one comma-joined string; "a,b,," splits to ["a","b","",""] and becomes
        // ["a","b"], while an inner gap as in "a,,b" stays as ["a","","b"].
        val ids = QuickSortFeature.getQuickIds(res.style)
        // Trailing empty entries are dropped before resolving the ids
        val items = ArrayUtils.getUseItems(
            *ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )
        val imageRV = SquareImageRemoteViews(res, false, true)
        imageRV.imageView.apply {
            if (square) {
                setBackground(res, 1f)
            } else {
                setBackground(res)
            }
        }
        val layout = CountdownLayout(
            RemoteContext(res, R.layout.appwidget_quick_start_grid),
            1
        ).apply {
            wgtViewLayout.setGravity(align)
            // blockImage is shown only in square mode; otherwise GONE removes its space.
            blockImage.setVisibility(if (!square) View.GONE else View.VISIBLE)
            // The top layout is cleared before the image is added, so repeated updates do not
            // stack copies.
            wgtTopLayout.removeAllViews()
            wgtTopLayout.addView(imageRV)
            // The factory ignores the position and returns a null host for an empty slot, so that
            // slot gets no cell.
            val gridView = GridItemsView(
                res,
                { _: Int, item: QuickItem? ->
                    buildCell(res, chipColor, alpha, padding, fontSize, item)?.host
                },
                colNum,
                rowNum
            )
            gridView.setItems(items)
            (countArea as RVFrameLayout).removeAllViews()
            (countArea as RVFrameLayout).addView(gridView)
            DialogActionHandler.bindDefaultClick(parentLayout)
        }
        return layout.remoteViews
    }

    /**
     * Only taps on cell_parent_layout are handled; the QuickItem comes back as the Parcelable
     * "data" extra, and when it is missing nothing happens.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.cell_parent_layout ->
                intent.getParcelableExtra<QuickItem>("data")?.apply {
                    PinyinHelper.openApp(context, this)
                }
        }
    }

    /**
     * The preview ignores the saved style and shows a static image picked by res.night, cropped to
     * fill the view.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.getAppContext())
        imageView.setImageResource(
            if (res.night) R.drawable.appwidget_quick_start_preview_grid_night
            else R.drawable.appwidget_quick_start_preview_grid
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    companion object {

        // Builds one grid cell; an empty slot yields no cell
        private fun buildCell(
            resources: WidgetResources,
            chipColor: Int,
            alpha: Int,
            padding: Int,
            fontSize: Int,
            item: QuickItem?
        ): TypedItemView? {
            // A null item ends the call here with no cell built.
            item ?: return null
            return TypedItemView(
                RemoteContext(resources, R.layout.appwidget_quick_start_grid_cell),
                2
            ).apply {
                // item.count is passed as the image resource id for the cell icon.
                middleView.setImageResource(item.count)
                // OR-ing with 0xFF000000 forces full opacity on the tint, so chipColor 0x00336699
                // becomes 0xFF336699; transparency then comes only from setImageAlpha with the
                // font alpha.
                middleView.setColorFilter(0xFF000000L.toInt() or chipColor)
                middleView.setImageAlpha(alpha)
                (parentLayout as RVLinearLayout).setPadding(padding)
                (bottomView as RVTextView).setText(item.title)
                (bottomView as RVTextView).setTextColor(chipColor)
                (bottomView as RVTextView).setTextSize(fontSize)
                (parentLayout as RVLinearLayout).setOnClickListener(Intent().putExtra("data", item))
            }
        }

    }

}
