/*
 * Builds one row of the Douyin hot-search list by subclassing RemoteContext for the Douyin item
 * layout and filling it entirely in init, so constructing the object does all the work. Each view
 * is addressed by id: rank, title, hot count, an optional tinted flag chosen from the numeric
 * label, and a click Intent on the parent layout. Text sizes are applied in sp and derived from
 * one base size read from the style.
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
 * 抖音热搜条目
 */
class DouyinItemRV(res: WidgetResources, pos: Int, item: AllInOneHotResp.DataDTO.DouyinDTO) : RemoteContext(res, R.layout.appwidget_news_card_douyin_hot_item, pos) {

    init {
        val textColor = WidgetHelper.getChipFontColor(res)

        val style = res.style
        val itemTextSize = CommTemplateProgress0Feature.readProgress(style, 14)

        val itemSpace = WidgetHelper.dpToPx(res.context, ListItemSpacingFeature.readSpacing(style, 6))


        setTextViewText(R.id.num_tv, String.format("%02d", pos + 1))
        setTextColor(R.id.num_tv, textColor)
        // The rank uses the base minus one, and the hot count and flag use the base minus two, so
        // a base of 14 gives 13 and 12 sp.
        setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 1f)

        setTextViewText(R.id.title_tv, item.word)
        setTextColor(R.id.title_tv, textColor)
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize.toFloat())
        setViewPadding(R.id.title_tv, 0, itemSpace, 0, itemSpace)

        // TextUtils.isEmpty treats null as empty, so a null or empty hot count is shown as an
        // empty string.
        setTextViewText(R.id.hot_num_tv, if (TextUtils.isEmpty(item.hothum)) "" else item.hothum)
        setTextColor(R.id.hot_num_tv, ColorUtils.alpha(textColor, 179))
        setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 2f)

        // A label of 0 or null hides the flag. Labels 1, 2, 3, 5 and 8 each get their own
        // character and tint. Any other value, such as 4, falls to the else branch and is hidden
        // after the flag text has already been coloured and sized.
        if (item.label != null && item.label != 0) {
            setViewVisibility(R.id.flag_layout, View.VISIBLE)
            setTextColor(R.id.flag_tv, Color.WHITE)
            setTextViewTextSize(R.id.flag_tv, TypedValue.COMPLEX_UNIT_SP, itemTextSize - 2f)
            when (item.label) {
                1 -> {
                    // 新
                    setTextViewText(R.id.flag_tv, "新")
                    setColorFilter(R.id.flag_img,0xffAB47BC.toInt() )
                }

                2 -> {
                    // 荐
                    setTextViewText(R.id.flag_tv, "荐")
                    setColorFilter(R.id.flag_img, 0xffffB74d.toInt())
                }

                3 -> {
                    // 热
                    setTextViewText(R.id.flag_tv, "热")
                    setColorFilter(R.id.flag_img,0xffEF5350.toInt())
                }

                5 -> {
                    // 首
                    setTextViewText(R.id.flag_tv, "首")
                    setColorFilter(R.id.flag_img,0xffE57373.toInt())
                }

                8 -> {
                    // 独
                    setTextViewText(R.id.flag_tv, "独")
                    setColorFilter(R.id.flag_img,0xffff9800.toInt())
                }

                else -> {
                    // 默认情况，隐藏标记
                    setViewVisibility(R.id.flag_layout, View.INVISIBLE)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the flag's space reserved in the layout.
            setViewVisibility(R.id.flag_layout, View.INVISIBLE)
        }
        setOnClickListener(R.id.douyin_item_parent_layout, Intent().also {
            it.putExtra("word", item.word)
        })
    }

}
