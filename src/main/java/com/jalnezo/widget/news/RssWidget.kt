/*
 * Builds a home-screen widget that lists RSS entries. onUpdateView assembles the frame from style
 * settings and binds the list, and MyAdapter renders each entry as a row with an optional
 * thumbnail and a click intent carrying the title, description and link. Entries come from
 * BaseRssWidget through requestData and getData: the refresh button and timeline ticks call
 * requestData, and onDataSetChanged returns getData. Item clicks read the link back and either
 * open a browser or launch LinkOpenerFragment. onDesignPreviewView reuses onUpdateView and
 * MyAdapter to draw an in-app preview from supplied data.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.news.data.entities.RssEntity
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.LinkOpenerFragment
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesign
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 6,
    widgetName = "RSS订阅",
    widgetDescription = "",
    searchId = 1006,
    needWidth = 2,
    previewWidth = 4,
    needHeight = 2,
    previewHeight = 2
)
@WidgetDesign(RSSDesign::class)
class RssWidget(context: Context, widgetSerialId: String) :
    BaseRssWidget(context, widgetSerialId) {
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Square mode defaults to off and gravity defaults to top-left when the style has no saved
        // value.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val image = SquareImageRemoteViews(res, false, true)
        image.setBackground(image.imageViewId, res, 0xFFFFFF, 255, BackgroundDefaults.defaultRadius)

        val remoteViews = RemoteContext(res, R.layout.appwidget_news_rss)
        // The background image view is rebuilt on every update, so bg_layout is cleared first;
        // otherwise each update would stack another background.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, image)
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        // One chip font colour tints the feed icon, the title and the refresh button, so the
        // action bar follows the widget's text colour.
        val color = WidgetHelper.getChipFontColor(res)
        remoteViews.setColorFilter(R.id.rss_img, color)
        remoteViews.setTextColor(R.id.rss_title, color)
        remoteViews.setColorFilter(R.id.refresh_data_btn, color)
        // style.get falls back to the given default of true, and the non-null assertion relies on
        // that fallback.
        val showActionBar = style.get(true, Boolean::class.javaPrimitiveType, "rss_show_action_bar") as Boolean?
        if (showActionBar!!) {
            remoteViews.setViewVisibility(R.id.action_layout, View.VISIBLE)
            // The title shown is the "text_content" style value, or the default literal when none
            // is stored.
            val title = style.get(
                "RSS订阅",
                String::class.java,
                "text_content"
            ) as String?
            remoteViews.setTextViewText(R.id.rss_title, title)
        } else {
            remoteViews.setViewVisibility(R.id.action_layout, View.GONE)
        }

        // Each update scrolls the list back to the top. The adapter name "rss" is ignored by
        // onCreateRemoteViewsFactory, which returns a new MyAdapter for any name.
        remoteViews.setScrollPosition(R.id.list, 0)
        remoteViews.setListAdapter(R.id.list, "rss")
        notifyWidgetListView(res.appWidgetId, R.id.list)

        // 以下为点击事件处理
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.refresh_data_btn, Intent())
        return remoteViews
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.refresh_data_btn) {
            // The refresh button passes true to requestData, while onTimeline passes false.
            requestData(style, true)
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) { // 跳转到相应的页面
        val style = getStyle()
        if (viewId == R.id.rss_item_layout) {
            // The "url" extra is the entity link that assign put into the row intent, and a
            // missing or empty link is ignored.
            val url = intent.getStringExtra("url")
            if (!TextUtils.isEmpty(url)) {
                // Preview mode defaults to true and opens the link in an external browser, showing
                // a failure message if that fails. When it is off, the whole intent, title and
                // description included, goes to LinkOpenerFragment.
                val isPreviewMode = style.get(true, Boolean::class.javaPrimitiveType, "rss_preview_mode") as Boolean
                if (isPreviewMode) {
                    BrowserLauncher.open(context, url, context.getString(R.string.browser_launch_failed))
                } else {
                    SDKFunctionActivity.launchFragment(context, intent, LinkOpenerFragment::class.java)
                }
            }
        }
    }

    override fun onDesignPreviewView(
        config: WidgetResources,
        data: List<RssEntity>
    ): View {
        // The RemoteViews are inflated locally, and the list adapter is replaced with a
        // ListWidgetAdapter wrapping MyAdapter, so the given data shows without the remote list
        // service.
        val viewHolder = onUpdateView(config)
        val views = viewHolder.apply(config.context, null)
        val listView = views.findViewById<ListView>(R.id.list)!!
        val listAdapter: ListWidgetAdapter<RssEntity> = ListWidgetAdapter(config, MyAdapter())
        listAdapter.setData(data)
        listView.adapter = listAdapter
        return views
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP)
        imageView.setImageResource(
            if (res.isNightMode) R.drawable.appwidget_news_img_preview_rss_night else R.drawable.appwidget_news_img_preview_rss
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        // An update rate of -1 skips fetching, and the method returns true either way.
        val updateRate = RssUpdateRateFeature.getUpdateRate(res.style)
        if (updateRate != -1) {
            val style = res.style
            requestData(style, false)
        }
        return true
    }

    internal inner class MyAdapter : RemoteListAdapter<RssEntity>() {
        /**
         * The loading row uses the same font colour as normal rows, with a fixed label and feed
         * icon.
         */
        override fun getLoadingView(res: WidgetResources): RemoteViews {
            val color = WidgetHelper.getChipFontColor(res)
            val view = RemoteContext(res, R.layout.appwidget_news_rss_item_loading)
            view.setImageViewResource(R.id.rss_img, R.drawable.appwidget_news_ic_rss_feed_black_24dp)
            view.setColorFilter(R.id.rss_img, color)
            view.setTextViewText(R.id.rss_title, "加载中...")
            view.setTextColor(R.id.rss_title, color)
            return view
        }

        override fun assign(res: WidgetResources, pos: Int, rssItem: RssEntity): WidgetView {
            val style = res.style
            val itemView = WidgetView(res, R.layout.appwidget_news_rss_item, pos)
            val color = WidgetHelper.getChipFontColor(res)
            // The font size defaults to 14 and is applied in dip units.
            val textSize = CommFontSizeFeature.getFontSize(style, 14)
            itemView.setTextViewText(R.id.rss_title, rssItem.title)
            itemView.setTextColor(R.id.rss_title, color)
            itemView.setTextViewTextSize(R.id.rss_title, TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())

            // 加载图片
            val loadPicture = style.get(true, Boolean::class.javaPrimitiveType, "rss_load_picture") as Boolean?
            if (loadPicture!!) {
                try {
                    val url = rssItem.previewImg
                    val radius: Int = WidgetHelper.dpToPx(context, 4f)
                    // submit().get() blocks until Glide has decoded the bitmap, so each row waits
                    // for its image. The image is sized from 48dp, centre-cropped and given 4dp
                    // rounded corners.
                    val bitmap = Glide.with(context).asBitmap()
                        .override(WidgetHelper.dpToPx(context, 48f))
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .load(url).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                    if (bitmap == null) {
                        itemView.setViewVisibility(R.id.rss_img, View.GONE)
                    } else {
                        itemView.setViewVisibility(R.id.rss_img, View.VISIBLE)
                        itemView.setImageViewBitmap(R.id.rss_img, bitmap)
                    }
                } catch (e: Exception) {
                    itemView.setViewVisibility(R.id.rss_img, View.GONE)
                    //加载封面图片失败
                }
            } else {
                itemView.setViewVisibility(R.id.rss_img, View.GONE)
            }
            // 添加点击事件
            val intent = Intent()
            intent.putExtra("title", rssItem.title)
            intent.putExtra("description", rssItem.description)
            intent.putExtra("url", rssItem.link)
            itemView.setOnClickListener(R.id.rss_item_layout, intent)
            return itemView
        }

        /**
         * No fetch happens here; the list shows whatever getData currently holds.
         */
        override fun onDataSetChanged(config: WidgetResources): List<RssEntity> {
            return getData()
        }
    }
}
