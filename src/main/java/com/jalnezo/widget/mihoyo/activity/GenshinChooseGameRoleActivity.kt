/*
 * Shows the current account's game roles in a list and returns the tapped one to the caller. init
 * wires the adapter and click handling, observer starts loading through
 * GenshinChooseGameRoleViewModel and binds its two LiveData streams, and onCreate runs them in
 * that order.
 */
package com.jalnezo.widget.mihoyo.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList.Role
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleBinding
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding
import unnamed.ActivityEdgeHelper
import unnamed.BindingAdapter
import java.util.Locale

class GenshinChooseGameRoleActivity :
    BaseAppActivity<AppwidgetMihoyoActivityGenshinChooseGameRoleBinding>() {

    private var mAdapter: BindingAdapter<Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>? = null

    private fun init() {
        vb.toolbar.setNavigationOnClickListener { finish() }

        mAdapter = object :
            BindingAdapter<Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>(context) {

            override fun assign(
                pos: Int,
                itemVb: AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding,
                role: Role
            ) {
                itemVb.nick.text = role.nickname
                itemVb.uid.text = role.gameUid
                itemVb.regionName.text = role.regionName
                // The level is written into level_format using the device's default locale.
                itemVb.level.text =
                    this@GenshinChooseGameRoleActivity.getString(R.string.level_format)
                        .format(Locale.getDefault(), role.level)
            }
        }.apply {

            // A tapped role goes back as JSON in the data extra with RESULT_OK and the activity
            // closes; the caller must parse it back into Role.
            setOnBaseItemClickListener { role, _, _ ->
                val intent = Intent().apply {
                    putExtra("data", Gson().toJson(role))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        vb.recyclerView.adapter = mAdapter
    }

    private fun observer() {
        val viewModel: GenshinChooseGameRoleViewModel =
            getActivityScopeViewModel(GenshinChooseGameRoleViewModel::class.java)
        // Loading starts before the observers attach; LiveData still delivers the latest value
        // once they are registered and the activity is started.
        viewModel.loadData()

        // mAdapter is dereferenced with !!, which holds only because init assigned it first.
        viewModel.roleList.observe(this) { roleList: List<Role>? ->
            mAdapter!!.initList(roleList)
        }
        viewModel.errorMessage.observe(this) { errorMsg: String? ->
            if (TextUtils.isEmpty(errorMsg)) {
                vb.recyclerView.visibility = View.VISIBLE
                vb.errorMsg.visibility = View.GONE
            } else {
                vb.recyclerView.visibility = View.GONE
                vb.errorMsg.visibility = View.VISIBLE
            }
            vb.errorMsg.text = errorMsg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.Holder.INSTANCE.enable(this, true)
        init()
        observer()
    }
}
