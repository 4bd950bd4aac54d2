/*
 * Shows Baidu hot-search entries as a home-screen list widget and handles its clicks and
 * refreshes. onUpdateView builds the card frame and binds its list to the "baidu_hot" adapter.
 * That adapter is MyAdapter, which gets its rows from the data property (read from HotDataSource)
 * and lays out one row per entry. requestData fetches on the io scheduler and, on success, calls
 * notifyWidget so the widget is redrawn. Login state gates the flow: when logged out, data is
 * empty, the refresh button opens a login dialog, and login or logout events trigger a redraw.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp.DataDTO.BaiduDTO
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import unnamed.ColorUtils
import unnamed.DialogActionHandler
import unnamed.ResultObserver as HotDataObserver
import unnamed.HotDataSource
import unnamed.HotSearchItemLayout
import unnamed.HotListOnSubscribe as HotSearchOnSubscribe
import unnamed.ListWidgetAdapter
import unnamed.LoginDialogFragment
import unnamed.ObserveOnTransformer
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.ResponseMapper
import unnamed.SquareImageRemoteViews
import unnamed.WeatherInfoLayout
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * These annotations attach the widget's registration values and link CardBaiduHotWidgetDesign. Its
 * pages set the style values (font size, item spacing, square gravity) that onUpdateView and
 * MyAdapter read back.
 */
@WidgetInfo3(widgetId = 68, widgetName = "百度热搜", widgetDescription = "", previewWidth = 4, previewHeight = 2, needWidth = 2, needHeight = 2, searchId = 1068)
@WidgetDesignClass(CardBaiduHotWidgetDesign::class)
class CardBaiduHotWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Login and logout both only request a redraw. The redraw switches the list between real rows
     * and the empty view, because data returns an empty list while logged out.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if ("ACTION_LOGIN" == action) {
            notifyWidget()
        } else if ("ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * When logged in, the refresh button fetches data with toasts enabled; otherwise it opens
     * LoginDialogFragment. Any other click opens the design screen when logged out and does
     * nothing when logged in.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    LoginDialogFragment::class.java
                )
            }
        } else {
            if (!RaccoonComm.isLogin()) {
                startDesignActivity(context)
            }
        }
    }

    /**
     * A row tap carries the keyword that assign stored on that row's parent layout. The keyword is
     * encoded by ByteFormatter and appended to a Baidu search URL, and BrowserLauncher gets a
     * message string to use if opening fails.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.baidu_item_parent_layout) {
            BrowserLauncher.open(
                context,
                "https://www.baidu.com/s?wd=" + ByteFormatter.encodeKeyword(intent.getStringExtra("keyword")),
                context.getString(R.string.browser_launch_failed)
            )
        }
    }

    /**
     * Builds the static preview image, choosing the night or day drawable from res.isNightMode.
     * The later scaleType assignment sets ImageView's own scale type after the library's scalable
     * type.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ScalableImageView(res.context)
        view.setScalableType(ScalableType.CENTER_TOP_CROP)
        view.setImageResource(
            if (res.isNightMode) R.drawable.appwidget_news_img_preview_card_baidu_night
            else R.drawable.appwidget_news_img_preview_card_baidu
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    /**
     * Builds the card frame. Gravity comes from the square-gravity feature and defaults to
     * top-left. The square image is shown only when the square feature is on, which defaults to
     * off. The title and refresh icon are tinted with the chip font color.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetStyleBean = res.style
        val fontColor = WidgetHelper.getChipFontColor(res)
        val square = CommSquareFeature.isSquareWithDefault(widgetStyleBean, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            widgetStyleBean,
            Gravity.TOP or Gravity.LEFT
        )
        val squareImageView = SquareImageRemoteViews(res, false, true)
        squareImageView.imageView.setBackground(res)
        val remoteContext = RemoteContext(res, R.layout.appwidget_news_card_baidu_hot)
        var weatherInfoLayout = WeatherInfoLayout(remoteContext, 1)
        // Clearing the background layout before adding the square image leaves exactly one
        // background view in it.
        weatherInfoLayout.bgLayout.removeAllViews()
        weatherInfoLayout.bgLayout.addView(squareImageView)

        weatherInfoLayout.wgtViewLayout.setGravity(gravity)
        weatherInfoLayout.squareImage.setVisibility(if (square) View.VISIBLE else View.GONE)
        (weatherInfoLayout.titleView as RVTextView).setTextColor(fontColor)
        (weatherInfoLayout.refreshButton as RVImageButton).setColorFilterWidthAlpha(fontColor)

        // The empty-view message depends on login, because a logged-out user always gets an empty
        // list from data.
        if (RaccoonComm.isLogin()) {
            weatherInfoLayout.emptyView.setText(context.getString(R.string.not_data_try_login))
        } else {
            weatherInfoLayout.emptyView.setText(context.getString(R.string.fun_need_login))
        }

        (weatherInfoLayout.contentView as RVListView).setEmptyView(weatherInfoLayout.emptyLayout as RVLinearLayout)
        (weatherInfoLayout.contentView as RVListView).setScrollPosition(0)
        (weatherInfoLayout.contentView as RVListView).setListAdapter("baidu_hot")
        // The list is given its empty view, scrolled to the top and bound to the "baidu_hot"
        // adapter. It is then notified by its view id so its rows are rebuilt for this frame.
        notifyWidgetListView(res.widgetId, (weatherInfoLayout.contentView as RVListView).viewId)

        // The refresh button gets an empty Intent; its clicks reach onClick, which tells them
        // apart by R.id.refresh_data_btn.
        DialogActionHandler.setRelativeLayoutIntent(weatherInfoLayout.parentLayout)
        (weatherInfoLayout.refreshButton as RVImageButton).setOnClickListener(Intent())
        return weatherInfoLayout.context
    }

    /**
     * Timeline ticks fetch with tips set to false, so scheduled updates never toast. The base
     * class result is returned unchanged.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * Inflates the same frame as the live widget and fills its list with MyAdapter wrapped in
     * ListWidgetAdapter, with a preview count of 5. The !! throws if the inflated layout has no
     * R.id.list.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val context = onUpdateView(res).apply(res.context, null)
        val listView = context.findViewById<ListView>(R.id.list)
        val adapter = MyAdapter()
        val adapterCrash = ListWidgetAdapter(res, adapter)
        adapterCrash.setPreviewCount(5)
        listView!!.adapter = adapterCrash
        return context
    }

    /**
     * tips only controls toasts: it is true from the refresh button and false from onTimeline. The
     * fetch asks HotSearchOnSubscribe for the "baidu" source on ResponseMapper.io and delivers the
     * result on the main thread.
     */
    fun requestData(tips: Boolean) {
        // 未登录时弹出提示
        if (!BaseApp.instance.isLogin) {
            toast(tips, R.string.please_login)
            return
        }
        Single.create(
            HotSearchOnSubscribe(
                listOf<String>(
                    "baidu"
                )
            )
        )
            .subscribeOn(ResponseMapper.io)
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(object : HotDataObserver<AllInOneHotResp.DataDTO> {
                // dataDTO is not passed to the list. The rows come from data, which reads
                // HotDataSource after the redraw.
                override fun onSuccess(dataDTO: AllInOneHotResp.DataDTO) {
                    // 数据刷新成功
                    toast(tips, R.string.weibo_hot_data_update_success)
                    notifyWidget()
                }

                override fun onError(e: Throwable) {
                    // On failure no redraw is requested, so the rows already shown stay. e.message
                    // is put into the failure format only when tips is true.
                    toast(tips, R.string.weibo_hot_data_update_fail_format, e.message)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Drops the message when show is false; otherwise it forwards id and the format args to the
     * base toast.
     */
    private fun toast(show: Boolean, id: Int, vararg formatArgs: Any?) {
        if (!show) return
        toast(id, *formatArgs)
    }

    /**
     * Supplies MyAdapter's rows. It returns an empty list when logged out or when HotDataSource
     * returns null for "baidu"; otherwise it returns that result's baidu list.
     */
    val data: List<BaiduDTO>
        get() {
            if (!RaccoonComm.isLogin()) {
                return ArrayList(0)
            }
            val dataDTO = HotDataSource.fetch("baidu") ?: return ArrayList(0)
            return dataDTO.baidu
        }

    /**
     * Adapter behind both the "baidu_hot" list and the design preview. Each row is built only from
     * its position and item.
     */
    inner class MyAdapter : RemoteListAdapter<BaiduDTO>() {
        override fun onDataSetChanged(res: WidgetResources): List<BaiduDTO> {
            return this@CardBaiduHotWidget.data
        }

        override fun assign(
            res: WidgetResources,
            pos: Int,
            item: BaiduDTO
        ): WidgetView {
            // The font size defaults to 14 and the spacing to 6, the same values the design pages
            // are created with. The spacing is converted from dp to pixels and applied as top and
            // bottom padding on the title.
            val fontColor = WidgetHelper.getChipFontColor(res)
            val widgetStyleBean = res.style
            val templateFontSize =
                CommTemplateProgress0Feature.readProgress(widgetStyleBean, 14)
            val itemSpacing = ListItemSpacingFeature.readSpacing(widgetStyleBean, 6)

            val spacing = WidgetHelper.dpToPx(
                this@CardBaiduHotWidget.context,
                itemSpacing
            )
            val remoteContext = RemoteContext(
                res, R.layout.appwidget_news_card_baidu_hot_item, pos
            )
            // Text sizes follow the template size; with the default 14, the index is 13 and the
            // heat value is 12. The index is pos + 1 padded to two digits, so pos 0 shows "01" and
            // pos 11 shows "12". The heat text uses the font color with alpha 179 from
            // ColorUtils.withAlpha.
            val weatherInfoLayout = HotSearchItemLayout(remoteContext, 1)

            // 序号
            (weatherInfoLayout.contentView as RVTextView).setTextColor(fontColor)
            (weatherInfoLayout.contentView as RVTextView).setText(String.format("%02d", pos + 1))
            (weatherInfoLayout.contentView as RVTextView).setTextSize(templateFontSize - 1)

            // 标题
            (weatherInfoLayout.titleView as RVTextView).setTextColor(fontColor)
            (weatherInfoLayout.titleView as RVTextView).setText(item.keyword)
            (weatherInfoLayout.titleView as RVTextView).setTextSize(templateFontSize)
            (weatherInfoLayout.titleView as RVTextView).setPadding(0, spacing, 0, spacing)

            // 热度
            (weatherInfoLayout.hotNumView as RVTextView).setTextColor(
                ColorUtils.withAlpha(
                    fontColor,
                    179
                ))
            (weatherInfoLayout.hotNumView as RVTextView).setText("" + item.index)
            (weatherInfoLayout.hotNumView as RVTextView).setTextSize(templateFontSize - 2)

            // 只有“热”的条目显示标记
            val isHot =
                (item.trend == "热")
            // Only items whose trend equals exactly that string show the flag container, with
            // white text over the rounded-rectangle drawable and a fixed tint. Every other row
            // calls setViewInvisible on the container.
            if (isHot) {
                weatherInfoLayout.wgtViewLayout.setViewVisible()
                (weatherInfoLayout.flagView as RVTextView).setTextColor(Color.WHITE)
                (weatherInfoLayout.flagView as RVTextView).setText("热")
                (weatherInfoLayout.flagView as RVTextView).setTextSize(templateFontSize - 2)
                weatherInfoLayout.squareImage.setImageResource(R.drawable.appwidget_news_drawable_round_rectangle)
                weatherInfoLayout.squareImage.setColorFilterWidthAlpha(-0x10acb0)
            } else {
                weatherInfoLayout.wgtViewLayout.setViewInvisible()
            }

            // onItemClick reads this keyword extra to build the search URL.
            val extras = Intent()
            extras.putExtra("keyword", item.keyword)
            weatherInfoLayout.parentLayout.setOnClickListener(extras)
            return weatherInfoLayout.context
        }
    }
}
