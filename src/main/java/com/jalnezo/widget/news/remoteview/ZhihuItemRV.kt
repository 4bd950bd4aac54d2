/*
 * Builds one row of the Zhihu hot-search list. create wraps the Zhihu item layout in an ItemWidget
 * and sets rank, title and flag styling from the widget's colour, base size and spacing. It then
 * attaches a click Intent and returns the remoteViews.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.ItemWidget
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 知乎热搜条目
 */
object ZhihuItemRV {

    /** 创建条目，[pos]：从0开始 */
    fun create(res: WidgetResources, pos: Int, data: AllInOneHotResp.DataDTO.ZhihuDTO): WidgetView {
        val layout = ItemWidget(RemoteContext(res, R.layout.appwidget_news_card_zhihu_hot_item, pos), 1)

        val textColor = WidgetHelper.getChipFontColor(res)

        val style = res.style
        val textSize = CommTemplateProgress0Feature.readProgress(style, 14)

        val itemSpace = WidgetHelper.dpToPx(res.context, ListItemSpacingFeature.readSpacing(style, 6))

        val num = String.format("%02d", pos + 1)
        layout.numTv.apply {
            setText(num)
            setTextColor(textColor)
            setTextSize(textSize - 1)
        }
        (layout.flagView as RVTextView).apply {
            setTextColor(Color.WHITE)

            setTextSize(textSize - 2)
        }

        layout.titleTv.apply {
            setTextColor(textColor)
            setText(data.name)
            setTextSize(textSize)
            setPadding(0, itemSpace, 0, itemSpace)
        }
        // data.name is both the shown title and the query extra, and it is sent together with url.
        layout.parentLayout.setOnClickListener(Intent().also {
            it.putExtra("query", data.name)
            it.putExtra("url", data.url)
        })

        return layout.remoteViews
    }
}
