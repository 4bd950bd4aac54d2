/*
 * Shows widget previews in a six-column grid under titled groups, built on a grouped adapter that
 * keeps each group's header and its children. initData must run first: it copies the groups into
 * mData and into the flat list mExpandData, where each group is followed by its own items. That
 * flat order matches adapter positions, so getItem, isGroupHeader and the item decoration can read
 * a RecyclerView position straight into it. Child binding picks one of two paths by bean type: a
 * live widget preview, or a newly issued widget that shows a live viewer when the local widget
 * registry has it and a remote image when it does not. Clicks go to the optional AdapterListener.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.config.SpanSize
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemNewWidgetPreviewBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemPreviewBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemTitleBinding
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.AppContextHolder
import unnamed.CornerTransformation
import unnamed.GroupedAdapter
import unnamed.KeyboardUtils
import unnamed.WidgetEnumInterface
import unnamed.WidgetHelper
import com.jalnezo.comm.widget.sdk.WidgetInfo as WidgetInfo2

/**
 * mContext inflates titles and scales text and margins, while uiContext and widgetContext inflate
 * the child layouts and are passed to the widget viewer.
 */
class DiscoverFragmentAdapter(
    private val mContext: Context, // 用于 ui（viewBinding）
    private val uiContext: Context, // 用于 widget view 的上下文渲染
    private val widgetContext: Context // 用于 widget view 的上下文渲染
) : GroupedAdapter() {

    /**
     * View types for the three row kinds; child types come from getChildViewType, and the title
     * type is not checked when header holders are created.
     */
    companion object {
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_PREVIEW = 2
        private const val VIEW_TYPE_NEWEST_WIDGET = 3
    }


    /**
     * Groups in display order; group and child indexes from the base adapter index into this list.
     */
    private val mData: MutableList<GroupBean> = ArrayList()

    /**
     * Flat copy of mData with each GroupBean followed by its children, so its index equals the
     * adapter position as long as every group has a header and none has a footer.
     */
    private val mExpandData: MutableList<ItemBean> = ArrayList()

    /**
     * Optional; every callback goes through a null-safe call, so with no listener clicks do
     * nothing.
     */
    var mAdapterListener: AdapterListener? = null

    /**
     * pos is a flat adapter position, not a child index; a position outside mExpandData throws.
     */
    fun getItem(pos: Int): ItemBean {
        return mExpandData[pos]
    }


    /**
     *  初始化数据
     */
    fun initData(data: List<GroupBean>) {
        // Both lists are cleared before refilling so that calling this again replaces the content
        // and never appends to it.
        mData.clear()
        mData.addAll(data)
        mExpandData.clear()
        // Example: two groups with 3 and 2 children give 7 entries, with headers at flat positions
        // 0 and 4.
        data.forEach {
            mExpandData.add(it)
            mExpandData.addAll(it.data)
        }


        this.notifyDataChanged()
    }

    /**
     * True only for a GroupBean entry, which holds the header of its group at that flat position.
     */
    fun isGroupHeader(pos: Int): Boolean {
        return getItem(pos) is GroupBean
    }

    /**
     * Each call returns a new decoration that reads this adapter's flat data, so it only fits a
     * list fed by this adapter.
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return AverageGridItemDecoration()
    }

    fun createLayoutManager(): GroupedGridLayoutManager {
        // Six columns, so a child's span is how many sixths of a row it takes: 6 is a full row, 3
        // is half and 2 is a third.
        return object : GroupedGridLayoutManager(mContext, 6, this) {
            override fun getChildSpanSize(groupPosition: Int, childPosition: Int): Int {
                // Preview beans give their own span, newest widgets take the width of their
                // SpanSize constant, and any other child falls back to a full row;
                // SpanSize.valueOf throws if sizeEnumName names no constant.
                val item = mData[groupPosition].data[childPosition]
                if (item is DiscoverMoreWidgetAdapter.WidgetPreviewBean) {
                    return item.span
                }
                if (item is NewestWidgetItemBean) {
                    return SpanSize.valueOf(item.issuedWidget2Bean.sizeEnumName).w
                }
                return 6
            }
        }
    }


    /**
     * Each group has a header whenever at least one group exists, which keeps the flat layout of
     * mExpandData in line with adapter positions.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return groupCount > 0
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    /**
     * Adds each earlier group's children plus one for its header; with groups of 3 and 2 children,
     * group 2 starts at (3+1)+(2+1)=7.
     */
    fun getGroupRealPosition(groupPosition: Int): Int {
        var position = 0
        for (i in 0 until groupPosition) {
            position += mData[i].data.size + 1
        }
        return position
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mData[groupPosition].data.size
    }

    override fun getGroupCount(): Int {
        return mData.size
    }

    /**
     * The view type follows the bean class, which must agree with the holder chosen in
     * onCreateChildViewHolder and the casts in onBindChildViewHolder.
     */
    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {

        // 获取 子item 的数据
        val childItem = mData[groupPosition].data[childPosition]

        if (childItem is DiscoverMoreWidgetAdapter.WidgetPreviewBean) {
            return VIEW_TYPE_PREVIEW
        }
        if (childItem is NewestWidgetItemBean) {
            return VIEW_TYPE_NEWEST_WIDGET
        }

        // Only the two known bean types get their own view type; any other child maps to 0.
        return 0
    }

    /**
     * One layout serves every header, so viewType is not read.
     */
    override fun onCreateHeadViewHolder(viewType: Int): RecyclerView.ViewHolder {

        val mInflater = LayoutInflater.from(mContext)

        val vb = FragmentMainDiscoverItemTitleBinding.inflate(mInflater)
        return TitleHolder(vb)
    }

    override fun onCreateFooterViewHolder(viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * 生成新的 child 的 ViewHolder
     */
    override fun onCreateChildViewHolder(viewType: Int): RecyclerView.ViewHolder? {
        // The child layouts are inflated from uiContext, while titles use mContext.
        return when (viewType) {
            VIEW_TYPE_PREVIEW -> {
                val mInflater = LayoutInflater.from(uiContext)
                val vb = FragmentMainDiscoverItemPreviewBinding.inflate(mInflater)
                WidgetPreviewHolder(vb)
            }
            VIEW_TYPE_NEWEST_WIDGET -> {
                val mInflater = LayoutInflater.from(uiContext)
                val vb = FragmentMainDiscoverItemNewWidgetPreviewBinding.inflate(mInflater)
                NewestWidgetHolder(vb)
            }
            else -> {
                null
            }
        }
    }


    /**
     * 绑定所有 header （标题栏）的 item 数据
     */
    override fun onBindHeaderViewHolder(h: RecyclerView.ViewHolder, groupPosition: Int) {
        // Holders are recycled, so both visibility branches set moreWrap explicitly and a hidden
        // button never keeps an old state.
        val item = mData[groupPosition]
        val holder = h as TitleHolder

        holder.vb.title.text = item.widgetGroupEnum.title
        if (item.showMore) {
            holder.vb.moreWrap.visibility = View.VISIBLE
            holder.vb.moreWrap.setOnClickListener { showMoreClick(item) }
        } else {
            holder.vb.moreWrap.visibility = View.GONE
        }
    }

    /**
     * Passes only the group's enum to the listener, not the GroupBean.
     */
    fun showMoreClick(item: GroupBean) {
        mAdapterListener?.onShowMore(item.widgetGroupEnum)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
    }

    /**
     * 绑定所有 child （卡片的 preview） 的 item 数据
     */
    override fun onBindChildViewHolder(h: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
        // A bind happens only when holder class and bean class agree; a mismatched pair leaves the
        // holder as it was.
        val childItem = mData[groupPosition].data[childPosition]

        if (h is WidgetPreviewHolder
            && childItem is DiscoverMoreWidgetAdapter.WidgetPreviewBean) {
            bindPreviewWidget(h, childItem)
        }
        else if (h is NewestWidgetHolder
            && childItem is NewestWidgetItemBean) {
            bindNewestWidget(h, childItem)
        }
    }

    /** 绑定最新小部件 */
    private fun bindNewestWidget(
        holder: NewestWidgetHolder,
        childItem: NewestWidgetItemBean
    ) {
        // The issued bean comes from outside; the code below decides whether this build can show
        // it live.
        val issuedWidget2Bean = childItem.issuedWidget2Bean

        var availableWidgetEnumInterface: WidgetEnumInterface? = null
        var availableWidgetInfo: WidgetInfo2? = null
        // Any exception during lookup is printed and leaves the enum null, so the card takes the
        // image fallback path.
        try {
            val info = AppWidgetCenter.get().getWidgetInfoByWidgetId(issuedWidget2Bean.widgetId)
            availableWidgetInfo = info
            if (info != null) {
                // The enum constant name is an underscore plus the widget class's simple name,
                // e.g. a class Foo maps to _Foo; valueOf throws when no such constant exists, and
                // the catch handles that.
                availableWidgetEnumInterface =
                    WidgetTypeEnumPlus.valueOf("_" + info.widgetClass.simpleName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 根据 WidgetHelper 修改 shape 背景
        holder.vb.shape.setImageResource(
            WidgetHelper.getWidgetShape(
                SpanSize.valueOf(issuedWidget2Bean.sizeEnumName).w
                ,
                SpanSize.valueOf(issuedWidget2Bean.sizeEnumName).h)
        )

        // 适当调整文字大小、边距
        holder.vb.widgetName.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            KeyboardUtils.dpToPx(mContext, 13f)
        )

        // Text size and margins are set again on every bind because the holder may have been
        // styled before; the bottom margin here is 13dp, against 17dp in bindPreviewWidget.
        val layoutParams = holder.vb.widgetName.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0,
            KeyboardUtils.dpToPx(mContext, 11f).toInt(), // m top
            0,
            KeyboardUtils.dpToPx(mContext, 13f).toInt() // m bottom
        )
        holder.vb.widgetName.layoutParams = layoutParams

        // Newest items always show the new tag, unlike preview items, which use the registry's
        // isNew flag.
        holder.vb.newMark.visibility = View.VISIBLE
        holder.vb.newMark.setImageResource(R.drawable.ic_tag_widget_new)


        // expl.1: 该版本不存在的卡片
        if (availableWidgetEnumInterface == null || availableWidgetInfo == null) {
            // Both the enum and the registry info are needed for a live card; missing either, a
            // rounded remote preview image and the bean's own name are shown instead.
            holder.vb.widgetImg.visibility = View.VISIBLE
            holder.vb.widgetViewer.visibility = View.GONE
            Glide.with(AppContextHolder.get())
                .load(issuedWidget2Bean.previewImg)
                .transform(CornerTransformation(0.092f))
                .into(holder.vb.widgetImg)

            holder.vb.widgetName.text = issuedWidget2Bean.widgetName

            // This path calls onPicIssuedWidget with the raw bean, as no local enum exists for it.
            holder.vb.clickLayout.setOnClickListener {
                mAdapterListener?.onPicIssuedWidget(issuedWidget2Bean)
            }

            // Returning early keeps the live viewer setup below from running with null values.
            return
        }

        // expl.2: 该版本存在的卡片
        val widgetEnumInterface = availableWidgetEnumInterface
        val widgetInfo = availableWidgetInfo


        // The static image and the live viewer swap visibility in both paths, since a recycled
        // holder may have shown either.
        holder.vb.widgetImg.visibility = View.GONE
        holder.vb.widgetViewer.visibility = View.VISIBLE
        holder.vb.widgetViewer.bind(uiContext, widgetContext, widgetEnumInterface)


        holder.vb.clickLayout.setOnClickListener {
            mAdapterListener?.onPickWidget(widgetEnumInterface)
        }

        // On the live path the name comes from the registry and not from
        // issuedWidget2Bean.widgetName.
        holder.vb.widgetName.text =
            AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.widgetClass).name


        // The unsupported badge shows when the device API level is below the widget's minSdk, e.g.
        // minSdk 31 on API 30.
        holder.vb.miniSdkUnsupport.visibility = if (Build.VERSION.SDK_INT >= widgetInfo.minSdk) View.GONE else View.VISIBLE
    }

    /** 绑定所有子卡片 */
    private fun bindPreviewWidget(
        holder: WidgetPreviewHolder,
        childItem: DiscoverMoreWidgetAdapter.WidgetPreviewBean
    ) {
        // Width is the bean's span in sixths; height comes from the enum only when it is a
        // WidgetTypeEnumPlus, else 0 is passed to getWidgetShape.
        val w = childItem.span
        val h =
            if (childItem.widgetEnumInterface is WidgetTypeEnumPlus) {
                (childItem.widgetEnumInterface as WidgetTypeEnumPlus).spanHeight
            } else {
                0
            }
        // 根据 WidgetHelper 修改 shape 背景
        holder.vb.shape.setImageResource(WidgetHelper.getWidgetShape(w, h))

        holder.vb.widgetName.text =
            AppWidgetCenter.get().getWidgetInfo(childItem.widgetEnumInterface.widgetClass).name


        // 适当调整文字大小、边距
        holder.vb.widgetName.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            KeyboardUtils.dpToPx(mContext, 13f)
        )

        val layoutParams = holder.vb.widgetName.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0,
            KeyboardUtils.dpToPx(mContext, 11f).toInt(), // m top
            0,
            KeyboardUtils.dpToPx(mContext, 17f).toInt() // m bottom
        )
        holder.vb.widgetName.layoutParams = layoutParams


        holder.vb.widgetViewer.bind(uiContext, widgetContext, childItem.widgetEnumInterface)


        holder.vb.clickLayout.setOnClickListener {
            mAdapterListener?.onPickWidget(childItem.widgetEnumInterface)
        }

        // A single registry lookup supplies both the new flag and minSdk for this card.
        with(AppWidgetCenter.get().getWidgetInfo(childItem.widgetEnumInterface.widgetClass)) {
            holder.vb.newMark.visibility = if (isNew) View.VISIBLE else View.GONE
            holder.vb.miniSdkUnsupport.visibility = if (Build.VERSION.SDK_INT >= minSdk) View.GONE else View.VISIBLE
        }
    }

    /**
     * 从某个 position 开始找到它上个 group 的位置
     * 用于模拟 浮动 的 header，
     * 这里一直向上直到 0 的 index 都没找到 group，
     * 所以直接返回 -1
     */
    private fun getFrontGroupPosition(from: Int): Int {
        // Walks back over flat positions until it meets a group entry; a start of -1, e.g.
        // NO_POSITION from an empty list, skips the loop and returns -1.
        var index = from
        while (index > -1) {
            if (isGroupHeader(index)) {
                return index
            }
            index--
        }
        return -1
    }

    /**
     * Inner class so it can read the adapter's flat data through getItem and isGroupHeader.
     */
    inner class AverageGridItemDecoration(
    ) : RecyclerView.ItemDecoration() {


        // 用于绘制 header 顶部的分割线
        private val colorDrawable = ColorDrawable(0xFFEEEEEE.toInt())

        /**
         * Two passes: a line across the top of each visible header, then one pinned line at the
         * top of the list that moves up as the next header comes close.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            val layoutManager = parent.layoutManager as GridLayoutManager?
            if (layoutManager != null) {
                // Line thickness is half a dp plus half a pixel, truncated to an int when the
                // bounds are set.
                val strokeWidth = KeyboardUtils.dpToPx(uiContext, 0.5f) + 0.5f

                val childCount = parent.childCount
                val parentWidth = parent.measuredWidth

                // 这个其实就是绘制了每个 header 上的最顶部的分割线
                for (i in 0 until childCount) {
                    val view = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition can be NO_POSITION for views being removed, and
                    // such views are skipped.
                    if (position == RecyclerView.NO_POSITION) {
                        continue
                    }
                    // Views are matched to data by adapter position, so this relies on mExpandData
                    // matching the adapter's positions.
                    if (getItem(position) is GroupBean) {
                        colorDrawable.setBounds(0, view.top, parentWidth, (view.top + strokeWidth).toInt())
                        colorDrawable.draw(canvas)
                    }
                }

                // 再为刚好顶在顶部的 header 重新绘制一遍分割线
                val paddingTop = parent.paddingTop.toFloat()

                // 当前被 layoutManager 直接显示的 item 列表中的第一个 item 的 position
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // 第一个可见 item 的 view
                val view = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition)?.itemView

                // 从首个可见元素索引向上找到他的标题，
                // 然后根据首个 item 的底边和标题高度的比对 修改分割线的 top 从而产生浮动效果
                val headerPosition = getFrontGroupPosition(firstVisibleItemPosition)

                // With no header at or above the first visible item, e.g. an empty list, no pinned
                // line is drawn.
                if (headerPosition == -1) {
                    return
                }

                // Taken as the header row height in dp; the pinned line compares it with the space
                // left below the top padding.
                val headerHeight =
                    (KeyboardUtils.dpToPx(mContext, 52.5f) + 0.5f).toInt()
                // If no holder is found for the first visible position, 0 is used, so the pinned
                // line is pulled upward when a header follows.
                val viewBottom = view?.bottom ?: 0


                // 判断首个可见元素的下一行是否为 header
                val spanSizeLookup = layoutManager.spanSizeLookup
                val spanCount = layoutManager.spanCount

                // The span group index is the row number, so a position with a larger index
                // belongs to a later row.
                val groupPosition = spanSizeLookup.getSpanGroupIndex(firstVisibleItemPosition, spanCount)

                // The scan moves forward from the first visible item to the first position on the
                // next row and records whether that position is a header.
                var nextGroup = false;
                // 从 1 开始遍历一个组
                for (i in 1 until spanCount) {
                    val finalPosition = firstVisibleItemPosition + i

                    val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(finalPosition, spanCount)
                    // Example: two 3-span items at positions 5 and 6 share a row, so position 7 is
                    // the first with a larger row index and its type decides nextGroup.
                    if (spanGroupIndex > groupPosition) {
                        // 可以认为 position 已经是下一排了，
                        nextGroup = isGroupHeader(finalPosition)
                        break
                    }
                }

                // Example: with paddingTop 0, headerHeight 150 and viewBottom 100, a header on the
                // next row puts the line at -50, pushed up with the outgoing row; otherwise it
                // stays at paddingTop.
                val paintTop = when {
                    nextGroup && viewBottom - paddingTop < headerHeight -> {
                        // 下一排是 header 且剩余距离不够显示标题时，分割线跟着上移
                        viewBottom - headerHeight
                    }
                    // 剩下的情况均为普通情况普通对待
                    else -> parent.paddingTop
                }

                colorDrawable.setBounds(0, paintTop, parentWidth, (paintTop + strokeWidth).toInt())


                colorDrawable.draw(canvas)
            }
        }

        /**
         * Only horizontal insets are set; top and bottom stay as the base class leaves them.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)


            // 两侧预留的总宽度
            val marginSpaceWinner = KeyboardUtils.dpToPx(uiContext, 16f * 2 + 8)
            val gapSize = 3f

            val gap = KeyboardUtils.dpToPx(uiContext, gapSize)
            // 每侧再减去的间距
            val widgetWH = KeyboardUtils.dpToPx(uiContext, 8f)


            // 按 26 等分计算每侧的 margin
            val margin = (((parent.measuredWidth - marginSpaceWinner) / 26f) / 2 - widgetWH).toInt()

            // The margin below splits the width minus a 40dp reserve into 26 parts and halves one;
            // if dpToPx gives 80 for 40dp and 16 for 8dp, a width of 1080 gives (1000/26)/2−16,
            // truncated to 3px.
            val layoutManager = parent.layoutManager as GridLayoutManager?
            if (layoutManager != null) {

                val spanSizeLookup = layoutManager.spanSizeLookup
                val totalSpanCount = layoutManager.spanCount
                val childPosition = parent.getChildAdapterPosition(view)

                // Assumes the view has a valid adapter position, since getItem is called with it
                // below.
                val spanSize = spanSizeLookup.getSpanSize(childPosition)

                // 在当前行中的列索引
                val spanIndex = spanSizeLookup.getSpanIndex(childPosition, totalSpanCount)

                // Default insets: headers and every span size except 3 end up with margin on both
                // sides.
                outRect.left = margin
                outRect.right = margin


                when (val item = getItem(childPosition)) {
                    is DiscoverMoreWidgetAdapter.WidgetPreviewBean -> {
                        when (spanSize) {
                            4 -> {

                                // span 占位为 4
                                if (spanIndex == 0) {
                                    // 第一个
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                } else if (spanIndex == 2) {
                                    // 第二个
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                }
                            }
                            // For two half-width cards the inner edges get the 3dp gap instead of
                            // margin, so the gap between the pair is twice that width.
                            3 -> {

                                // span 占位为 3
                                //spanIndex = 0
                                if (spanIndex == 0) // 第一个
                                {
                                    outRect.left = margin
                                    outRect.right = gap.toInt()
                                }
                                // spanIndex = 3
                                else if (spanIndex == 3) // 第二个
                                {
                                    outRect.left = gap.toInt()
                                    outRect.right = margin
                                }


                            }
                            2 -> {
                                // span 占位为 2
                                if (spanIndex == 0) // 第一
                                {
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                } else if (spanIndex == 2) // 第二
                                {
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                } else if (spanIndex == 4) // 第三
                                {
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                }
                            }
                            6 -> {
                                // 一列
                                // 左右设置 margin
                                outRect.left = margin
                                outRect.right = margin
                            }
                        }
                    }
                    is NewestWidgetItemBean -> {
                        // Newest widgets use the same inset rules as preview items, keyed by their
                        // SpanSize width.
                        when (spanSize) {
                            4 -> {

                                // span 占位为 4
                                if (spanIndex == 0) {
                                    // 第一个
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin

                                } else if (spanIndex == 2) {
                                    // 第二个
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin

                                }
                            }
                            3 -> {

                                // span 占位为 3
                                //spanIndex = 0
                                if (spanIndex == 0) // 第一个
                                {
                                    outRect.left = margin
                                    outRect.right = gap.toInt()
                                }
                                // spanIndex = 3
                                else if (spanIndex == 3) // 第二个
                                {
                                    outRect.left = gap.toInt()
                                    outRect.right = margin
                                }
                            }
                            2 -> {
                                // span 占位为 2
                                if (spanIndex == 0) // 第一
                                {
                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                } else if (spanIndex == 2) // 第二
                                {

                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                } else if (spanIndex == 4) // 第三
                                {

                                    // 左右设置 margin
                                    outRect.left = margin
                                    outRect.right = margin
                                }
                            }
                            6 -> {
                                // 一列
                                // 左右设置 margin
                                outRect.left = margin
                                outRect.right = margin

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns mData itself; changing it does not update mExpandData, so initData must run again
     * after edits.
     */
    val data: MutableList<GroupBean>
        get() = mData

    /**
     * Same effect as assigning mAdapterListener; null removes the listener.
     */
    fun setAdapterListener(listener: AdapterListener?) {
        mAdapterListener = listener
    }

    class TitleHolder(var vb: FragmentMainDiscoverItemTitleBinding) :
        RecyclerView.ViewHolder(vb.root)

    class WidgetPreviewHolder(var vb: FragmentMainDiscoverItemPreviewBinding) :
        RecyclerView.ViewHolder(vb.root)

    class NewestWidgetHolder(var vb: FragmentMainDiscoverItemNewWidgetPreviewBinding) :
        RecyclerView.ViewHolder(vb.root)

    /**
     * Common parent so groups and child cards can share the flat list mExpandData.
     */
    abstract class ItemBean

    /**
     * A GroupBean is itself an ItemBean so it can sit in the flat list at its header position;
     * data holds its children in display order.
     */
    class GroupBean(
        var widgetGroupEnum: WidgetGroupEnum,
        var data: List<ItemBean>,
        var showMore: Boolean /** 是否显示 更多按钮 */
    ) : ItemBean()

    /**
     * A child card built from an issued widget bean; its span is the width of the SpanSize named
     * by sizeEnumName.
     */
    class NewestWidgetItemBean(
        val issuedWidget2Bean: IssuedWidget2Bean
    ) : ItemBean()

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface AdapterListener {
        fun onPickWidget(widgetEnumInterface: WidgetEnumInterface) {}

        fun onShowMore(widgetGroupEnum: WidgetGroupEnum) {}

        fun onPicIssuedWidget(
            widgetBean: IssuedWidget2Bean,
        ) {
        }
    }
}
