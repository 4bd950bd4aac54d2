/*
 * Loads the account's roles for the "hkrpg_cn" game with one asynchronous Retrofit call and
 * reports the outcome through two LiveData fields. A successful call with a non-empty list sets
 * roleList. Every other outcome sets errorMessage and leaves roleList untouched. The callbacks
 * assign value directly, relying on Retrofit's Android callbacks running on the main thread.
 */
package com.jalnezo.widget.mihoyo.activity

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Response
import unnamed.AppContextHolder
import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel
import retrofit2.Call
import unnamed.MihoyoApiHolder
import retrofit2.Callback

class RpgChooseGameRoleViewModel : BaseViewModel() {

    var roleList: MutableLiveData<List<GameRoleList.Role>> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData("")

    fun loadData() {
        MihoyoApiHolder.apiClient.getUserGameRoles("hkrpg_cn").enqueue(object :
            Callback<BaseMihoyoResp<GameRoleList>> {

            override fun onFailure(
                call: Call<BaseMihoyoResp<GameRoleList>>,
                throwable: Throwable
            ) {
                // Network and parsing failures land here. The message is stored for the screen and
                // also shown as a toast.
                errorMessage.value = throwable.message
                ToastUtils.show(throwable.message)
            }

            override fun onResponse(
                call: Call<BaseMihoyoResp<GameRoleList>>,
                response: Response<BaseMihoyoResp<GameRoleList>>
            ) {
                val mihoyoResp = response.body()

                // Retrofit gives a null body for non-2xx HTTP responses, so those responses end
                // here.
                if (mihoyoResp == null) {
                    errorMessage.value = AppContextHolder.getApp().getString(R.string.request_failure)
                    return
                }

                if (!mihoyoResp.success()) {
                    errorMessage.value = mihoyoResp.message
                    return
                }

                // A missing data object and an empty list both yield the same no-role message.
                if (mihoyoResp.data == null) {
                    errorMessage.value = AppContextHolder.getApp().getString(R.string.no_found_game_role)
                    return
                } else if (mihoyoResp.data!!.list.size == 0) {
                    errorMessage.value = AppContextHolder.getApp().getString(R.string.no_found_game_role)
                    return
                }
                roleList.value = mihoyoResp.data!!.list
            }
        })
    }
}
