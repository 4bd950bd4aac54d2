/*
 * A WebView login screen that turns the cookies of a finished login page into one stored cookie
 * string. It clears all cookies at start and loads the login page once the agree button is tapped.
 * After each page loads, it checks that page's cookies. If they hold login_ticket or
 * account_id_v2, it parses them and exchanges the ticket for stoken and ltoken. It then uses the
 * stoken to fetch a cookie token. The joined cookie is written to AppPreferences.mmkv under
 * mihoyo_cookie, and the screen finishes with RESULT_OK or RESULT_CANCELED.
 */
package com.jalnezo.widget.mihoyo.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.CookieTokenResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.MultiTokenResp
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityLoginBinding
import unnamed.ActivityEdgeHelper
import retrofit2.Response
import unnamed.AppPreferences
import unnamed.BaseWebChromeClient
import unnamed.BaseWebViewClient
import retrofit2.Call
import unnamed.JsBridge
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.MihoyoApiHolder
import retrofit2.Callback

class MihoyoLoginActivity : BaseAppActivity<AppwidgetMihoyoActivityLoginBinding>() {

    companion object {
        private const val TAG = "MihoyoLoginActivity"
    }

    /**
     * Set in getMultiTokenByLoginTicket before the first request. Every callback that ends the
     * token chain dismisses it with !!, so those callbacks rely on that assignment having run
     * first.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * 获取米游社账号cookie
     */
    private fun getCookieAccountInfoBySToken(
        cookieStr: String,
        uid: String,
        stoken: String?,
        ltoken: String?
    ) {
        // Second request of the chain, reached only from the multi-token callback. It sends the
        // stoken and uid and reads the cookie token from the reply.
        MihoyoApiHolder.apiClient.getCookieAccountInfo(stoken, uid).also {
            it.enqueue(object : Callback<BaseMihoyoResp<CookieTokenResp>> {
                override fun onResponse(
                    call: Call<BaseMihoyoResp<CookieTokenResp>>,
                    response: Response<BaseMihoyoResp<CookieTokenResp>>
                ) {
                    // A null body makes response.body()!! throw, so the catch branch ends the
                    // login as cancelled.
                    try {
                        val cookieTokenResp: BaseMihoyoResp<CookieTokenResp> =
                            response.body()!!
                        val cookieToken: String? =
                            cookieTokenResp.data.cookieToken
                        // 米游社登录cookie
                        var cookie = "$cookieStr; ltuid=$uid"
                        // For cookieStr "a=1", uid "42" and tokens S, L and C, the result is "a=1;
                        // ltuid=42; stoken=S; ltoken=L; cookie_token=C".
                        cookie = "$cookie; stoken=$stoken"
                        cookie = "$cookie; ltoken=$ltoken"
                        cookie = "$cookie; cookie_token=$cookieToken"
                        // Overwrites any earlier value stored under mihoyo_cookie.
                        AppPreferences.mmkv.putString(
                            "mihoyo_cookie",
                            cookie
                        )
                        // The result is set before finish so that the caller receives RESULT_OK.
                        setResult(RESULT_OK)
                        finish()
                        toast("登录成功")
                        loadingDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error(e.message)
                        setResult(RESULT_CANCELED)
                        finish()
                        toast("登录失败")
                        loadingDialog!!.dismiss()
                    }
                }

                override fun onFailure(
                    call: Call<BaseMihoyoResp<CookieTokenResp>>,
                    throwable: Throwable
                ) {
                    // Transport failures end the screen the same way as a failed parse.
                    setResult(RESULT_CANCELED)
                    finish()
                    toast("登录失败")
                    loadingDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Splits the WebView cookie header into a map, then either saves it directly or starts the
     * two-step token exchange.
     */
    fun getMultiTokenByLoginTicket(cookieStr: String) {
        val cookieMap: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(cookieStr)) {
            val cookieMapArray =
                cookieStr.split(";".toRegex()).toTypedArray()
            // For " login_ticket=abc; account_id_v2=7" each piece is trimmed and cut at its first
            // '=', giving login_ticket→abc and account_id_v2→7. Pieces with no '=' or a leading
            // '=' are dropped, a value may itself contain '=', and a repeated name keeps its last
            // value.
            for (keyValue in cookieMapArray) {
                val _keyValue = keyValue.trim()
                val idx = _keyValue.indexOf('=')
                if (idx > 0) {
                    cookieMap[_keyValue.substring(0, idx)] = _keyValue.substring(idx + 1)
                }
            }
        }
        val ticket = cookieMap["login_ticket"]
        val v2: String? = cookieMap["account_id_v2"]
        // 没有account_id_v2时使用login_uid
        val uid: String = v2 ?: cookieMap["login_uid"]!!
        // Without a ticket, for example when the page was caught by account_id_v2 alone, the raw
        // cookie string is stored as it is and no request is made.
        if (TextUtils.isEmpty(ticket)) {
            AppPreferences.mmkv.putString(
                "mihoyo_cookie",
                cookieStr
            )
            setResult(RESULT_OK)
            finish()
            toast("登录成功")
            return
        }
        // Created before the requests start, because both request callbacks dismiss it.
        loadingDialog = LoadingDialog(this, null)
        val _uid = uid
        // First request of the chain; it exchanges the login ticket and uid for a list of named
        // tokens.
        MihoyoApiHolder.apiClient.getMultiToken(
            ticket,
            "3",
            uid
        ).also {
            it.enqueue(object : Callback<BaseMihoyoResp<MultiTokenResp>> {
                override fun onResponse(
                    call: Call<BaseMihoyoResp<MultiTokenResp>>,
                    response: Response<BaseMihoyoResp<MultiTokenResp>>
                ) {
                    try {
                        var stoken: String? = null
                        var ltoken: String? = null
                        val multiTokenResp: BaseMihoyoResp<MultiTokenResp> =
                            response.body()!!
                        // Only the entries named stoken and ltoken are kept. A later entry with
                        // the same name replaces an earlier one, and a name that does not appear
                        // leaves its token null.
                        for (multiToken in multiTokenResp.data.list) {
                            if ("stoken" == multiToken.name) {
                                stoken = multiToken.token
                            } else if ("ltoken" == multiToken.name) {
                                ltoken = multiToken.token
                            }
                        }
                        // On success the dialog stays up. Dismissing it and finishing the screen
                        // are left to the second request's callbacks.
                        getCookieAccountInfoBySToken(cookieStr, _uid, stoken, ltoken)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error(e.message)
                        setResult(RESULT_CANCELED)
                        finish()
                        toast("登录失败")
                        loadingDialog!!.dismiss()
                    }
                }

                override fun onFailure(
                    call: Call<BaseMihoyoResp<MultiTokenResp>>,
                    throwable: Throwable
                ) {
                    setResult(RESULT_CANCELED)
                    finish()
                    toast("登录失败")
                    loadingDialog!!.dismiss()
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /** The tips give way to the publisher's login page, loaded afresh. */
    fun reloadLoginPage() {
        vb.wrapTips.visibility = View.GONE
        // Pages loaded from here on are examined in onPageFinished for login cookies.
        vb.webView.loadUrl(
            "https://user.miyoushe.com/login-platform/index.html" +
                    "?platform=5" +
                    "&app_id=YOUR_APP_ID" +
                    "&app_version=2.49.1" +
                    "&token_type=4" +
                    "&game_biz=bbs_cn" +
                    "&redirect_url=https%253A%252F%252Fm.miyoushe.com%252Fys%252F%2523%252Fhome%252F0" +
                    "&st=https%253A%252F%252Fm.miyoushe.com%252Fys%252F%2523%252Fhome%252F0" +
                    "&succ_back_type=redirect" +
                    "&fail_back_type=" +
                    "&sync_login_status=redirect" +
                    "&ux_mode=redirect" +
                    "#/login"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.EdgeToEdgeHolder.instance.setup(this, true)
        setSupportActionBar(vb.toolbar)
        // 设置可点击的“←”图标
        vb.toolbar.setNavigationIcon(com.example.raccoon.dialogwidget.R.drawable.ic_setting_back)
        // 点击“←”图标后退出
        vb.toolbar.setNavigationOnClickListener {
            finish()
        }
        // All cookies are removed and flushed so that cookies left from an earlier session are not
        // present when onPageFinished checks for login cookies.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The login page may set cookies for other domains, so this WebView also accepts
        // third-party cookies.
        cookieManager.setAcceptThirdPartyCookies(vb.webView, true)
        cookieManager.removeAllCookies {}
        cookieManager.flush()
        val webViewClient: BaseWebViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Reads the cookie header that applies to the URL that just finished loading.
                val loginCookieStr: String? = cookieManager.getCookie(url)
                if (!TextUtils.isEmpty(loginCookieStr)) {
                    // Either marker counts as a completed login, and each matching page load
                    // starts getMultiTokenByLoginTicket.
                    if (loginCookieStr!!.contains("login_ticket=") || loginCookieStr.contains("account_id_v2")) {
                        Logger.info("mihoyo login success")
                        // 登录成功
                        val _cookieStr: String? = cookieManager.getCookie(url)
                        getMultiTokenByLoginTicket(_cookieStr!!)
                    }
                }
                super.onPageFinished(view, url)
            }
        }
        val webChromeClient: BaseWebChromeClient =
            object : BaseWebChromeClient(this@MihoyoLoginActivity, vb.webView) {
                override fun onReceivedTitle(
                    view: WebView,
                    title: String
                ) {
                    super.onReceivedTitle(view, title)
                    // Shows the page's title as the activity title.
                    this@MihoyoLoginActivity.title = title
                }
            }
        vb.webView.setWebViewClient(webViewClient)
        vb.webView.setWebChromeClient(webChromeClient)
        // 桥接回调的js在主线程中注入页面
        vb.webView.addJavascriptInterface(
            JsBridge { javaScript ->
                runOnUiThread {
                    // WebView calls must run on the UI thread, so the script handed back by the
                    // bridge is evaluated through runOnUiThread.
                    vb.webView.evaluateJavascript(javaScript!!) { }
                }
            },
            "MiHoYoJSInterface"
        )
        // The same bridge is registered under a second JavaScript name, so the page can call it by
        // either name.
        vb.webView.addJavascriptInterface(
            JsBridge { javaScript ->
                runOnUiThread {
                    vb.webView.evaluateJavascript(javaScript!!) { }
                }
            },
            "MiHoYoSDKInvoke"
        )
        // Nothing is loaded until the user taps agree.
        vb.agree.setOnClickListener { reloadLoginPage() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads a blank page before destroy so the current page stops, and then detaches the
        // WebView from its parent layout.
        vb.webView.loadUrl("about:blank")
        vb.webView.destroy()
        vb.webView.removeAllViews()
        vb.parentLayout.removeView(vb.webView)
    }
}
