/*
 * Runs a home-screen widget for a heart-tapping contest between the user and a chosen friend. It
 * counts the user's taps locally, sends the count to a remote endpoint, and draws both counts
 * beside a ten-step progress bar. Shared state lives in the WidgetStore under "status",
 * "me_click", "me_click_time", "ta_click", "request_time" and "click". The request callback writes
 * these keys and then calls notifyWidget, and onUpdateView reads them back when it builds the
 * views. Taps count only while the stored status is 0, and a burst of taps is sent as one request
 * one second after the last tap.
 */
package com.jalnezo.widget.love

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.love.feature.PickUserFeature
import com.dalsatec.core.BaseApplication
import com.dalsatec.core.utils.ToastUtils

import retrofit2.Response
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import retrofit2.Call
import unnamed.LoginDialogFragment
import unnamed.LoveProgressWidget
import unnamed.LoveProgressWidget2
import unnamed.Logger
import unnamed.MihoyoApiHolder
import unnamed.RedHeartWidget
import unnamed.RemoteContext
import retrofit2.Callback
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStore
import unnamed.WidgetView

/**
 * 爱心比拼
 */
@WidgetInfo3(
    widgetId = 130, widgetDescription = "", widgetName = "爱心比拼", previewWidth = 2, previewHeight = 2,
    needWidth = 2, needHeight = 2, searchId = 1130
)
@WidgetDesign2(RedHeartMatchDesign::class)
class RedHeartMatchWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Enqueues an asynchronous Retrofit call. The callback gets the body only when one is
         * present. Failures and empty bodies end in an optional toast, and so does the server
         * message on success.
         */
        fun request(tips: Boolean, clickCount: Int, requestCallback: RequestCallback) {
            MihoyoApiHolder.api.getRedHeartMatch(clickCount).enqueue(object : Callback<RedHeartMatchGetResp> {

                override fun onFailure(call: Call<RedHeartMatchGetResp>, t: Throwable) {
                    toast(tips, t.message)
                }

                override fun onResponse(
                    call: Call<RedHeartMatchGetResp>, response: Response<RedHeartMatchGetResp>
                ) {
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors also end
                    // here with the generic toast.
                    val body = response.body()
                    if (body == null) {
                        toast(tips, "请求异常")
                        return
                    }
                    toast(tips, body.msg)
                    requestCallback.redHeartMatch(body)
                }
            })
        }

        /**
         * Background refreshes pass false, so only user-started requests show a message.
         */
        fun toast(tips: Boolean, toast: String?) {
            if (!tips) {
                return
            }
            ToastUtils.show(toast)
        }

        fun saveStatus(store: WidgetStore, status: Int) {
            store.putInt(status, "status")
        }

        fun getStatus(store: WidgetStore): Int {
            // The default 2 makes a widget that has never had a response count as unmatched. Taps
            // are then ignored and the friend hint is shown.
            return store.getInt("status", 2)
        }

        fun saveTaClickCount(store: WidgetStore, taClickCount: Int) {
            store.putInt(taClickCount, "ta_click")
        }

        fun getTaClickCount(store: WidgetStore): Int {
            return store.getInt("ta_click", 0)
        }

        fun saveMeClickCount(store: WidgetStore, meClickCount: Int) {
            store.putInt(meClickCount, "me_click")
            // The timestamp is written on every save, resets to 0 included, so the day check in
            // getMeClickCount always compares against the latest write.
            store.putLong(System.currentTimeMillis(), "me_click_time")
        }

        /**
         * A count saved on an earlier day reads as 0; for example, 12 taps stored yesterday give 0
         * today. With no saved time, the default 0 is the epoch, which is never today, so this
         * also yields 0.
         */
        fun getMeClickCount(store: WidgetStore): Int {
            // 不是当天返回0
            if(!DateUtils.isToday(store.getLong("me_click_time", 0))){
                return 0
            }
            return store.getInt("me_click", 0)
        }
    }

    /**
     * 1秒后请求接口
     */
    private val mRunnableUpData = Runnable {
        // 我的点击数变了
        val clickCount = getMeClickCount(store)
        // Runs on the main thread after the debounce delay and sends the latest count without a
        // toast.
        request(false, clickCount, requestCallback)
    }

    /**
     * 请求回调
     */
    private val requestCallback = object : RequestCallback {

        // Only codes 0, 2 and 3 change counts and redraw. Any other code is stored as the status,
        // which blocks taps because onTouch requires 0, but nothing is redrawn.
        override fun redHeartMatch(redHeartMatchGetResp: RedHeartMatchGetResp?) {
            if (redHeartMatchGetResp == null) {
                return
            }

            // 不管任何状态，需要先存一下
            saveStatus(store, redHeartMatchGetResp.code)

            // 未匹配
            if (redHeartMatchGetResp.code == 2) {
                // 重置我和Ta
                saveMeClickCount(store, 0)
                saveTaClickCount(store, 0)
                // 重置用户信息
                PickUserFeature.setUserNick(store, null)
                // 更新桌面
                notifyWidget()
                return
            }

            // 关系不相互
            if (redHeartMatchGetResp.code == 3) {
                // 重置我和Ta
                saveMeClickCount(store, 0)
                saveTaClickCount(store, 0)
                // 更新桌面
                notifyWidget()
                return
            }

            // request_time is written only here, so the five-second limit in tryRequest starts
            // only after a successful match response.
            if (redHeartMatchGetResp.code == 0) {
                // 记录当前时间
                store.putLong(System.currentTimeMillis(), "request_time")
                // 保存我的点击数量
                saveMeClickCount(store, maxOf(getMeClickCount(store), redHeartMatchGetResp.data.selfClickCount))
                // 保存Ta的点击数量
                saveTaClickCount(store, redHeartMatchGetResp.data.pickClickCount)
                // 更新桌面
                notifyWidget()
                return
            }
        }
    }

    override fun onTouch(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ): Boolean {
        // Taps are accepted only in the matched state (status 0). Otherwise the touch goes to the
        // base handler.
        if (viewId == R.id.click_layout && getStatus(store) == 0) {
            // 添加点击标记
            store.putBoolean("click", true)
            // 增加自己点击数
            saveMeClickCount(store, getMeClickCount(store) + 1)
            // 移除之前的任务
            BaseApplication.removeMainCallbacks(mRunnableUpData)
            // Removing and re-posting the runnable restarts the one-second timer. Five quick taps
            // therefore send a single request carrying the final count.
            BaseApplication.postMainDelayed(mRunnableUpData, 1000)
            // The "click" flag set above makes the next onUpdateView build the progress and heart
            // layouts.
            notifyWidget()
            return true
        }
        return super.onTouch(context, intent, viewId)
    }

    private fun setProgressLayoutView(
        remoteViews: RemoteContext,
        status: Int, fontSize: Int, fontColor: Int,
        taHeader: String?, meHeader: String?, taClickCount: Int, meClickCount: Int
    ) {
        // Ta的头像
        remoteViews.setHeadImg(R.id.ta_head_img, taHeader, R.drawable.img_avatar_13)
        // 我的头像
        remoteViews.setHeadImg(R.id.me_head_img, meHeader, R.drawable.img_avatar_4)
        // 设置Ta和我的点击数量
        when (status) {
            // Statuses 2 and 3 show a hint in place of the counts. Every other status, 0 and 9
            // included, shows both numbers.
            2 -> {
                // 未配置
                remoteViews.setTextViewText(R.id.ta_count_tv, "")
                remoteViews.setTextViewText(R.id.me_count_tv, "（需要先选择好友）")
            }
            3 -> {
                // 未互相配置
                remoteViews.setTextViewText(R.id.ta_count_tv, "")
                remoteViews.setTextViewText(R.id.me_count_tv, "（好友之间需要互相选择）")
            }
            else -> {
                remoteViews.setTextViewText(R.id.ta_count_tv, "Ta," + taClickCount)
                remoteViews.setTextViewText(R.id.me_count_tv, "我," + meClickCount)
            }
        }
        // 设置文字大小
        remoteViews.setTextViewTextSize(R.id.ta_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        remoteViews.setTextViewTextSize(R.id.me_count_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        // 设置文字颜色
        remoteViews.setTextColor(R.id.ta_count_tv, fontColor)
        remoteViews.setTextColor(R.id.me_count_tv, fontColor)
        // 设置进度
        val total = meClickCount + taClickCount
        // The friend's share out of 10 uses integer division. Ta 3 and me 7 give 30/10 = 3. A
        // total of 0 gives the midpoint 5.
        var progress = if (total == 0) 5 else 10 * taClickCount / (meClickCount + taClickCount)
        // Keeps a sliver visible. Ta 1 and me 20 give 10/21 = 0, which becomes 1, so the bar never
        // shows empty.
        if (progress == 0) progress = 1
        remoteViews.setProgressBar(R.id.love_progress_bar, 10, progress, false)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // A style with no saved square setting is treated as square.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        // Ta和我的头像
        val taHead = style[null, String::class.java, "head_0"] as String?
        val meHead = style[null, String::class.java, "head_1"] as String?
        // 获取组件字体颜色
        val fontColor: Int = WidgetHelper.getChipFontColorWithAlpha(
            res,
            BackgroundDefaults.defaultColor()
        )
        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // 获取布局方向
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)
        // 当前状态
        val status = getStatus(store)
        // 没有登录时
        if (!BaseApp.userState.isLogin) {
            // 清除我和Ta的点击
            saveTaClickCount(store, 0)
            saveMeClickCount(store, 0)
            // The status was already read above, so this build still uses the previous status
            // while the counts read later are zero. Status 9 then keeps onTouch from accepting
            // taps.
            saveStatus(store, 9)
        }
        // 根布局
        val wgView = RemoteContext(res, R.layout.appwidget_love_red_heart_match)
        val loveProgressWidget = wgView.let {
            LoveProgressWidget(
                it, 1
            )
        }
        val remoteViews = loveProgressWidget.remoteViews

        // 背景布局
        val smallBean = SquareImageRemoteViews(res, true, true)
        smallBean.imageView
            .setBackground(
                res, true,
                (if (isSquare) 1 else -1).toFloat(), R.drawable.blurry_gradient_haikei_1
            )
        // Clearing first stops repeated updates from stacking background views.
        loveProgressWidget.bgLayout.removeAllViews()
        loveProgressWidget.bgLayout.addView(smallBean)

        // 设置布局方向
        loveProgressWidget.wgtViewLayout.setGravity(gravity)

        // 方形时显示，否则隐藏
        loveProgressWidget.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 确认是否有点击
        val isClick = store.getBoolean("click", false)
        // 设置进度条
        if (isClick) {
            // Only a build that directly follows an accepted tap takes this branch. It swaps the
            // top area for the progress row and the heart layout.
            loveProgressWidget.wgtTopLayout.removeAllViews()
            // 进度条布局
            val childLayout = RemoteContext(res, R.layout.appwidget_love_red_heart_match_child_progress)
            val loveProgressWidget2 = childLayout.let { LoveProgressWidget2(it) }
            setProgressLayoutView(loveProgressWidget2.context, status, fontSize, fontColor,
                taHead,
                meHead,
                getTaClickCount(store), getMeClickCount(store)
            )
            loveProgressWidget.wgtTopLayout.addView(loveProgressWidget2.context)
            // 爱心布局
            val myLayout = RemoteContext(res, R.layout.appwidget_love_red_heart_match_child_red_heart)
            val redHeartWidget = myLayout.let { RedHeartWidget(it) }
            loveProgressWidget.wgtTopLayout.addView(redHeartWidget.rootView)
        } else {
            // Without a recent tap, the counts and bar are written into the root layout's own
            // views.
            setProgressLayoutView(
                remoteViews, status, fontSize,
                fontColor, taHead,
                meHead,
                getTaClickCount(store), getMeClickCount(store)
            )

            (loveProgressWidget.answerTv as RVImageView).setVisibility(View.GONE)
        }
        // 移除标记
        store.putBoolean("click", false)

        // 页面跳转
        (loveProgressWidget.answerCoverTv as RVFrameLayout).setOnClickListener(Intent())
        // 点击事件
        DialogActionHandler.setRelativeLayoutIntent(loveProgressWidget.parentLayout)
        // Returns the root views, which now hold any child layouts added above.
        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_love_red_heart_preview)
        return imageView
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // After login, the counts are fetched silently. Every other event only redraws.
        if (action == "ACTION_LOGIN") {
            // 登录后，刷新接口
            request(false, getMeClickCount(store), requestCallback)
            return
        }

        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A logged-out user gets the login dialog and no request is sent.
        if (!BaseApp.userState.isLogin) {
            SDKFunctionActivity.launchDialogFragment(
                context, intent,
                LoginDialogFragment::class.java
            )
            return
        }

        // 点击进行请求，5秒限制
        tryRequest(getMeClickCount(store))
        // 未选择好友时打开好友设置
        val status = getStatus(store)
        if (status == 2) {
            // Opens the friend-selection tab so the user can pick someone while still unmatched.
            startDesignActivityCheckTab(context, context.getString(R.string.design_friend))
        }
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        // Periodic refreshes skip the five-second limit and show no toast.
        request(false, getMeClickCount(store), requestCallback)
        return super.onTimeline(res)
    }

    /**
     * 5秒内请求间隔
     *
     * @param clickCount 我的点击数
     */
    fun tryRequest(clickCount: Int) {
        // 添加点击限制,最少间隔五秒
        val requestTime = store.getLong("request_time", 0)
        // For example, after a successful response at time t, a click at t+3s is dropped and one
        // at t+6s goes through. Failed requests set no time, so they do not throttle.
        if (System.currentTimeMillis() - requestTime < 5000) {
            Logger.info("限制，请求接口间隔未超过5秒")
            return
        }
        request(true, clickCount, requestCallback)
    }

    /**
     * Lets the companion's static request function hand results back to the widget instance that
     * owns the store.
     */
    interface RequestCallback {
        fun redHeartMatch(redHeartMatchGetResp: RedHeartMatchGetResp?)
    }
}
