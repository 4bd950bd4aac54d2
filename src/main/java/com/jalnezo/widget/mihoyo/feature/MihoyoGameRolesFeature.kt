/*
 * Lets the user pick a game role for the widget. A click on the choose row opens
 * GenshinChooseGameRoleActivity for a result. The returned JSON string is stored in the widget
 * style under KEY. Each style change reads it back through getRole to show the role's nickname.
 */
package com.jalnezo.widget.mihoyo.feature

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureGameRoleBinding
import unnamed.Logger
import unnamed.WidgetStyle

class MihoyoGameRolesFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureGameRoleBinding>() {
    /**
     * 生命周期
     */
    override fun onInit(style: WidgetStyle) {
        vb.chooseLayout.setOnClickListener {
            val intent = Intent(context, GenshinChooseGameRoleActivity::class.java)
            // Both OK and cancel codes reach onGameRolesResult, which acts only on RESULT_OK with
            // data.
            superFragment.startForResult(intent) { resultCode, data -> onGameRolesResult(resultCode, data) }
        }
    }

    fun onGameRolesResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val value = data.getStringExtra("data")
                    val role = Gson().fromJson(value, GameRoleList.Role::class.java)
                    Logger.d(role.nickname)
                    // The raw string is stored, not the parsed role, so getRole parses it again on
                    // each style change.
                    notifyStyle(KEY, value)
                }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val role = getRole(style)
        // Null covers both a missing entry and a failed parse, and either one blanks the label.
        if (role == null) {
            vb.detailTv.text = ""
        } else {
            vb.detailTv.text = role.nickname
        }
    }

    companion object {
        const val KEY: String = "role"
        @JvmStatic
        fun getRole(style: WidgetStyle): GameRoleList.Role? {
            val value = style.getVal(null, String::class.java, KEY)
            // A parse exception is logged and turned into null, so a malformed stored value leaves
            // the label empty.
            try {
                return Gson().fromJson(value, GameRoleList.Role::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
