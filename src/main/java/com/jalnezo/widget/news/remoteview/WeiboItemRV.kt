/*
 * Builds one row of the Weibo hot-search list by subclassing RemoteContext for the Weibo item
 * layout and setting every view by id in init. The title and the click extra come from hotword,
 * and the hot count comes from hotwordnum. A flag is shown only when hottag has text, with its
 * tint chosen from the tag itself.
 */
package com.jalnezo.widget.news.remoteview

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import unnamed.ColorUtils
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.WidgetResources

/**
 * 微博热搜条目
 */
class WeiboItemRV(res: WidgetResources, pos: Int, item: AllInOneHotResp.DataDTO.WeiboDTO) :
    RemoteContext(res, R.layout.appwidget_news_card_weibo_hot_item, pos) {

    init {
        val textColor = WidgetHelper.getChipFontColor(res)

        val style = res.style
        val itemTextSize = CommTemplateProgress0Feature.readProgress(style, 14)

        val itemSpace = WidgetHelper.dpToPx(res.context, ListItemSpacingFeature.readSpacing(style, 6))


        setTextViewText(R.id.num_tv, String.format("%02d", pos + 1))
        setTextColor(R.id.num_tv, textColor)
        setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 1f)

        setTextViewText(R.id.title_tv, item.hotword)
        setTextColor(R.id.title_tv, textColor)
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize.toFloat())
        setViewPadding(R.id.title_tv, 0, itemSpace, 0, itemSpace)

        // hotwordnum is passed through as is, unlike the Douyin row, which maps an empty value to
        // an empty string.
        setTextViewText(R.id.hot_num_tv, item.hotwordnum)
        setTextColor(R.id.hot_num_tv, ColorUtils.alpha(textColor, 179))
        setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 2f)

        // The flag shows the tag text verbatim. 热 and 沸 get their own tints, while 新 and any other
        // non-empty tag share the same 0xffEF5350 tint.
        if (!TextUtils.isEmpty(item.hottag)) {
            setTextColor(R.id.flag_tv, Color.WHITE)
            setTextViewTextSize(R.id.flag_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 2f)
            setTextViewText(R.id.flag_tv, item.hottag)

            setViewVisibility(R.id.flag_layout, View.VISIBLE)
            when (item.hottag) {
                "热" -> setColorFilter(R.id.flag_img, 0xffffB74d.toInt())
                "沸" -> setColorFilter(R.id.flag_img, 0xffff9800.toInt())
                "新" -> setColorFilter(R.id.flag_img, 0xffEF5350.toInt())
                else -> setColorFilter(R.id.flag_img,  0xffEF5350.toInt())
            }
        } else {
            setViewVisibility(R.id.flag_layout, View.INVISIBLE)
        }

        // The click Intent carries the hot word under the extra key keyword, not word as in the
        // Douyin and Baidu rows.
        setOnClickListener(R.id.weibo_item_parent_layout, Intent().also {
            it.putExtra("keyword", item.hotword)
        })
    }
}
