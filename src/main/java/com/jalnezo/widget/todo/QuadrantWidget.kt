/*
 * Draws a four-quadrant to-do home-screen widget whose four lists each show the items stored for
 * one quadrant of this widget instance. onUpdateView builds the main layout and binds each list by
 * a name; onCreateRemoteViewsFactory maps that name to one of four adapters, and each adapter
 * loads its rows from the quadrant DAO. The style value "sort" (via getSortIndex) decides which
 * stored quadrant each screen slot shows, and the same array picks that slot's title and color so
 * the three stay in step. Clicks add, edit or toggle items, and onTimeline clears or deletes items
 * completed before today.
 */
package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantBinding
import com.jalnezo.widget.todo.db.WidgetTodoDatabase
import com.jalnezo.widget.todo.feature.QuadrantFeature
import com.jalnezo.widget.todo.feature.QuadrantTextLineFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType

import java.util.Collections

import unnamed.ListWidgetAdapter
import unnamed.QuadrantItem
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.TodoAddFragment
import unnamed.TodoEditFragment
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.AppContextHolder

/**
 * widgetId and searchId identify this widget to the host SDK; the 4x4 size sets both its placement
 * grid and its preview size.
 */
@WidgetInfo3(
    widgetId = 101,
    needHeight = 4,
    needWidth = 4,
    previewHeight = 4,
    previewWidth = 4,
    widgetName = "四象限待办",
    searchId = 1101,
    widgetDescription = "",
    needVip = true,
    tags = ["TODO"]
)
@WidgetDesign2(QuadrantWidgetDesign::class)
class QuadrantWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * pos must be 0 to 3, since colorRes holds exactly four entries. Callers pass a stored
         * quadrant index from getSortIndex, not a screen slot.
         */
        @JvmStatic
        fun getColor(pos: Int): Int {
            val colorRes = intArrayOf(
                R.color.appwidget_todo_quadrant_color1,
                R.color.appwidget_todo_quadrant_color2,
                R.color.appwidget_todo_quadrant_color3,
                R.color.appwidget_todo_quadrant_color4,
            )
            // Resolves through the application context rather than a widget context, so the lookup
            // works from the static companion.
            return AppContextHolder.appContext().getColor(colorRes[pos])
        }

        /**
         * Returns the stored slot-to-quadrant mapping, where element i is the quadrant shown in
         * screen slot i (0 right-top, 1 left-top, 2 left-bottom, 3 right-bottom).
         */
        @JvmStatic
        fun getSortIndex(style: WidgetStyle): IntArray {
            val sort = style.get(null, IntArray::class.java, "sort")
            // Only the length is checked. A stored array of any other size, or none at all, falls
            // back to the identity mapping.
            if (sort != null && sort.size == 4) {
                return sort
            } else {
                // Identity fallback [0, 1, 2, 3]: each slot shows the quadrant of the same number.
                return IntArray(4) {
                    return@IntArray it
                }
            }
        }

        @JvmStatic
        fun sort(data: List<QuadrantItem>) {
            // Sorts the passed list in place. The list must be mutable, which holds for the DAO
            // results the factories pass in.
            Collections.sort(data, Comparator(QuadrantWidgetCompanionSortClosure))
        }
    }

    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // The buttons below carry a plain Intent (set in onUpdateView), so viewId alone decides
        // the action. Other ids, such as parent_layout, do nothing here.
        when (viewId) {
            // The header add button opens the add dialog without a "quadrant" extra.
            R.id.todo_add -> SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                TodoAddFragment::class.java
            )

            R.id.wrap_right_top -> {
                // The "quadrant" value is the fixed screen slot (right-top 0, left-top 1,
                // left-bottom 2, right-bottom 3), not the remapped value sort[slot].
                intent.putExtra("quadrant", 0)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    TodoAddFragment::class.java
                )
            }

            R.id.wrap_left_top -> {
                intent.putExtra("quadrant", 1)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    TodoAddFragment::class.java
                )
            }

            R.id.wrap_left_bottom -> {
                intent.putExtra("quadrant", 2)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    TodoAddFragment::class.java
                )
            }

            R.id.wrap_right_bottom -> {
                intent.putExtra("quadrant", 3)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    TodoAddFragment::class.java
                )
            }
        }
    }

    /**
     * Shared row renderer for the four quadrant lists. Each subclass only supplies its own data in
     * onDataSetChanged.
     */
    abstract inner class MySDKWidgetListAdapter : RemoteListAdapter<QuadrantItem>() {
        /**
         * Builds one list row from a fresh item layout for position pos, coloring and choosing the
         * checkbox icon by entity.status.
         */
        override fun assign(
            res: WidgetResources,
            pos: Int,
            entity: QuadrantItem
        ): WidgetView {
            // Each delegated val below names a view in the item layout. Setting its properties
            // queues a remote-view operation on c, which is returned as the row.
            val c = RemoteContext(res, R.layout.appwidget_todo_quadrant_item, pos)
            val status_icon: RVImageView by c[R.id.todo_item_status_icon]
            val content_layout: RVFrameLayout by c[R.id.todo_content_layout]
            val todo_item_title: RVTextView by c[R.id.todo_item_title]
            val del_line_tv: RVTextView by c[R.id.del_line_tv]
            // Text color comes from the chip style, so rows match the header and empty-text colors
            // set in onUpdateView.
            val textColor = WidgetHelper.getChipFontColor(res)
            val style = res.style
            // completed items use a more transparent variant of the text color
            var doneColor = textColor
            // Lowers alpha only when it is above 0x7F. For example, 0xFF333333 becomes 0x7F333333,
            // while 0x60333333 stays unchanged because it is already at or below half opacity.
            if (Color.alpha(textColor) > 0x7F) {
                doneColor = textColor and 0xffffff
                doneColor = doneColor or 0x7f000000
            }
            // 14 is the default size in dp when the style has no font size. textLine caps the
            // title's visible lines.
            val fontSize = CommFontSizeFeature.getFontSize(style, 14)
            val textLine = QuadrantTextLineFeature.getSelectedValue(style)
            todo_item_title.text = entity.title
            todo_item_title.setTextSizeDp(fontSize.toFloat())
            del_line_tv.text = entity.title
            del_line_tv.setTextSizeDp(fontSize.toFloat())
            // Status 0 is an open item. Any other value is drawn as completed.
            if (entity.status == 0) {
                todo_item_title.setTextColor(textColor)
                status_icon.setColorFilterWidthAlpha(textColor)
                status_icon.setImageResource(R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp)
                del_line_tv.setViewGone()
            } else {
                // Completed rows use the faded color for text and icon. del_line_tv repeats the
                // title and takes the same color as its background.
                todo_item_title.setTextColor(doneColor)
                status_icon.setColorFilterWidthAlpha(doneColor)
                status_icon.setImageResource(R.drawable.appwidget_todo_ic_check_box_black_24dp)
                del_line_tv.setBackgroundColor(doneColor)
                del_line_tv.setViewVisible()
            }
            // Both click targets carry the item's id. onItemClick reads it back as a string extra,
            // and the edit dialog receives the same intent.
            status_icon.setOnClickListener(Intent().putExtra("id", entity.id))
            content_layout.setOnClickListener(Intent().putExtra("id", entity.id))
            // Only the title is capped. del_line_tv has no line limit set here.
            todo_item_title.setMaxLines(textLine)
            return c
        }
    }

    /**
     * The names must match the setListAdapter strings in onUpdateView. A null or unknown name
     * falls back to the right-bottom adapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory? {
        when (adapterName) {
            "right_top" -> {
                return factoryRightTop
            }

            "left_top" -> {
                return factoryLeftTop
            }

            "left_bottom" -> {
                return factoryLeftBottom
            }

            else -> {
                return factoryRightBottom
            }
        }
    }

    /**
     * The four factories differ only in which sort index they read. Index 0 belongs to right-top,
     * matching the slot order used for titles and colors.
     */
    private val factoryRightTop: MySDKWidgetListAdapter =
        object : MySDKWidgetListAdapter() {
            override fun onDataSetChanged(res: WidgetResources): MutableList<QuadrantItem> {
                // The mapping is re-read on every refresh, so a style change re-routes the lists
                // on the next data change without rebuilding the adapters.
                val sort = getSortIndex(res.style)
                // Rows are limited to this widget's serial id, so several placed instances keep
                // separate lists.
                val items = WidgetTodoDatabase.getInstance().quadrantTodoDao()
                    .getQuadrantItems(sort[0], widgetSerialId)
                // Resolves to the companion's sort, because the local val is named items.
                sort(items)
                return items
            }
        }

    private val factoryLeftTop: MySDKWidgetListAdapter =
        object : MySDKWidgetListAdapter() {
            override fun onDataSetChanged(res: WidgetResources): MutableList<QuadrantItem> {
                val sort = getSortIndex(res.style)
                val items = WidgetTodoDatabase.getInstance().quadrantTodoDao()
                    .getQuadrantItems(sort[1], widgetSerialId)
                sort(items)
                return items
            }
        }

    private val factoryLeftBottom: MySDKWidgetListAdapter =
        object : MySDKWidgetListAdapter() {
            override fun onDataSetChanged(res: WidgetResources): MutableList<QuadrantItem> {
                val sort = getSortIndex(res.style)
                val items = WidgetTodoDatabase.getInstance().quadrantTodoDao()
                    .getQuadrantItems(sort[2], widgetSerialId)
                sort(items)
                return items
            }
        }

    private val factoryRightBottom: MySDKWidgetListAdapter =
        object : MySDKWidgetListAdapter() {
            override fun onDataSetChanged(res: WidgetResources): MutableList<QuadrantItem> {
                val sort = getSortIndex(res.style)
                val items = WidgetTodoDatabase.getInstance().quadrantTodoDao()
                    .getQuadrantItems(sort[3], widgetSerialId)
                sort(items)
                return items
            }
        }

    /**
     * Reuses the default preview view and fills its four lists from the same factories the live
     * widget uses.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val view: View = super.onDesignPreviewView(res)
        val views = AppwidgetTodoQuadrantBinding.bind(view)
        run {
            val adapter = ListWidgetAdapter(res, factoryRightTop)
            // Each preview list shows at most five rows.
            adapter.setLimit(5)
            views.rightTopList.setAdapter(adapter)
        }
        run {
            val adapter = ListWidgetAdapter(res, factoryLeftTop)
            adapter.setLimit(5)
            views.leftTopList.setAdapter(adapter)
        }
        run {
            val adapter = ListWidgetAdapter(res, factoryLeftBottom)
            adapter.setLimit(5)
            views.leftBottomList.setAdapter(adapter)
        }
        run {
            val adapter = ListWidgetAdapter(res, factoryRightBottom)
            adapter.setLimit(5)
            views.rightBottomList.setAdapter(adapter)
        }
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes every stored item for this serial after the base teardown, so the to-dos of a
        // removed instance do not remain in the database.
        WidgetTodoDatabase.getInstance().quadrantTodoDao().deleteBySerial(widgetSerialId)
    }

    override fun onEvent(
        action: String,
        bundle: Bundle
    ) {
        // Any other action is handled only by the base class. Login and logout only trigger a
        // redraw.
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        // viewId is the clicked view inside a row, matching the two click intents set in assign.
        when (viewId) {
            R.id.todo_item_status_icon -> {
                // Looks up the item by the id placed in the row intent. A missing item is skipped,
                // but the widget is still refreshed.
                val item =
                    WidgetTodoDatabase.getInstance().quadrantTodoDao()
                        .getItemById(
                            intent.getStringExtra("id")
                        )
                if (item != null) {
                    // Toggles the status. Completing stores the current time, positive, which
                    // onTimeline later tests with isToday.
                    if (item.status == 0) {
                        item.status = 1
                        item.time = System.currentTimeMillis()
                        WidgetTodoDatabase.getInstance().quadrantTodoDao().update(item)
                    } else {
                        item.status = 0
                        // Reopening stores the negated current time. onTimeline ignores the item
                        // anyway, because its status is back to 0.
                        item.time = -System.currentTimeMillis()
                        WidgetTodoDatabase.getInstance().quadrantTodoDao().update(item)
                    }
                }
                notifyWidget()
            }

            // Opens the edit dialog with the row intent, which still carries the item's "id"
            // extra.
            R.id.todo_content_layout -> {
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    TodoEditFragment::class.java
                )
            }
        }
    }

    // 预览
    override fun onItemPreviewView(res: WidgetResources): View {
        // The picker preview is a fixed image chosen by dark mode, not rendered from data.
        val view = ScalableImageView(res.context)
        if (res.isDarkMode) {
            view.setImageResource(R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878775219_preview)
        } else {
            view.setImageResource(R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878734103_preview)
        }
        // CENTER_CROP fills the view and crops the edges instead of letting the image box.
        view.setScalableType(ScalableType.CENTER_CROP)
        return view
    }

    /**
     * Returns false without touching data when auto-delete is off. Otherwise it returns true after
     * refreshing.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        // 0: off, 1: delete finished items, otherwise reset them
        val autoDel = res.style.get(0, Int::class.java, "quadrant_auto_del")
        // The style value defaults to 0 when it is missing, so auto-delete is off unless it has
        // been set.
        if (autoDel == 0) {
            return false
        }
        val items =
            WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemsBySerial(widgetSerialId)
        // Each loop pass skips open items, items with time 0 (already reset), and items completed
        // today. Only items completed before today are changed.
        for (item in items) {
            if (item.status == 0) continue
            if (item.time == 0L) continue
            if (DateUtils.isToday(item.time)) continue
            // For example, with autoDel 2, an item completed yesterday becomes status 0 with time
            // 0. With autoDel 1, the same item is deleted.
            if (autoDel == 1) {
                WidgetTodoDatabase.getInstance().quadrantTodoDao().delete(item)
            } else {
                item.status = 0
                item.time = 0
                WidgetTodoDatabase.getInstance().quadrantTodoDao().update(item)
            }
        }
        // Refreshes even when no item changed.
        notifyWidget()
        return true
    }

    /**
     * Builds the main widget layout: background, header, four quadrant titles, and four remote
     * lists bound by adapter name.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        // 基础信息
        val fontColor = WidgetHelper.getChipFontColor(res)
        val style = res.style
        // Hint color for the empty-quadrant text is the font color, faded when the font color is
        // strongly opaque.
        var hintColor = fontColor
        // The threshold is 0xff * 0.6 = 153.0, which becomes 153. For example, 0xFFFFFFFF becomes
        // 0x99FFFFFF. A color with alpha 153 or lower keeps its own alpha.
        if (Color.alpha(fontColor) > (0xff * 0.6).toInt()) {
            hintColor = fontColor and 0xffffff
            // 0x99000000 exceeds Int.MAX_VALUE, so Kotlin types it as Long. toInt() keeps the same
            // 32 bits as an Int mask.
            hintColor = hintColor or 0x99000000.toInt()
        }
        // The second argument is the default header text used when the style has none.
        val title = CommTextContentFeature.readContent(style, "四象限")
        // 方形
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        // Default gravity is top-left. It is applied to wgt_view_layout below.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        // 象限
        val sort = getSortIndex(style)
        // Indexed by stored quadrant number, so mQuadrantTitle[sort[i]] is the title of whatever
        // quadrant screen slot i shows.
        val mQuadrantTitle = arrayOf(
            QuadrantFeature.getQuadrantTitle0(style),
            QuadrantFeature.getQuadrantTitle1(style),
            QuadrantFeature.getQuadrantTitle2(style),
            QuadrantFeature.getQuadrantTitle3(style),
        )
        // remoteviews
        val c = RemoteContext(res, R.layout.appwidget_todo_quadrant)
        // Each delegated val names a view in the main layout. Property calls on it queue remote
        // operations on c.
        val parent_layout: RVRelativeLayout by c[R.id.parent_layout]
        val wgt_view_layout: RVRelativeLayout by c[R.id.wgt_view_layout]
        val shape: RVImageView by c[R.id.shape]
        val bg_layout: RVFrameLayout by c[R.id.bg_layout]
        val action_layout: RVRelativeLayout by c[R.id.action_layout]
        val todo_img: RVImageView by c[R.id.todo_img]
        val todo_add: RVImageView by c[R.id.todo_add]
        val todo_title: RVTextView by c[R.id.todo_title]
        val action_divider: RVTextView by c[R.id.action_divider]
        val divider_hor: RVTextView by c[R.id.divider_hor]
        val divider_ver: RVTextView by c[R.id.divider_ver]
        val wrap_right_top: RVRelativeLayout by c[R.id.wrap_right_top]
        val right_top_title: RVTextView by c[R.id.right_top_title]
        val empty_tv_right_top: RVTextView by c[R.id.empty_tv_right_top]
        val right_top_list: RVListView by c[R.id.right_top_list]
        val wrap_left_top: RVRelativeLayout by c[R.id.wrap_left_top]
        val left_top_title: RVTextView by c[R.id.left_top_title]
        val empty_tv_left_top: RVTextView by c[R.id.empty_tv_left_top]
        val left_top_list: RVListView by c[R.id.left_top_list]
        val wrap_left_bottom: RVRelativeLayout by c[R.id.wrap_left_bottom]
        val left_bottom_title: RVTextView by c[R.id.left_bottom_title]
        val empty_tv_left_bottom: RVTextView by c[R.id.empty_tv_left_bottom]
        val left_bottom_list: RVListView by c[R.id.left_bottom_list]
        val wrap_right_bottom: RVRelativeLayout by c[R.id.wrap_right_bottom]
        val right_bottom_title: RVTextView by c[R.id.right_bottom_title]
        val empty_tv_right_bottom: RVTextView by c[R.id.empty_tv_right_bottom]
        val right_bottom_list: RVListView by c[R.id.right_bottom_list]
        val wgt_top_layout: RVFrameLayout by c[R.id.wgt_top_layout]

        // 背景
        val squareImage = SquareImageRemoteViews(res, false, true)
        // The background is a square-image remote view whose imageView takes the style's
        // background, in square or full shape.
        squareImage.imageView.setBackground(res, square)
        // Clearing first keeps repeated updates from stacking background views.
        bg_layout.removeAllViews()
        bg_layout.addView(squareImage)
        // The shape overlay shows only in square mode.
        shape.setVisibility(if (square) View.VISIBLE else View.GONE)
        // gravity
        wgt_view_layout.setGravity(gravity)
        // 文字颜色
        todo_title.setTextColor(fontColor)
        // Header text and icons share fontColor, so they follow the same style color as the list
        // rows.
        todo_title.text = title
        // 图标颜色
        todo_img.setColorFilterWidthAlpha(fontColor)
        todo_add.setColorFilterWidthAlpha(fontColor)
        // 空提示颜色
        empty_tv_right_top.setTextColor(hintColor)
        // All four empty views use the same hint color.
        empty_tv_left_top.setTextColor(hintColor)
        empty_tv_left_bottom.setTextColor(hintColor)
        empty_tv_right_bottom.setTextColor(hintColor)
        // 标题
        right_top_title.text = mQuadrantTitle[sort[0]]
        // Titles and colors use sort[i], the same index the factory for slot i queries. For
        // example, sort = [2, 0, 1, 3] makes right-top show quadrant 2's title, color and items.
        left_top_title.text = mQuadrantTitle[sort[1]]
        left_bottom_title.text = mQuadrantTitle[sort[2]]
        right_bottom_title.text = mQuadrantTitle[sort[3]]
        // getColor requires each sort value to be between 0 and 3.
        right_top_title.setTextColor(getColor(sort[0]))
        left_top_title.setTextColor(getColor(sort[1]))
        left_bottom_title.setTextColor(getColor(sort[2]))
        right_bottom_title.setTextColor(getColor(sort[3]))
        // 列表
        right_top_list.setScrollPosition(0)
        // Each list resets to the top, shows its empty text when it has no rows, and binds by name
        // to the factory chosen in onCreateRemoteViewsFactory.
        right_top_list.setEmptyView(empty_tv_right_top)
        right_top_list.setListAdapter("right_top")
        // Requests a refresh so the factory's onDataSetChanged re-queries the database.
        right_top_list.notifyDataSetChanged()

        left_top_list.setScrollPosition(0)
        left_top_list.setEmptyView(empty_tv_left_top)
        left_top_list.setListAdapter("left_top")
        left_top_list.notifyDataSetChanged()

        left_bottom_list.setScrollPosition(0)
        left_bottom_list.setEmptyView(empty_tv_left_bottom)
        left_bottom_list.setListAdapter("left_bottom")
        left_bottom_list.notifyDataSetChanged()

        right_bottom_list.setScrollPosition(0)
        right_bottom_list.setEmptyView(empty_tv_right_bottom)
        right_bottom_list.setListAdapter("right_bottom")
        right_bottom_list.notifyDataSetChanged()
        // 事件
        parent_layout.setOnClickListener(Intent())
        // These intents are empty. onClick routes them by the clicked view id, and the quadrant
        // wrappers add their slot number there.
        todo_add.setOnClickListener(Intent())
        wrap_right_top.setOnClickListener(Intent())
        wrap_left_top.setOnClickListener(Intent())
        wrap_left_bottom.setOnClickListener(Intent())
        wrap_right_bottom.setOnClickListener(Intent())
        // c holds all the queued view operations and is returned as this widget's view.
        return c
    }
}
