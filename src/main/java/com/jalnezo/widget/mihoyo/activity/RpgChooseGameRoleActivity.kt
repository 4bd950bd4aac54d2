/*
 * Shows the user's game roles in a list and returns the tapped one to the caller. init builds the
 * adapter and click handler, then observer gets the view model, starts loadData and observes its
 * two LiveData values. init must run first because both observers dereference mAdapter. Roles flow
 * from roleList into the adapter, while a non-empty errorMessage hides the list and shows the
 * message instead. Picking a row serializes the role with Gson under the "data" extra, sets
 * RESULT_OK and finishes.
 */
package com.jalnezo.widget.mihoyo.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleBinding
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding
import unnamed.ActivityEdgeHelper
import unnamed.BindingAdapter
import java.util.Locale

class RpgChooseGameRoleActivity :
    BaseAppActivity<AppwidgetMihoyoActivityGenshinChooseGameRoleBinding>() {

    private var mAdapter: BindingAdapter<GameRoleList.Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>? = null

    private fun init() {

        vb.toolbar.setNavigationOnClickListener { finish() }

        mAdapter = object : BindingAdapter<GameRoleList.Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>(context) {
            override fun assign(
                pos: Int,
                itemVb: AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding,
                role: GameRoleList.Role
            ) {
                itemVb.nick.text = role.nickname
                itemVb.uid.text = role.gameUid
                itemVb.regionName.text = role.regionName
                // The level is inserted into the level_format string resource using the device's
                // default locale.
                itemVb.level.text = String.format(Locale.getDefault(), getString(R.string.level_format), role.level)
            }
        }
        // Return the chosen role as JSON to the caller
        mAdapter!!.setOnBaseItemClickListener { role, v, i ->
            val intent = Intent()
            // The caller must parse this extra back into a GameRoleList.Role with Gson.
            intent.putExtra("data", Gson().toJson(role))
            setResult(RESULT_OK, intent)
            finish()
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        vb.recyclerView.adapter = mAdapter
    }

    private fun observer() {
        val viewModel = getActivityScopeViewModel(RpgChooseGameRoleViewModel::class.java)
        // loadData runs on every onCreate, so a recreated activity issues a new request.
        viewModel.loadData()
        viewModel.roleList.observe(this) { roleList ->
            mAdapter!!.initList(roleList)
        }
        // errorMessage starts as an empty string, so the first delivery shows the list and hides
        // the error view. A null message is also treated as empty.
        viewModel.errorMessage.observe(this) { errorMsg ->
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

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {

        ActivityEdgeHelper.EdgeToEdgeHolder.setup(this, true)

        init()
        observer()
    }
}
