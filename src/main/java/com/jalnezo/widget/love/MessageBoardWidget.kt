/*
 * Drives a 2x2 home-screen widget that shows one friend's message in a marquee inside a chat
 * bubble. Its display depends on a status code and message data kept in the widget store. A login
 * event, a timeline tick or a click on the parent layout calls the board API through request. The
 * shared callback stores the returned code and data and then calls notifyWidget. onUpdateView then
 * rebuilds the view from the store, so the network path and the render path meet only through the
 * stored keys "status", "pick_user_data" and the picked nickname.
 */
package com.jalnezo.widget.love

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.love.feature.PickUserFeature
import com.jalnezo.widget.love.fragment.SendMessageFragment
import com.dalsatec.core.utils.ToastUtils
import kotlin.jvm.JvmStatic
import retrofit2.Response
import unnamed.ChatBubbleWidget
import retrofit2.Call
import unnamed.LoginDialogFragment
import unnamed.Logger
import unnamed.MarqueeTextLayout
import unnamed.MihoyoApiHolder
import unnamed.RemoteContext
import retrofit2.Callback
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStore
import unnamed.WidgetView
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(
    searchId = 1129,
    widgetId = 129,
    widgetName = "TA言",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2
)
@WidgetDesign2(MessageBoardDesign::class)
class MessageBoardWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * The literal "尚未选取" is the stored nickname when no friend has been picked, and it is shown as
     * "TA". Any other value is returned unchanged.
     */
    private fun getNick(): String {
        val userNick = PickUserFeature.getUserNick(store)
        if (userNick == "尚未选取") {
            return "TA"
        } else {
            return userNick!!
        }
    }

    /**
     * Throttles user-triggered requests. "request_time" is written only after a response with code
     * 0, so the window starts from the last success. For example, a success at t and a tap at
     * t+3000 ms is skipped, while a tap at t+6000 ms sends a request with toasts enabled.
     */
    private fun tryRequest() {
        val lastTime = store.getLong("request_time", 0)
        if (System.currentTimeMillis() - lastTime < 5000L) {
            Logger.log("限制，请求接口间隔未超过5秒")
            return
        }
        request(true, messageBoardCallback)
    }

    /**
     * A logged-out user gets only the login dialog. When logged in with status 2, the design
     * screen opens on the friend tab, and the method then goes on to the view-id dispatch without
     * returning.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!BaseApp.app.isLogin()) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                LoginDialogFragment::class.java
            )
            return
        } else {
            if (getStatus(store) == 2) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_friend))
            }
        }
        if (viewId == (R.id.parent_layout)) {
            tryRequest()
        } else if (viewId == (R.id.message_click_layout)) {
            //发送留言，打开dialog
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                SendMessageFragment::class.java
            )
        }
    }

    /**
     * Login starts a silent fetch. Every other action only redraws from the data already stored.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if (action == "ACTION_LOGIN") {
            request(false, messageBoardCallback)
        } else {
            //其他事件直接刷新
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_love_message_board_preview)
        }
    }

    /**
     * Each timeline tick starts a silent fetch before delegating. The result reaches the screen
     * later through the callback's notifyWidget.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        request(false, messageBoardCallback)
        return super.onTimeline(res)
    }

    /**
     * Reads every style value first, with fallbacks: square on, white chip font, size 14, and
     * bubble 0xEF5350 at alpha 255.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val needSquar = CommSquareFeature.isSquareWithDefault(style, true)
        val headPic = style.getValue(null, String::class.java, "head")
        val nickColor = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFFFFF)
        val nickSize = CommFontSizeFeature.getFontSize(style, 14)
        val bubbleColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xEF5350, 255)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            style,
            Gravity.LEFT or Gravity.TOP
        )

        //如果退出登录，清空数据
        if (!BaseApp.app.isLogin()) {
            // Clearing on logout makes the board fall back to the default text and "TA" until a
            // new fetch succeeds after login.
            saveMBData(this.store, null)
            PickUserFeature.setUserNick(store, null)
        }

        val remoteContext = RemoteContext(res, R.layout.appwidget_love_message_borad)

        val view = ChatBubbleWidget(remoteContext).apply {

            //背景
            val squareImageRemoteViews = SquareImageRemoteViews(res, true, true)
            // The background receives 1f when the square option is on and -1f otherwise, together
            // with a gradient drawable used as default.
            squareImageRemoteViews.imageView.apply {
                setBackground(
                    res,
                    true,
                    if (needSquar) 1f else -1f,
                    R.drawable.blurry_gradient_haikei_1
                )
            }
            // Child views are removed before the new background and marquee are added, so each
            // update holds exactly one of each.
            bgLayout.removeAllViews()
            bgLayout.addView(squareImageRemoteViews)

            wgtViewLayout.setGravity(gravity)

            squareView.setVisibility(if (needSquar) View.VISIBLE else View.GONE)

            //头像初始化
            headImg.setHeadImg(headPic, R.drawable.img_avatar_13)

            //初始化 marquee 跑马灯效果
            val marqueeTextLayout = MarqueeTextLayout(res)
            marqueeLayout.removeAllViews()
            marqueeLayout.addView(marqueeTextLayout)

            //留言内容
            //未选择好友或未互相选择时显示提示文本
            val data = getMBData(store)
            val status = getStatus(store)


            val marqueeViews = marqueeTextLayout.views
            // Precedence: status 2 shows the pick-a-friend hint and status 3 shows the mutual-pick
            // hint. Otherwise a non-empty stored message is shown, and if there is none the
            // today_up_up string appears.
            if (status == 2) {
                marqueeViews.textView.setText("（需要先选择好友）")
            } else if (getStatus(store) == 3) {
                marqueeViews.textView.setText("（好友之间需要互相选择）")
            } else if (data != null && !TextUtils.isEmpty(data.pickUserMsg)) {
                marqueeViews.textView.setText(data.pickUserMsg)
            } else {
                marqueeViews.textView.setText(this@MessageBoardWidget.context.getString(R.string.today_up_up))
            }


            // Marquee text takes its size and color from the font page.
            marqueeViews.textView.setTextSizeDp(nickSize)
            marqueeViews.textView.setTextColor(nickColor)

            //泡泡颜色
            bubbleBgImg.setColorFilterWidthAlpha(bubbleColor)
            bubbleTailImg.setColorFilterWidthAlpha(bubbleColor)

            nickTv.setText(getNick())

            //点击跳转
            parentLayout.setRelativeLayoutIntent()
            messageClickLayout.setRelativeLayoutIntent()
        }
        return view.remoteViews
    }


    /**
     * Lets request hand its parsed response back to the widget. The response may be null, though
     * request itself passes only non-null bodies.
     */
    interface RequestMessageBoardCallback {
        fun messageBoard(messageBoardGetResp: MessageBoardGetResp?)
    }


    //状态
    //未选取2 已选取但未互相选择3
    //根据状态决定显示文本
    private val messageBoardCallback = object : RequestMessageBoardCallback {
        // The code is always saved as status, even for values not handled below. Code 2 clears the
        // data and nickname, code 3 clears only the data, and code 0 records the success time,
        // stores the data and nickname, and redraws. Any other code stores the status but does not
        // redraw.
        override fun messageBoard(messageBoardGetResp: MessageBoardGetResp?) {
            messageBoardGetResp ?: return
            saveStatus(this@MessageBoardWidget.store, messageBoardGetResp.code)
            if (messageBoardGetResp.code == 2) {
                saveMBData(this@MessageBoardWidget.store, null)
                PickUserFeature.setUserNick(this@MessageBoardWidget.store, null)
                notifyWidget()
            } else if (messageBoardGetResp.code == 3) {
                saveMBData(this@MessageBoardWidget.store, null)
                notifyWidget()
            }
            //成功，保存留言并刷新
            else if (messageBoardGetResp.code == 0) {
                this@MessageBoardWidget.store.putLong(System.currentTimeMillis(), "request_time")
                saveMBData(this@MessageBoardWidget.store, messageBoardGetResp.data)
                PickUserFeature.setUserNick(
                    this@MessageBoardWidget.store,
                    messageBoardGetResp.data.pickNick
                )
                notifyWidget()
            }
        }
    }


    companion object {
        @JvmStatic
        fun saveMBData(store: WidgetStore, dataDTO: MessageBoardGetResp.DataDTO?) {
            store.putString(
                "pick_user_data",
                Gson().toJson(dataDTO)
            )
        }


        @JvmStatic
        fun getMBData(store: WidgetStore): MessageBoardGetResp.DataDTO? {
            // Any parse exception becomes null. A caller therefore cannot tell missing data from
            // unreadable data, and both render as the default text.
            return try {
                val string = store.getString(
                    "pick_user_data",
                    ""
                )
                Gson().fromJson(string, MessageBoardGetResp.DataDTO::class.java)
            } catch (e: Exception) {
                null
            }
        }


        @JvmStatic
        fun saveStatus(store: WidgetStore, code: Int) {
            store.putInt(code, "status")
        }

        /**
         * 默认2（尚未选择好友）
         */
        fun getStatus(store: WidgetStore): Int {
            // A status never saved reads as 2, so a new widget starts by asking the user to pick a
            // friend.
            return store.getInt("status", 2)
        }

        /**
         * 请求好友留言
         */
        @JvmStatic
        fun request(tips: Boolean, requestMessageBoardCallback: RequestMessageBoardCallback) {

            // The call is asynchronous through Retrofit enqueue. The callback runs only for a
            // non-null body. A null body or a network failure just toasts, and the stored data is
            // left unchanged. The tips flag is true only from the throttled click path.
            MihoyoApiHolder.instance.messageBoard()
                .enqueue(object : Callback<MessageBoardGetResp> {
                    override fun onResponse(
                        call: Call<MessageBoardGetResp>,
                        response: Response<MessageBoardGetResp>
                    ) {
                        val body = response.body()
                        if (body == null) {
                            toast(tips, "请求异常")
                            return
                        }
                        toast(tips, body.msg)
                        requestMessageBoardCallback.messageBoard(body)
                    }

                    override fun onFailure(
                        call: Call<MessageBoardGetResp>,
                        t: Throwable
                    ) {
                        toast(tips, t.message)
                    }
                })
        }

        /**
         * Keeps silent background fetches from showing toasts; a null message is passed through as
         * it is.
         */
        private fun toast(tips: Boolean, toast: String?) {
            if (!tips) {
                return
            }
            ToastUtils.show(toast)
        }

    }


}
