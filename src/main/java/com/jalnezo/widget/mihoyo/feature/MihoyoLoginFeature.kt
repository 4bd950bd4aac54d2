/*
 * Shows whether a login cookie is held and lets the user log in or clear it. The cookie lives in
 * AppPreferences.mmkv under "mihoyo_cookie", outside the widget style. For that reason setText
 * reads it directly, both on init and on every style change. Login and clear each end with
 * notifyStyle, so the label is rebuilt.
 */
package com.jalnezo.widget.mihoyo.feature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureLoginBinding
import java.util.Locale
import unnamed.AppPreferences
import unnamed.PinyinHelper2
import unnamed.WidgetStyle

class MihoyoLoginFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureLoginBinding>() {
    override fun onInit(style: WidgetStyle) {
        setText()
        vb.chooseLayout.setOnClickListener { onLoginClick() }
        vb.clear.setOnClickListener {
            AppPreferences.mmkv.putString("mihoyo_cookie", "")
            // The saved "role" entry goes with the cookie, the same key the role features read, so
            // they then show no role.
            this@MihoyoLoginFeature.style.remove("role")
            notifyStyle()
        }
    }

    fun onLoginClick() {
        val intent = Intent(context, MihoyoLoginActivity::class.java)
        // The result code and data are ignored, so even a cancelled login triggers notifyStyle and
        // a fresh cookie read.
        superFragment.startForResult(intent) { _, _ ->
            notifyStyle()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        super.onStyleChange(style)
        setText()
    }

    private fun setText() {
        val value = AppPreferences.mmkv.getString("mihoyo_cookie", "") ?: ""
        // && binds tighter than ||, so the row hides when the cookie is empty or holds neither
        // "login_ticket=" nor "account_id_v2".
        if (TextUtils.isEmpty(value) || !value.contains("login_ticket=") && !value.contains("account_id_v2")) {
            vb.wrapApk.visibility = View.GONE
            vb.apkLabel.text = ""
            return
        }
        val info = PinyinHelper2.getLoginInfo()
        val accountId = info.get("account_id_v2")
        // Shows account_id_v2 from the login info, falling back to login_uid when that is empty.
        vb.apkLabel.text = String.format(Locale.getDefault(), getString(R.string.already_login_placeholder), if (TextUtils.isEmpty(accountId)) info.get("login_uid") else accountId)
        vb.wrapApk.visibility = View.VISIBLE
    }
}
