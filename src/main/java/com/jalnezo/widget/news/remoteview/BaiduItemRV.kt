/*
 * Builds one row of the Baidu hot-search list as a remote widget view from a single keyword entry.
 * create reads the text colour, base text size and vertical spacing from the widget resources and
 * style. It then wraps a RemoteContext for the Baidu item layout in a HotSearchItemLayout and
 * styles its index, title, hot-count and flag views. Finally it attaches a click Intent and
 * returns the layout's remoteViews.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.ColorUtils
import unnamed.HotSearchItemLayout
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 百度热搜条目
 */
object BaiduItemRV {

    /** 创建条目，[pos]：从0开始 */
    fun create(res: WidgetResources, pos: Int, item: AllInOneHotResp.DataDTO.BaiduDTO): WidgetView {
        val textColor = WidgetHelper.getChipFontColor(res)

        val style = res.style
        val itemTextSize = CommTemplateProgress0Feature.readProgress(style, 14)

        val itemSpace = WidgetHelper.dpToPx(res.context, ListItemSpacingFeature.readSpacing(style, 6))

        return HotSearchItemLayout(
                RemoteContext(res, R.layout.appwidget_news_card_baidu_hot_item, pos),
                1
            )
            .also { layout ->
                val baiduIndex = layout.contentView as RVTextView
                baiduIndex.setTextColor(textColor)
                // Rank is 1-based and zero-padded to two digits: pos 0 shows 01, pos 9 shows 10,
                // and pos 99 shows 100 because the width is only a minimum.
                baiduIndex.setText(String.format("%02d", pos + 1))
                baiduIndex.setTextSize(itemTextSize - 1)

                val contentTv = layout.titleView as RVTextView
                contentTv.setTextColor(textColor)
                contentTv.setText(item.keyword)
                contentTv.setTextSize(itemTextSize)
                contentTv.setPadding(0, itemSpace, 0, itemSpace)

                val hotNum = layout.hotNumView as RVTextView
                hotNum.setTextColor(ColorUtils.alpha(textColor, 179))
                hotNum.setText("${item.index}")
                // Sizes step down from the base: with a base of 14 the index is 13, while the hot
                // count and flag are 12.
                hotNum.setTextSize(itemTextSize - 2)

                // Only the exact trend text 热 shows the flag with its rounded rectangle tinted
                // 0xffEF5350; any other value, including null, takes the else branch and hides the
                // flag container.
                if ("热" == item.trend) {
                    layout.wgtViewLayout.setViewVisible()
                    val rv = layout.flagView as RVTextView
                    rv.setTextColor(Color.WHITE)
                    rv.setText("热")
                    rv.setTextSize(itemTextSize - 2)
                    layout.squareImage.let {
                        it.setImageResource(R.drawable.appwidget_news_drawable_round_rectangle)
                        it.setColorFilterWidthAlpha(0xffEF5350.toInt())
                    }
                } else {
                    layout.wgtViewLayout.setViewInvisible()
                }

                // The click Intent sets no action or target here and carries only the keyword,
                // under the extra key word.
                layout.parentLayout.setOnClickListener(Intent().also {
                    it.putExtra("word", item.keyword)
                })
            }
            .remoteViews
    }
}
