/*
 * Retrofit callback for the ranking request. It dismisses the loading dialog on every outcome,
 * passes the data to the fragment when the server code is 0 and otherwise toasts a message.
 */
package com.jalnezo.widget.interesting.fragment

import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Response
import retrofit2.Call
import unnamed.LoadingDialog
import retrofit2.Callback

class RankingRequestCallback(
    private val loadingDialog: LoadingDialog,
    private val fragment: MuYuProvinceRankingFragment
) : Callback<MuYuProvinceRankingResp> {
    override fun onFailure(call: Call<MuYuProvinceRankingResp>, t: Throwable) {
        loadingDialog.dismiss()
        ToastUtils.show(t.message)
    }

    override fun onResponse(
        call: Call<MuYuProvinceRankingResp>,
        response: Response<MuYuProvinceRankingResp>
    ) {
        loadingDialog.dismiss()
        // With a parsed body, code 0 loads the UI and any other code toasts the server's msg.
        response.body()?.let {
            when (it.code) {
                0 -> fragment.loadUI(it.data)

                else -> ToastUtils.show(it.msg)
            }
        }
        // On an HTTP error, the status message is shown instead.
        response.errorBody()?.let {
            ToastUtils.show(response.message())
        }
    }

}
