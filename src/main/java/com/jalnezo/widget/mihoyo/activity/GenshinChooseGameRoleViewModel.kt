/*
 * Fetches the game roles of the signed-in account on each loadData call and publishes either the
 * role list or an error text through LiveData for GenshinChooseGameRoleActivity. Exactly one of
 * roleList or errorMessage is set per callback.
 */
package com.jalnezo.widget.mihoyo.activity

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList.Role
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Response
import unnamed.AppContextHolder
import unnamed.BaseViewModel
import retrofit2.Call
import unnamed.MihoyoApiHolder
import androidx.lifecycle.MutableLiveData
import retrofit2.Callback

class GenshinChooseGameRoleViewModel : BaseViewModel() {

    var roleList: MutableLiveData<List<Role>> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData("")

    // 拉取游戏玩家信息
    fun loadData() {
        // Retrofit on Android runs these callbacks on the main thread, which allows assigning
        // LiveData.value directly.
        MihoyoApiHolder.apiClient.getUserGameRoles("hk4e_cn")
            .enqueue(object : Callback<BaseMihoyoResp<GameRoleList>> {
                override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>>, throwable: Throwable) {
                    errorMessage.value = throwable.message
                    // Network failures also toast, while response errors below only set
                    // errorMessage.
                    ToastUtils.show(throwable.message)
                }

                override fun onResponse(call: Call<BaseMihoyoResp<GameRoleList>>, response: Response<BaseMihoyoResp<GameRoleList>>) {
                    // There is no separate HTTP status check: Retrofit leaves body null for
                    // non-2xx responses, so those end up as request_failure.
                    val body = response.body()
                    if (body == null) {
                        errorMessage.value = AppContextHolder.appContext().getString(R.string.request_failure)
                        return
                    }

                    // 数据返回异常
                    if (!body.success()) {
                        errorMessage.value = body.message
                        return
                    }

                    // 未找到可用玩家
                    if (body.data == null) {
                        errorMessage.value = AppContextHolder.appContext().getString(R.string.no_found_game_role)
                        return
                    }

                    // 未找到可用玩家
                    if (body.data!!.list.size == 0) {
                        errorMessage.value = AppContextHolder.appContext().getString(R.string.no_found_game_role)
                        return
                    }

                    // Success leaves errorMessage unchanged, so the list stays hidden if an
                    // earlier failure set it.
                    roleList.value = body.data!!.list
                }
            })
    }

}
