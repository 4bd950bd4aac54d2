/*
 * Runs a home-screen chat widget that keeps one server-sent-events stream open while the user is
 * logged in, saves each incoming chat message into the widget's store and then asks for a redraw.
 * The create, resume and login hooks open the stream, and the pause, destroy and logout hooks
 * close it. onUpdateView builds the layout from the stored texts and the style features. The left
 * side shows the other party and the right side shows the user. The EventSource lives in the
 * companion, so all instances share it, and messages go to the store of whichever instance built
 * it.
 */
package com.jalnezo.widget.chat

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.logging.LDLogLevel
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import com.example.raccoon.dialogwidget.R

import unnamed.PreviewExecutors as AppExecutors
import unnamed.ChatBubbleView as AppwidgetChatBinding
import unnamed.WidgetView as BaseRemoteViews
import unnamed.ChatDialogFragment
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.Logger as LogUtils
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.MessageEvent
import unnamed.LayoutIntents as ViewClickHelper
import unnamed.WidgetDesign2 as WidgetDesign
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources as WidgetRes
import unnamed.WidgetHelper as WidgetUtils

@WidgetInfo(
    enable = false, searchId = 1008,

    widgetId = 8,
    widgetName = "实时聊天",
    widgetDescription = "",
    tags = ["聊天"],
    previewHeight = 2,
    previewWidth = 4,
    needHeight = 2,
    needWidth = 4
)
@WidgetDesign(ChatWidgetDesign::class)
class ChatWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Store keys that onMessage writes and onUpdateView reads: the left keys hold the other
         * party's message and nick, and the right key holds the user's own message.
         */
        var CHAT_LEFT_CONTENT_KEY = "chat_left_content"
        @JvmField
        var CHAT_RIGHT_CONTENT_KEY = "chat_right_content"
        @JvmField
        var CHAT_LEFT_NICK_KEY = "chat_left_nick"
        /**
         * Shared by every widget instance; null means no client exists yet or the last one was
         * closed.
         */
        @Volatile
        private var eventSource: EventSource? = null
        /**
         * The base URL is read from the "raccoon.chat.base" system property, with a default when
         * it is unset, and the connect path is appended to it.
         */
        private val sseConnectRequest = Request.Builder()
            .url(System.getProperty("raccoon.chat.base", "https:chat-server.example") + "/dialogwidget/android/chat-sse/connect").build()
        /**
         * The one OkHttp client used by every stream this class builds.
         */
        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS) //10秒的连接超时
            .readTimeout(60L, TimeUnit.SECONDS) //60秒的读取超时
            .build()
    }

    /**
     * Builds the client only when none exists, so repeated calls reuse one stream, then starts it
     * when needed.
     */
    private fun connectChatSSE() {
        if (eventSource == null) {
            val eb: EventSource.Builder = EventSource.Builder(object : EventHandler {
                // A close after logout drops the shared client; while still logged in, the client
                // is kept.
                override fun onClosed() {
                    LogUtils.log("")
                    if(!BaseApp.instance.isLoggedIn())
                        closeChatSSE()
                }
                override fun onComment(comment: String?) {
                    LogUtils.log("")
                }
                override fun onError(t: Throwable) {
                    LogUtils.log(t.message)
                }
                override fun onMessage(event: String?, messageEvent: MessageEvent) {
                    LogUtils.log(messageEvent.data)
                    // Gson gives null for null data, and the line below returns early on that;
                    // malformed JSON throws out of this handler.
                    val node = Gson().fromJson(messageEvent.data, ChatSendMsgBody::class.java)
                    node ?: return
                    // Ping messages skip both the store writes and the redraw.
                    if ("ping" == node.type) {
                        return
                    }
                    // "online" and "send" write the same three fields; any other type writes
                    // nothing but still reaches notifyWidget.
                    if ("online" == node.type) {
                        store.put(CHAT_LEFT_CONTENT_KEY, node.otherMsg)
                        store.put(CHAT_LEFT_NICK_KEY, node.otherNick)
                        store.put(CHAT_RIGHT_CONTENT_KEY, node.selfMsg)
                    }
                    if ("send" == node.type) {
                        store.put(CHAT_LEFT_CONTENT_KEY, node.otherMsg)
                        store.put(CHAT_LEFT_NICK_KEY, node.otherNick)
                        store.put(CHAT_RIGHT_CONTENT_KEY, node.selfMsg)
                    }
                    notifyWidget()
                }
                override fun onOpen() {
                    LogUtils.log("")
                }
            }, sseConnectRequest.url)
            // Attaches the shared client so its 10-second connect and 60-second read timeouts
            // apply to the stream.
            eb.client(okHttpClient)
            eventSource = eb.build()
        }
        // The client is started only when it has never run or has been shut down; a connecting,
        // open or closed client is left alone.
        val es = eventSource ?: return
        if (es.state == ReadyState.RAW || es.state == ReadyState.SHUTDOWN) {
            es.restart()
        }
    }

    fun closeChatSSE(){
        // Closing runs on a background executor; eventSource is cleared at once, so a later
        // connect builds a fresh client.
        val es = eventSource
        eventSource = null
        es?.let {
            AppExecutors.instance.executor.execute { it.close() }
        }
    }

    /**
     * Only taps on the user's own bubble or avatar react; logged-out users get a toast instead of
     * the dialog, and other view ids are ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.right_bubble_img, R.id.right_head_img -> {
                if (!BaseApp.instance.isLoggedIn()) {
                    toast(R.string.please_login)
                    return
                }
                SDKFunctionActivity.launchDialogFragment(context, intent, ChatDialogFragment::class.java)
            }
        }
    }

    /**
     * The stream is opened only for a logged-in user; logging in later opens it through onEvent.
     */
    override fun onCreate(res: WidgetRes) {
        super.onCreate(res)
        if(BaseApp.instance.isLoggedIn()) {
            connectChatSSE()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeChatSSE()
    }

    /**
     * Login connects without checking login state again, and logout closes the stream; other
     * actions are ignored.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        if ("ACTION_LOGIN" == action) {
            connectChatSSE()
            return
        }
        if ("ACTION_LOGOUT" == action) {
            closeChatSSE()
            return
        }
    }

    /**
     * Because the stream is shared, pausing any one instance closes it for every instance until a
     * resume or login reconnects it.
     */
    override fun onPause() {
        super.onPause()
        closeChatSSE()
    }

    override fun onResume() {
        super.onResume()
        if(BaseApp.instance.isLoggedIn()) {
            connectChatSSE()
        }
    }

    override fun onUpdateView(res: WidgetRes): BaseRemoteViews {
        val f = res.style
        // These fallback texts show until the first online or send message fills the store.
        val leftContent = store.getString(CHAT_LEFT_CONTENT_KEY, "(How are you?)")
        val rightContent = store.getString(CHAT_RIGHT_CONTENT_KEY, "(I'm fine,Thank you.)")
        // This color is applied to the right (own) message text, and textColor below to the left
        // one.
        val titleColor = CommTemplateColor3Feature.readColor(
            f,
            res.themeColor
        )
        // An alpha of 0xff makes the left text fully opaque whatever the theme color's alpha is.
        val textColor = CommTemplateColor2Feature.getColorWithAlpha(
            f,
            res.themeColor,
            0xff
        )
        val boldText = CommFontBoldFeature.isBold(f)
        val textSize = CommFontSizeFeature.getFontSize(f, 14)
        // othersBgColor tints the right bubble and tail, and bgColor the left; both keep the alpha
        // of res.bgColor.
        val othersBgColor = CommTemplateColor1Feature.getColorWithAlpha(
            f,
            res.bgColor,
            Color.alpha(res.bgColor)
        )
        val bgColor = CommTemplateColor0Feature.getColorWithAlpha(
            f,
            res.bgColor,
            Color.alpha(
                res.bgColor
            )
        )
        // The corner radius defaults to 4 and the avatar size to 50, which is converted from dp to
        // px below.
        val radius = CommBgRadiusFeature.readRadius(f, 4)
        val headSize = CommHeadSizeFeature.readHeadSize(f, 50)
        val pxInt = WidgetUtils.dpToPx(context, headSize)
        // Centers the smaller avatar in its fixed slot: with a 150 px slot and a 100 px avatar,
        // the padding is (150 - 100) / 2 = 25 px on each side. The value goes negative when the
        // avatar is larger than the slot, and toInt truncates fractions.
        val roundHeadPadding = ((context.resources.getDimension(R.dimen.head_size) - pxInt) / 2).toInt()
        val isShowName = CommTemplateBoolean0Feature.isBoolean0Checked(f, true)
        // Dark mode picks a separate layout resource; the same bindings apply to both.
        val layoutId = if (res.darkMode) R.layout.appwidget_chat_dark else R.layout.appwidget_chat
        val binding = AppwidgetChatBinding.bind(LayoutRemoteViews(res, layoutId))

        binding.leftBubbleImg.setImageResource(WidgetUtils.getBubbleBackground(radius))
        binding.leftBubbleImg.setColorFilterWidthAlpha(bgColor)
        binding.leftBubbleTail.setColorFilterWidthAlpha(bgColor)

        //左侧文本内容
        binding.leftContent.setText(leftContent, boldText)
        binding.leftContent.setTextColor(textColor)
        binding.leftContent.setTextSize(textSize)
        val chat_left_nick = store.getString(CHAT_LEFT_NICK_KEY, "大明")
        binding.leftNickText.setText(chat_left_nick)
        // The avatar comes from the style key "head_0", or "head_1" for the right side, with a
        // null default; the launcher drawable is passed alongside as the fallback image.
        val leftHead = f.get(null, String::class.java, "head_0")
        binding.leftHeadImg.setHeadImg(leftHead, R.drawable.ic_launcher_circle_full)
        binding.leftHeadImg.setPadding(roundHeadPadding)
        binding.rightBubbleImg.setImageResource(WidgetUtils.getBubbleBackground(radius))
        binding.rightBubbleImg.setColorFilterWidthAlpha(othersBgColor)
        binding.rightBubbleTail.setColorFilterWidthAlpha(othersBgColor)
        binding.rightContent.setText(rightContent, boldText)
        binding.rightContent.setTextColor(titleColor)
        //自己的昵称
        val nick = BaseApp.instance.user.nickName()
        binding.rightNickText.setText(nick)

        binding.rightContent.setTextSize(textSize)
        val rightHead = f.get(null, String::class.java, "head_1")
        binding.rightHeadImg.setHeadImg(rightHead, R.drawable.ic_launcher_circle_full)
        binding.rightHeadImg.setPadding(roundHeadPadding)

        // One switch, checked by default, hides or shows both nicknames; GONE also frees their
        // space.
        binding.leftNickText.setVisibility(if (isShowName) View.VISIBLE else View.GONE)
        binding.leftNickText.setTextColor(res.themeColor)
        binding.rightNickText.setVisibility(if (isShowName) View.VISIBLE else View.GONE)
        binding.rightNickText.setTextColor(res.themeColor)

        // Binds the default click handling to the root layout before the remote views are
        // returned.
        ViewClickHelper.bindDefaultClick(binding.parentLayout)
        return binding.remoteViews
    }
}
