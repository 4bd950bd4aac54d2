/*
 * Turns a command string into one action: opening an app, an app shortcut, a web page or scheme, a
 * mini program, the flip clock or the widget design screen, locking the screen, or changing the
 * volume. The builder methods write cy-wxwgt URIs, and launch reads the same authority and query
 * names back in its cy-wxwgt branch, so both sides must change together. launch tests prefixes in
 * a fixed order and takes the first match. Any string that matches no prefix is treated as a
 * package name. Most failures are caught and shown as a toast or printed rather than thrown.
 */
package com.jalnezo.comm.widget.global.utils

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity
import com.jalnezo.comm.widget.global.extend.WXAPI
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.dalsatec.core.utils.ToastUtils

import kotlin.jvm.JvmStatic

import unnamed.ArrayUtils
import unnamed.AppContextHolder
import unnamed.BrowserLauncher
import unnamed.Logger
import unnamed.PinyinHelper
import unnamed.QuickItem

object LaunchUtils {

    private const val TAG = "LaunchUtils"

    @JvmStatic
    fun wrapCustomScheme(scheme: String): Uri {
        val sb = Uri.Builder()
        return sb.scheme("cy-wxwgt")
            .authority("custom-scheme")
            .appendQueryParameter("scheme", scheme)
            .build()
    }

    @JvmStatic
    fun alipayMiniAppScheme(appId: String, page: String?): Uri {
        val sb = Uri.Builder()
        return sb.scheme("alipays")
            .authority("platformapi")
            .appendPath("startapp")
            .appendQueryParameter("appId", appId)
            .appendQueryParameter("page", page)
            .build()
    }

    /**
     * Stores an Alipay mini app as a cy-wxwgt URI with the alipay-mini-app authority. launch
     * unwraps it through alipayMiniAppScheme.
     */
    @JvmStatic
    fun wrapAlipayMiniAppScheme(appId: String, page: String?): Uri {
        val sb = Uri.Builder()
        return sb.scheme("cy-wxwgt")
            .authority("alipay-mini-app")
            .appendQueryParameter("appId", appId)
            .appendQueryParameter("page", page)
            .build()
    }

    /**
     * Stores a WeChat mini program under the wechat-mini-app authority. launch reads userName and
     * page back into a WXLaunchMiniProgram request.
     */
    @JvmStatic
    fun wrapWechatMiniAppScheme(userName: String, page: String?): Uri {
        val sb = Uri.Builder()
        return sb.scheme("cy-wxwgt")
            .authority("wechat-mini-app")
            .appendQueryParameter("userName", userName)
            .appendQueryParameter("page", page)
            .build()
    }

    /**
     * Points at a widget's design screen. The widget id is written as decimal text, so 42 becomes
     * widget_id=42, and launch passes it on as a String extra, not an Int.
     */
    @JvmStatic
    fun designViewScheme(widgetSerialId: String, widgetId: Int): Uri {
        val sb = Uri.Builder()
        return sb.scheme("cy-wxwgt")
            .authority("design-view")
            .appendQueryParameter("widget_serial_id", widgetSerialId)
            .appendQueryParameter("widget_id", widgetId.toString())
            .build()
    }

    /**
     * 启动
     */
    @JvmStatic
    fun launch(context: Context, cmd: String?) {
        // Every command is logged before dispatch, even a null one.
        Logger.log(Log.DEBUG, TAG, "launch $cmd")
        // A null command does nothing. Each branch below is tested in order with startsWith, so an
        // earlier prefix wins.
        if (cmd != null) {
            if (cmd.startsWith("quickStart://")) {
                try {
                    val x = cmd.substring("quickStart://".length)
                    // The parsed number is turned back into text, and only the first converted
                    // item is used.
                    val item = ArrayUtils.toQuickItems(arrayOf("" + x.toInt()))[0] as QuickItem
                    PinyinHelper.openApp(context, item)
                    return
                } catch (e: Throwable) {
                    // There is no fallback after a failure: control leaves the if chain and launch
                    // returns without opening anything.
                    e.printStackTrace()
                }
            } else if (cmd.startsWith("appShortcut://")) {
                try {
                    val x = cmd.substring("appShortcut://".length)
                    val arr = x.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val packageName = arr[0]

                    val shortcutId = arr[1]

                    val shortcutInfo = ShortcutParser.findShortcut(context, packageName, shortcutId)

                    // An unknown shortcut only shows a toast saying it could not be found.
                    if (shortcutInfo == null) {
                        ToastUtils.showText("找不到快捷方式")
                        return
                    }

                    try {
                        Logger.log(Log.DEBUG, TAG, shortcutInfo.toString())

                        val intentList = mutableListOf<Intent>()
                        // One Intent is built per recorded intent of the shortcut. Each gets the
                        // action, the data URI if present, and an explicit component only when
                        // both target package and class are non-empty.
                        for (shortcutIntentInfo in shortcutInfo.intentList) {
                            val intent = Intent(shortcutIntentInfo.action)

                            if (!TextUtils.isEmpty(shortcutIntentInfo.data)) {
                                intent.data = Uri.parse(shortcutIntentInfo.data)
                            }

                            val useTargetClass = !TextUtils.isEmpty(shortcutIntentInfo.targetPackage)
                                && !TextUtils.isEmpty(shortcutIntentInfo.targetClass)

                            if (useTargetClass) {
                                intent.component =
                                    ComponentName(
                                        shortcutIntentInfo.targetPackage!!,
                                        shortcutIntentInfo.targetClass
                                    )
                            }

                            // Every category of the shortcut is added to every intent, not only to
                            // the one it was recorded with.
                            for (category in shortcutInfo.categories) {
                                intent.addCategory(category)
                            }

                            intentList.add(intent)
                        }
                        // The whole list is started as one back stack, with the last intent on
                        // top.
                        context.startActivities(intentList.toTypedArray())
                        return

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error(
                            "LaunchUtils",
                            "start shortcut intent error " + e.message
                        )
                        // A failure to start shows the exception message to the user, advising
                        // against using this shortcut.
                        ToastUtils.showText("当前快捷方式无法启动，建议不要使用，错误信息：" + e.message)
                        return
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (cmd.startsWith("alipayMiniApp://")) {
                val x = cmd.substring("alipayMiniApp://".length)
                // The rest of the command is used as the appId value exactly as written.
                val url = "alipays://platformapi/startapp?appId=${x}"
                BrowserLauncher.openScheme(context, url, null)
                return
            } else if (cmd.startsWith("startWeb://")) {
                val x = cmd.substring("startWeb://".length)
                BrowserLauncher.openWeb(context, x, null)
                return
            } else if (cmd.startsWith("customSchema://")) {
                // Everything after the prefix is handed on as the scheme text.
                var url = cmd.substring("customSchema://".length)
                BrowserLauncher.openScheme(context, url, null)
                return
            } else if (cmd.startsWith("lockScreen://")) {
                val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                // Locking needs DeviceReceiver to be an active device admin. Otherwise only a
                // toast explains that the device is not activated.
                val comName = ComponentName(AppContextHolder.get(), DeviceReceiver::class.java)
                val isAdminActive = policyManager.isAdminActive(comName)
                if (isAdminActive) {
                    (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
                        .lockNow()
                } else {
                    ToastUtils.showRes(R.string.device_not_activated_tips)
                }
                return
            } else if (cmd.startsWith("flipClock://")) {
                val intent = Intent(context, FlipClockActivity::class.java)
                // a widget's tap comes through the core service, which is no Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            } else if (cmd.startsWith("volume_up://")) {
                // Both volume commands move the music stream by one step through the application
                // context, showing the system volume UI and playing the feedback sound.
                val am = AppContextHolder.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                am.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                return
            } else if (cmd.startsWith("volume_down://")) {
                val am = AppContextHolder.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                am.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                return
            } else if (cmd.startsWith("cy-wxwgt")) {
                // The prefix test is only "cy-wxwgt", without "://". The URI written by the
                // builder methods is parsed, and its authority picks the action; an unlisted
                // authority falls through the when and nothing happens.
                val scheme = Uri.parse(cmd)
                when (scheme.authority) {
                    "wechat-mini-app" -> {
                        val userName = scheme.getQueryParameter("userName")
                        val pagePath = scheme.getQueryParameter("page")

                        val api = WXAPI.create(context)

                        // The request carries the stored userName and page path; a missing page
                        // leaves path null.
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = userName
                        req.path = pagePath
                        req.miniprogramType = 0

                        api.sendReq(req)
                        return
                    }
                    "alipay-mini-app" -> {
                        val appId = scheme.getQueryParameter("appId")
                        val page = scheme.getQueryParameter("page")
                        // This branch needs the appId parameter, because !! throws when it is
                        // absent and nothing here catches it.
                        BrowserLauncher.openUri(context, alipayMiniAppScheme(appId!!, page), null)
                        return
                    }
                    "custom-scheme" -> {
                        // Two reserved values open WeChat's scan and pay-code screens directly;
                        // any other value is opened as a scheme.
                        val realScheme = scheme.getQueryParameter("scheme")
                        if ("wechat-scan" == realScheme) {
                            BrowserLauncher.openWechatScan(context)
                            return
                        }
                        if ("wechat-pay-code" == realScheme) {
                            BrowserLauncher.openWechatPayCode(context)
                            return
                        }
                        BrowserLauncher.openScheme(context, realScheme, null)
                        return
                    }
                    "design-view" -> {
                        val widgetSerialId = scheme.getQueryParameter("widget_serial_id")
                        val widgetId = scheme.getQueryParameter("widget_id")
                        // Both parameters are required; if either is missing, the command is
                        // ignored without a message.
                        if (widgetSerialId == null || widgetId == null) {
                            return
                        }
                        val intent = Intent()
                        AppWidgetCenter.get().componentAdapter
                        // The design Activity class comes from AppWidgetCenter's component
                        // adapter.
                        intent.setClass(
                            context,
                            AppWidgetCenter.get().componentAdapter.getWidgetDesignFullActivity()
                        )
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        intent.putExtra("_widget_serial_id", widgetSerialId)
                        // The id stays the String read from the URI.
                        intent.putExtra("_widget_id", widgetId)
                        context.startActivity(intent)
                        return
                    }
                }
            } else {
                // Any other command is a package name. For another app, c becomes that package's
                // context; if the package is not found, c stays the caller's context and the error
                // is only printed.
                var c = context
                if (context.packageName != cmd) {
                    try {
                        c = context.createPackageContext(
                            cmd,
                            Context.CONTEXT_INCLUDE_CODE or
                                    Context.CONTEXT_IGNORE_SECURITY
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry; each null check below then skips its change.
                    val resultIntent =
                        context.packageManager.getLaunchIntentForPackage(cmd)
                    if (resultIntent != null) {
                        resultIntent.action = "android.intent.action.MAIN"
                    }
                    if (resultIntent != null) {
                        resultIntent.addCategory("android.intent.category.LAUNCHER")
                    }
                    if (resultIntent != null) {
                        // Assigning flags replaces any flags on the returned intent with NEW_TASK
                        // and RESET_TASK_IF_NEEDED.
                        resultIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    }
                    // For this app's own package, MULTIPLE_TASK is added so that a separate task
                    // is opened.
                    if (context.packageName == cmd && resultIntent != null) {
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    }
                    // The intent is started through c, the package context, not through the
                    // caller's context.
                    c.startActivity(resultIntent)
                } catch (e: Exception) {
                    // The exception message picks the toast. A null message or unmatched text
                    // gives not_run_app_tip_2, "Not allowed to start activity Intent" gives
                    // not_run_app_tip_1, and "on a null object reference" gives not_run_app_tip.
                    val msg = e.message
                    Logger.error("LaunchUtils", "launch err:$msg")
                    if (msg == null) {
                        ToastUtils.showRes(R.string.not_run_app_tip_2)
                        return
                    }
                    if (msg.contains("Not allowed to start activity Intent")) {
                        ToastUtils.showRes(R.string.not_run_app_tip_1)
                    } else if (msg.contains("on a null object reference")) {
                        ToastUtils.showRes(R.string.not_run_app_tip)
                    } else {
                        ToastUtils.showRes(R.string.not_run_app_tip_2)
                    }
                }
            }
        }
    }
}
