package com.jalnezo.widget.mihoyo.feature

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureGameRoleBinding
import unnamed.Logger
import unnamed.WidgetStyle

class RpgGameRolesFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureGameRoleBinding>() {
    /**
     * 生命周期
     */
    override fun onInit(style: WidgetStyle) {
        vb.chooseLayout.setOnClickListener {
            val intent = Intent(context, RpgChooseGameRoleActivity::class.java)
            // A cancelled pick or missing Intent changes nothing.
            superFragment.startForResult(intent) { resultCode, data -> onRolePicked(resultCode, data) }
        }
    }

    fun onRolePicked(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val value = data.getStringExtra("data")
                    val role = Gson().fromJson(value, GameRoleList.Role::class.java)
                    Logger.d(role.nickname)
                    // The raw "data" string is stored under KEY, the same "role" key the login
                    // feature removes on clear.
                    notifyStyle(KEY, value)
                }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val role = getRole(style)
        if (role == null) {
            vb.detailTv.text = ""
        } else {
            vb.detailTv.text = role.nickname
        }
    }

    companion object {
        const val KEY: String = "role"
        fun getRole(style: WidgetStyle): GameRoleList.Role? {
            val value = style.getVal(null, String::class.java, KEY)
            // Any exception is caught and returns null, which onStyleChange shows as an empty
            // label.
            try {
                return Gson().fromJson(value, GameRoleList.Role::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
