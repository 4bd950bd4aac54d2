package com.jalnezo.widget.interesting.fragment

import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Response as ApiResponse
import retrofit2.Call as HttpCall
import unnamed.LoadingDialog
import retrofit2.Callback as ResponseCallback

class RankingRequestCallback(
    private val loadingDialog: LoadingDialog,
    private val fragment: MuYuProvinceRankingFragment
) : ResponseCallback<MuYuProvinceRankingResp> {
    /**
     * The loading dialog is dismissed on every path so it never stays on screen after the call
     * ends.
     */
    override fun onFailure(call: HttpCall<MuYuProvinceRankingResp>, t: Throwable) {
        loadingDialog.dismiss()
        ToastUtils.show(t.message)
    }

    override fun onResponse(
        call: HttpCall<MuYuProvinceRankingResp>,
        response: ApiResponse<MuYuProvinceRankingResp>
    ) {
        loadingDialog.dismiss()
        // A body with code 0 carries the ranking; any other code shows the server's message
        // instead.
        response.body()?.let {
            when (it.code) {
                0 -> fragment.loadUI(it.data)

                else -> ToastUtils.show(it.msg)
            }
        }
        // An error body shows the HTTP status message from the raw response.
        response.errorBody()?.let {
            ToastUtils.show(response.message())
        }
    }

}
