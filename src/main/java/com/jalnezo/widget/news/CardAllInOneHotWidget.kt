/*
 * Shows a home-screen list widget of hot-search entries from five platforms, one platform at a
 * time, each identified by a bit value: 1 weibo, 2 douyin, 4 baidu, 8 zhihu, 16 bili. The selected
 * platform is stored under CUR_FLAG. Both onUpdateView and MyAdapter.onDataSetChanged pass it
 * through PickHotTypeFeature.nextUnsetFlag with the style, so the highlighted tab and the listed
 * rows come from the same value. requestData fetches data silently on the timeline tick, or with
 * toasts from the refresh button, and a successful fetch calls notifyWidget. Icon clicks change
 * the stored flag and redraw, row clicks open the platform app or a web fallback, and refresh,
 * icon clicks and list rows all depend on login.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import com.jalnezo.widget.news.remoteview.BaiduItemRV
import com.jalnezo.widget.news.remoteview.BiliItemRV
import com.jalnezo.widget.news.remoteview.DouyinItemRV
import com.jalnezo.widget.news.remoteview.WeiboItemRV
import com.jalnezo.widget.news.remoteview.ZhihuItemRV
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import java.util.regex.Pattern
import unnamed.BrowserLauncher
import unnamed.ColorUtils
import unnamed.HotDataSource as DataDtoExtractor
import unnamed.ResultObserver as DataObserver
import unnamed.ColorUtils as FlagUtils
import unnamed.HotListOnSubscribe
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.ListWidgetAdapter
import unnamed.LoginDialogFragment
import unnamed.ObserveOnTransformer
import unnamed.RemoteListAdapter
import unnamed.LayoutIntents as RemoteViewHelper
import unnamed.ResponseMapper
import unnamed.SocialIconBarLayout
import unnamed.SquareImageRemoteViews
import unnamed.HotDataSource as TypeListConverter
import unnamed.QueryEncoder as UrlEncodeUtils
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo(widgetId = 69, widgetName = "多合一热搜榜", previewWidth = 4, previewHeight = 2, needWidth = 2, needHeight = 2, widgetDescription = "", searchId = 1069)
@WidgetDesignClass(CardAllInOneHotWidgetDesign::class)
class CardAllInOneHotWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Store key holding the bit of the platform the user last picked.
         */
        const val CUR_FLAG = "cur_flag"
    }

    /**
     * Re-read from the store on every access, so the redraw that follows a toggleFlag in onClick
     * sees the new value; 1, the weibo bit, is the fallback passed to getInt.
     */
    private val curHotFlag get() = getStore().getInt(CUR_FLAG, 1)

    /**
     * Lets requestData use one path for both the silent timeline refresh (show false) and the
     * refresh button (show true).
     */
    private fun toast(show: Boolean, id: Int, vararg args: Any?) {
        if (show) toast(id, *args)
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // Login and logout both redraw, because the empty-list text, the list rows and click
        // handling all depend on login state.
        if (action == "ACTION_LOGIN") {
            notifyWidget()
        } else if (action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // With no stored setting, the widget is non-square and its content is aligned top-left.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val colorFont = WidgetHelper.getChipFontColor(res)
        val squareView = SquareImageRemoteViews(res, false, true)
        squareView.imageView.setBackground(res, isSquare)
        return SocialIconBarLayout(LayoutRemoteViews(res, R.layout.appwidget_news_card_all_in_one_hot)).apply {
            // Clearing first means each update starts from an empty background container before
            // the square image view is added.
            bgLayout.removeAllViews()
            bgLayout.addView(squareView)
            wgtViewLayout.setGravity(gravity)
            squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            titleTv.setTextColor(colorFont)
            refreshDataBtn.setColorFilterWidthAlpha(colorFont)

            val flags = PickHotTypeFeature.getHotTypeFlag(style)
            // The same computation as in MyAdapter.onDataSetChanged, so the indicator marks the
            // platform whose rows are listed.
            val curFlag = PickHotTypeFeature.nextUnsetFlag(style, curHotFlag)

            // Each indicator tests curFlag for equality, so at most one is visible: curFlag 4
            // shows only the baidu indicator, and a value outside 1, 2, 4, 8, 16 shows none.
            weibiIconIndicatorLayout.setVisibility(if (curFlag == 1) View.VISIBLE else View.GONE)
            weibiIconIndicatorLayout.setBackgroundColor(colorFont)

            douyinIconIndicatorLayout.setVisibility(if (curFlag == 2) View.VISIBLE else View.GONE)
            douyinIconIndicatorLayout.setBackgroundColor(colorFont)

            baiduIconIndicatorLayout.setVisibility(if (curFlag == 4) View.VISIBLE else View.GONE)
            baiduIconIndicatorLayout.setBackgroundColor(colorFont)

            zhihuIconIndicatorLayout.setVisibility(if (curFlag == 8) View.VISIBLE else View.GONE)
            zhihuIconIndicatorLayout.setBackgroundColor(colorFont)

            biliIconIndicatorLayout.setVisibility(if (curFlag == 16) View.VISIBLE else View.GONE)
            biliIconIndicatorLayout.setBackgroundColor(colorFont)

            // An icon is hidden when hasBit reports its bit in flags and shown otherwise; each
            // icon uses the same bit as its indicator and its onClick branch.
            weiboIconImg.setVisibility(if (FlagUtils.hasBit(flags, 1)) View.GONE else View.VISIBLE)
            weiboIconImg.setOnClickListener(Intent())
            douyinIconImg.setVisibility(if (FlagUtils.hasBit(flags, 2)) View.GONE else View.VISIBLE)
            douyinIconImg.setOnClickListener(Intent())
            baiduIconImg.setVisibility(if (FlagUtils.hasBit(flags, 4)) View.GONE else View.VISIBLE)
            baiduIconImg.setOnClickListener(Intent())
            zhihuIconImg.setVisibility(if (FlagUtils.hasBit(flags, 8)) View.GONE else View.VISIBLE)
            zhihuIconImg.setOnClickListener(Intent())
            biliIconImg.setVisibility(if (FlagUtils.hasBit(flags, 16)) View.GONE else View.VISIBLE)
            biliIconImg.setOnClickListener(Intent())

            // The empty view's text is chosen by login state, since the list is empty for
            // logged-out users.
            if (RaccoonComm.isLogin()) {
                emptyTv.setText(this@CardAllInOneHotWidget.context.getString(R.string.not_data_try_login))
            } else {
                emptyTv.setText(this@CardAllInOneHotWidget.context.getString(R.string.fun_need_login))
            }
            // onCreateRemoteViewsFactory ignores this adapter name and always returns a MyAdapter.
            list.setListAdapter("all_hot")
            list.setEmptyView(emptyLayout)
            // Each update jumps the list back to the top and asks for this appWidgetId's list to
            // be refreshed.
            list.setScrollPosition(0)
            notifyWidgetListView(res.appWidgetId, list.viewId)

            RemoteViewHelper.bindDefaultClick(parentLayout)
            refreshDataBtn.setOnClickListener(Intent())
        }.remoteViews
    }

    override fun onDesignPreviewView(res: WidgetResources): View {
        // Inflates the same remote layout into a real View so the design screen can show it.
        val view = onUpdateView(res).apply(res.context, null)
        val listView = view.findViewById<ListView>(R.id.list)
        // The preview uses a local adapter capped at 5 rows, and `!!` throws if the layout has no
        // R.id.list.
        val previewAdapter = ListWidgetAdapter(res, MyAdapter())
        previewAdapter.setPreviewCount(5)
        listView!!.adapter = previewAdapter
        return view
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            // The wide preview image is used when res.isWide, the other one otherwise.
            if (res.isWide) {
                setImageResource(R.drawable.appwidget_news_img_cardallinonehotwidget_984x463_1747879851232_preview)
            } else {
                setImageResource(R.drawable.appwidget_news_img_cardallinonehotwidget_984x464_1751422837610_preview)
            }
        }
    }

    /**
     * Returns a new adapter on each call whatever adapterName is, including null.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        // The timeline tick refreshes silently (tips false) before the base class handles it.
        requestData(style, false)
        return super.onTimeline(res)
    }

    /**
     * Rows are the platform DTO objects themselves, and the class of each row picks its item view.
     */
    inner class MyAdapter : RemoteListAdapter<Any>() {
        override fun assign(res: WidgetResources, pos: Int, t: Any): WidgetView? {
            // Any other row type gets no view (null).
            return when (t) {
                is AllInOneHotResp.DataDTO.WeiboDTO -> WeiboItemRV(res, pos, t)
                is AllInOneHotResp.DataDTO.DouyinDTO -> DouyinItemRV(res, pos, t)
                is AllInOneHotResp.DataDTO.BaiduDTO -> BaiduItemRV.create(res, pos, t)
                is AllInOneHotResp.DataDTO.ZhihuDTO -> ZhihuItemRV.create(res, pos, t)
                is AllInOneHotResp.DataDTO.BiliDTO -> BiliItemRV.create(res, pos, t)
                else -> null
            }
        }

        /**
         * Matches the five DTO branches in assign.
         */
        override fun getViewTypeCount(): Int = 5

        override fun onDataSetChanged(config: WidgetResources): List<Any> {
            // Logged-out users get an empty list, so the empty view set in onUpdateView shows.
            if (!RaccoonComm.isLogin()) return ArrayList()
            val flags = PickHotTypeFeature.getHotTypes(config.style)
            val curFlag = curHotFlag
            val realFlag = PickHotTypeFeature.nextUnsetFlag(config.style, curFlag)
            // A null result leaves the list empty.
            val dataDto = DataDtoExtractor.extract(TypeListConverter.convert(flags))
            val result = ArrayList<Any>()
            if (dataDto != null) {
                // Only the selected platform's rows are added; if realFlag matches none of the
                // five bits, the list is empty.
                if (realFlag == 1) {
                    result.addAll(dataDto.weibo)
                } else if (realFlag == 2) {
                    result.addAll(dataDto.douyin)
                } else if (realFlag == 4) {
                    result.addAll(dataDto.baidu)
                } else if (realFlag == 8) {
                    result.addAll(dataDto.zhihu)
                } else if (realFlag == 16) {
                    result.addAll(dataDto.bili)
                }
            }
            return result
        }
    }

    //点击事件分发
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        // The refresh button is checked before the login gate, so when logged out it opens the
        // login dialog instead of fetching.
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(style, true)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java);
            }
            return
        }

        // Every other view id needs login, so an icon click while logged out opens the login
        // dialog and leaves the flag unchanged.
        if (!RaccoonComm.isLogin()) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java);
            return
        }

        if (viewId == R.id.weibo_icon_img) {
            // After the toggle, notifyWidget redraws, and the redraw re-reads curHotFlag, moving
            // both the indicator and the list.
            getStore().toggleFlag(1, CUR_FLAG)
            notifyWidget()
        } else if (viewId == R.id.douyin_icon_img) {
            getStore().toggleFlag(2, CUR_FLAG)
            notifyWidget()
        } else if (viewId == R.id.baidu_icon_img) {
            getStore().toggleFlag(4, CUR_FLAG)
            notifyWidget()
        } else if (viewId == R.id.zhihu_icon_img) {
            getStore().toggleFlag(8, CUR_FLAG)
            notifyWidget()
        } else if (viewId == R.id.bili_icon_img) {
            getStore().toggleFlag(16, CUR_FLAG)
            notifyWidget()
        }
    }

    //网络请求数据
    fun requestData(style: WidgetStyle, tips: Boolean) {
        // Nothing is requested when logged out; the please_login toast shows only when tips is
        // true.
        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        val typeList = PickHotTypeFeature.getHotTypes(style)
        val onSubscribe = HotListOnSubscribe(typeList)
        // The fetch runs on ResponseMapper.IOScheduler, and SingleObserveOn delivers onSuccess and
        // onError on the scheduler from ObserveOnTransformer.mainThread().
        val single = SingleCreate<AllInOneHotResp.DataDTO>(onSubscribe).subscribeOn(ResponseMapper.IOScheduler)
        val mainScheduler = ObserveOnTransformer.mainThread()
        SingleObserveOn<AllInOneHotResp.DataDTO>(single, mainScheduler).subscribe(object : DataObserver<AllInOneHotResp.DataDTO> {
            override fun onSuccess(dataDTO: AllInOneHotResp.DataDTO) {
                toast(tips, R.string.all_hot_data_update_success)
                // The list is rebuilt through the widget update rather than from this callback's
                // argument.
                notifyWidget()
            }

            override fun onError(e: Throwable) {
                // e.message may be null and is passed as the format argument as it is.
                toast(tips, R.string.all_hot_data_update_fail_format, e.message)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    //item点击事件分发
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.weibo_item_parent_layout) {
            val keyword = intent.getStringExtra("keyword")
            // A keyword abc becomes #abc# before encoding.
            val fullKey = "#${keyword}#"
            val encode = UrlEncodeUtils.urlEncoder(fullKey)
            val openUrl = "sinaweibo://searchall?q=$encode"
            val failTip = context.getString(R.string.call_weibo_hot_fail_tip)
            // The weibo app scheme is tried first with no failure text, and a true result ends
            // here.
            val s = BrowserLauncher.tryLaunch(context, openUrl, null)
            if (s) return
            // The search query sits inside the containerid value, so its = and & separators are
            // percent-encoded and only the keyword is appended.
            val webUrl = "http://m.weibo.cn/search?containerid=100103type%3D1%26t%3D10%26q%3D$encode"
            BrowserLauncher.openInBrowser(context, webUrl, failTip)
        } else if (viewId == R.id.douyin_item_parent_layout) {
            val schemeUrl = intent.getStringExtra("word")
            val failTip = context.getString(R.string.call_douyin_hot_fail_tip)
            // The "word" extra goes to launchDouyinSearch unchanged, with the failure text to
            // show.
            BrowserLauncher.launchDouyinSearch(context, schemeUrl, failTip)
        } else if (viewId == R.id.baidu_item_parent_layout) {
            val keyword = intent.getStringExtra("word")
            // Opens a web search for the encoded "word" extra, with a browser-failure message.
            val webUrl = "https://www.baidu.com/s?wd=" + UrlEncodeUtils.urlEncoder(keyword)
            BrowserLauncher.tryLaunch(context, webUrl, context.getString(R.string.browser_launch_failed))
        } else if (viewId == R.id.zhihu_item_parent_layout) {
            intent.getStringExtra("query")
            val url = intent.getStringExtra("url")
            val failTip = context.getString(R.string.call_zhihu_hot_fail_tip)

            val parts = Pattern.compile("/").split(url)
            val app = "zhihu://question/" + parts[parts.size - 1]
            var isLaunch = BrowserLauncher.tryLaunch(context, app, null)
            // If the app scheme fails, the raw url is tried next, but only when it is non-empty.
            if (!isLaunch && !TextUtils.isEmpty(url)) {
                isLaunch = BrowserLauncher.tryLaunch(context, url, null)
            }

            // The toast appears only when both attempts failed.
            if (!isLaunch && !TextUtils.isEmpty(failTip)) {
                ToastUtils.show(failTip)
            }

        } else if (viewId == R.id.bili_item_parent_layout) {
            val name = intent.getStringExtra("name")
            val url = intent.getStringExtra("url")

            val failTip = context.getString(R.string.cal_bilibili_hot_fail_tip)
            // The app search uses the encoded "name" extra, and the "url" extra is only the
            // fallback.
            val keyword = UrlEncodeUtils.urlEncoder(name)
            var isLaunch = BrowserLauncher.tryLaunch(context, "bilibili://search?keyword=$keyword", null)
            if (!isLaunch && !TextUtils.isEmpty(url)) {
                isLaunch = BrowserLauncher.tryLaunch(context, url, null)
            }
            // As with zhihu, the failure toast shows only after both launches failed.
            if (!isLaunch && !TextUtils.isEmpty(failTip)) {
                ToastUtils.show(failTip)
            }
        }
    }

}
