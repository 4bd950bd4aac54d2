/*
 * Builds one row of the bilibili hot-search list as a remote widget view. create derives colour,
 * base text size and vertical padding from the widget style, and wraps the bili item layout in a
 * SwitchableWidgetLayout. It fills the rank and title views, styles the last view, attaches a
 * click Intent and returns the layout's remoteViews.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.RemoteContext
import unnamed.SwitchableWidgetLayout
import unnamed.WidgetHelper
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * bilibili热搜条目
 */
object BiliItemRV {

    /** 创建条目，[pos]：从0开始 */
    fun create(res: WidgetResources, pos: Int, data: AllInOneHotResp.DataDTO.BiliDTO): WidgetView {
        val textColor = WidgetHelper.getChipFontColor(res)

        val style = res.style
        val itemTextSize = CommTemplateProgress0Feature.readProgress(style, 14)
        val itemSpace = WidgetHelper.dpToPx(res.context, ListItemSpacingFeature.readSpacing(style, 6))

        return SwitchableWidgetLayout(
                RemoteContext(res, R.layout.appwidget_news_card_bili_hot_item, pos),
                0
            )
            .also { layout ->
                val index = layout.primaryView as RVTextView
                index.setText(String.format("%02d", pos + 1))
                index.setTextColor(textColor)
                // Sizes step down from the base: with a base of 14 the rank is 13, the last view
                // 12 and the title 14.
                index.setTextSize(itemTextSize - 1)

                // This view is given white colour and a size but no text here.
                val view = layout.lastView as RVTextView
                view.setTextColor(Color.WHITE)
                view.setTextSize(itemTextSize - 2)

                val contentTv = layout.secondaryView as RVTextView
                contentTv.setTextColor(textColor)
                contentTv.setText(data.showname)
                contentTv.setTextSize(itemTextSize)
                contentTv.setPadding(0, itemSpace, 0, itemSpace)

                // The title shows showname, while the click Intent carries the separate name and
                // url fields.
                layout.parentLayout.setOnClickListener(Intent().also {
                    it.putExtra("name", data.name)
                    it.putExtra("url", data.url)
                })
            }
            .remoteViews
    }
}
