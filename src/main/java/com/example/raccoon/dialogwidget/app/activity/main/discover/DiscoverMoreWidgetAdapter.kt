/*
 * Feeds a six-column RecyclerView grid of widget previews. Each WidgetPreviewBean takes its span
 * from its widget enum, and createLayoutManager maps that span onto the grid.
 * AverageGridItemDecoration reads the same SpanSizeLookup to set horizontal offsets.
 * onBindViewHolder fills each cell from AppWidgetCenter's widget info and binds the live preview
 * with uiContext and mWidgetContext. A tap goes to the AdapterListener set through
 * setAdapterListener, and the decoration's offset table assumes the six-span layout from
 * createLayoutManager.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemPreviewBinding
import com.jalnezo.comm.widget.sdk.AppWidgetCenter

import unnamed.AppContextHolder
import unnamed.ByteFormatter
import unnamed.WidgetEnumInterface
import unnamed.WidgetHelper

class DiscoverMoreWidgetAdapter(
    private val mContext: Context,
    private val uiContext: Context,
    private val mWidgetContext: Context,
    data: List<WidgetPreviewBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable; while it is null, taps on a cell do nothing.
     */
    var mAdapterListener: AdapterListener? = null
    /**
     * A copy of the constructor list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val mData: MutableList<WidgetPreviewBean> = ArrayList(data)

    fun setAdapterListener(adapterListener: AdapterListener?) {
        mAdapterListener = adapterListener
    }

    interface AdapterListener {
        /**
         * The body is empty by default, so an implementer that does not override it ignores picks.
         */
        fun onPickWidget(widgetEnumInterface: WidgetEnumInterface) {}
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return AverageGridItemDecoration()
    }

    fun createLayoutManager(): GridLayoutManager {
        // With six spans per row, span sizes 6, 3 and 2 give one, two or three cells per row, and
        // a 4 leaves room for a 2.
        val gridLayoutManager = GridLayoutManager(AppContextHolder.context, 6)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // Each bean's span is used as is, so it must be from 1 to 6, since
                // GridLayoutManager rejects an item wider than its span count.
                return mData[i].span
            }
        }
        return gridLayoutManager
    }

    val data: List<WidgetPreviewBean>
        get() = mData

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as WidgetPreviewHolder
        val data = mData[i]
        val span = data.span
        // Only WidgetTypeEnumPlus carries a height, so other widget types pass 0 to the shape
        // lookup.
        val dSpanHeight =
            if (data.widgetEnumInterface is WidgetTypeEnumPlus) (data.widgetEnumInterface as WidgetTypeEnumPlus).spanHeight else 0
        val shapeResId = WidgetHelper.getWidgetShape(span, dSpanHeight)
        holder.vb.shape.setImageResource(shapeResId)
        holder.vb.widgetName.text = AppWidgetCenter.get().getWidgetInfo(
            data.widgetEnumInterface.widgetClass
        ).title
        // COMPLEX_UNIT_PX applies the value from dpToPx as it is, with no second scaling.
        holder.vb.widgetName.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ByteFormatter.dpToPx(
                mContext, 13f
            )
        )
        val layoutParams = holder.vb.widgetName.layoutParams
        // The cast and !! require the name view's layout params to be non-null RelativeLayout
        // params, or binding throws. The margins are set again on every bind, so a recycled holder
        // always ends up the same.
        var marginLayoutParams =
            layoutParams as RelativeLayout.LayoutParams?
        marginLayoutParams!!.setMargins(
            0,
            ByteFormatter.dpToPx(mContext, 11f).toInt(),
            0,
            ByteFormatter.dpToPx(mContext, 17f).toInt()
        )
        holder.vb.widgetName.layoutParams = marginLayoutParams
        val widgetInfo = AppWidgetCenter.get().getWidgetInfo(data.widgetEnumInterface.widgetClass)
        holder.vb.newMark.visibility = if (widgetInfo.isNew) View.VISIBLE else View.GONE
        // The mark shows only when the running SDK is below the widget's minSdk; for example,
        // minSdk 31 on SDK 30 shows it.
        holder.vb.miniSdkUnsupport.visibility =
            if (Build.VERSION.SDK_INT >= widgetInfo.minSdk) View.GONE else View.VISIBLE
        holder.vb.widgetViewer.bind(
            uiContext,
            mWidgetContext,
            data.widgetEnumInterface
        )
        // The lambda captures this bind's bean, and rebinding a recycled holder replaces the
        // listener, so a tap reports the item now shown. The listener is read when the tap
        // happens, so a listener set after binding still applies.
        holder.vb.clickLayout.setOnClickListener {
            if (mAdapterListener != null) {
                mAdapterListener!!.onPickWidget(data.widgetEnumInterface)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view type is ignored, so every cell uses the same preview layout.
        val vb =
            FragmentMainDiscoverItemPreviewBinding.inflate(LayoutInflater.from(uiContext))
        return WidgetPreviewHolder(vb)
    }

    class WidgetPreviewHolder(
        var vb: FragmentMainDiscoverItemPreviewBinding
    ) : RecyclerView.ViewHolder(
        vb.root
    )

    class WidgetPreviewBean(val widgetEnumInterface: WidgetEnumInterface) : DiscoverFragmentAdapter.ItemBean() {
        val span: Int
            get() = widgetEnumInterface.discoverSpanSize
    }

    /**
     * Horizontal offsets for items on the six-column grid, chosen by span size and span index.
     */
    inner class AverageGridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // All three sizes come from ByteFormatter.dpToPx with uiContext and are worked out
            // again for every item.
            val leftMargin = ByteFormatter.dpToPx(uiContext, 40f)
            val spanAvgGap = ByteFormatter.dpToPx(uiContext, 3f)
            val maxGap = ByteFormatter.dpToPx(uiContext, 8f)
            // For example, a width of 2200 with leftMargin 120 and maxGap 24 gives 2080 / 26 / 2 -
            // 24 = 16.
            val spanLength = ((parent.measuredWidth - leftMargin) / 26f / 2f - maxGap).toInt()
            // Only a null layout manager returns early with no offsets; a layout manager that is
            // not a grid fails the cast.
            val manager = parent.layoutManager as GridLayoutManager? ?: return
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup = manager.spanSizeLookup
            val spanCount = manager.spanCount
            val decoratorPosition = parent.getChildAdapterPosition(view)
            val spanSize = spanSizeLookup.getSpanSize(decoratorPosition)
            // The span index is the column where the item starts, so with six spans a size-3 item
            // starts at 0 or 3 and a size-2 item at 0, 2 or 4.
            val spanIndex = spanSizeLookup.getSpanIndex(decoratorPosition, spanCount)
            // Items of size 2, 4 and 6 get spanLength on both sides. Size-3 items get spanLength
            // on the outer edge and spanAvgGap toward their neighbour. Any other size or start
            // column keeps the offsets left by super.
            when (spanSize) {
                2 -> when (spanIndex) {
                    0 -> {
                        outRect.left = spanLength
                        outRect.right = spanLength
                    }
                    2 -> {
                        outRect.left = spanLength
                        outRect.right = spanLength
                    }
                    4 -> {
                        outRect.left = spanLength
                        outRect.right = spanLength
                    }
                }
                3 -> when (spanIndex) {
                    0 -> {
                        outRect.left = spanLength
                        outRect.right = spanAvgGap.toInt()
                    }
                    // The right half mirrors the left half, with the narrow gap inside and
                    // spanLength on the outer edge.
                    3 -> {
                        outRect.left = spanAvgGap.toInt()
                        outRect.right = spanLength
                    }
                }
                4 -> when (spanIndex) {
                    0 -> {
                        outRect.left = spanLength
                        outRect.right = spanLength
                    }
                    2 -> {
                        outRect.left = spanLength
                        outRect.right = spanLength
                    }
                }
                6 -> {
                    outRect.left = spanLength
                    outRect.right = spanLength
                }
            }
        }
    }
}
