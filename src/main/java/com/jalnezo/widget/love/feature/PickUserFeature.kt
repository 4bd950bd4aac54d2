/*
 * Shared base for features that let the user bind a friend by account number. onInit shows the
 * stored nick and opens an input dialog on tap, and a confirmed non-empty number is handed to the
 * subclass's pickUser. The nick lives in the feature store under a single key. It is read and
 * written through static helpers that subclasses also call after their own requests.
 */
package com.jalnezo.widget.love.feature

import android.text.TextUtils
import android.view.Gravity
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatPickUserBinding as AppwidgetLoveFeaturePickUserBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.WidgetStore as FeatureStore
import unnamed.WidgetStyle as StyleState

abstract class PickUserFeature : AbsVBFeature<AppwidgetLoveFeaturePickUserBinding>() {
    companion object {

        @JvmStatic
        fun getUserNick(store: FeatureStore): String? {
            // Returns the fixed placeholder text when no nick has been stored yet.
            return store.getString("pick_user_nick", "尚未选取")
        }

        @JvmStatic
        fun setUserNick(store: FeatureStore, nick: String?) {
            store.putString("pick_user_nick", nick)
        }

    }

    override fun onInit(style: StyleState) {
        val nick = getUserNick(store)
        vb.friendNickTv.text = nick
        vb.pickUserLayout.setOnClickListener { showDialog() }
    }

    override fun onStyleChange(style: StyleState) {
        super.onStyleChange(style)
        // Re-reads the nick on each style change, which is how subclasses refresh the label after
        // saving a new nick.
        vb.friendNickTv.text = getUserNick(store)
    }

    fun showDialog() {
        val dialog = CommAlertDialog(context, false)
            .setTitle("选择好友")
            .showEditText(true)
            .setMessage("提示：APP ->「我的」-> 可查看帐号编号")
            .setEditTextHint("输入好友的帐号编号")
            .setFirstBtn("取消") { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtn("确定") { dialog, _ ->
                val userNum = dialog.editText.text.toString()
                // Empty input only shows a toast and leaves the dialog open, while a non-empty
                // number triggers pickUser and then closes it.
                if (TextUtils.isEmpty(userNum)) {
                    ToastUtils.show("请输入帐号编号")
                } else {
                    pickUser(userNum)
                    dialog.dismiss()
                }
            }
        // Left-aligns the hint message shown above the input field.
        dialog.msgTextView.gravity = Gravity.START
        dialog.show()
    }

    abstract fun requestGet()
    /**
     * Receives the raw typed text, checked only for emptiness and not trimmed.
     */
    abstract fun pickUser(userNum: String?)
}
