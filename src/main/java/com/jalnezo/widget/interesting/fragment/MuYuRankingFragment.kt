/*
 * Shows a donation ranking screen for the wooden-fish widget. On init it either fetches the
 * ranking, if the user is logged in, or shows a login dialog whose dismissal closes the host
 * activity. The ranking response fills the list, the date range and the user's own totals through
 * loadUI. The donate button opens a rules dialog whose confirm action posts today's knock count
 * and refetches the ranking when a body comes back. The adapter marks the top three rows with
 * images and highlights the current user's row.
 */
package com.jalnezo.widget.interesting.fragment

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody
import com.jalnezo.comm.widget.global.app.bean.MuyuTableRespBody
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.proto.PbData
import com.jalnezo.widget.interesting.MuYuWidget
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuRankingBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuRankingListItemBinding
import com.dalsatec.core.utils.ToastUtils
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BaseBindingFragment2
import unnamed.BindingViewHolder as BaseBindingViewHolder
import retrofit2.Response
import retrofit2.Call
import unnamed.LoadingDialog
import unnamed.LoginDialogFactory
import unnamed.MihoyoApiHolder
import retrofit2.Callback

class MuYuRankingFragment :
    BaseBindingFragment2<AppwidgetConstellationMuyuRankingBinding>(),
    View.OnClickListener {
    // Today's knock count; zero when the last knock was not today.
    private val knock: Int
        /**
         * A missing timestamp defaults to 0, which is the epoch and never today, so knock is also
         * 0 before any knock has been stored.
         */
        private get() = if (DateUtils.isToday(
                AppWidgetCenter.get().widgetGlobalStore.getLong("knock_latest_time", 0)
            )
        ) AppWidgetCenter.get().widgetGlobalStore.getInt("knock", 0) else 0

    fun loadUI(dataDTO: MuYuRankingResp.DataDTO) {
        // An empty ranking swaps the list for the empty-text view; otherwise a fresh adapter
        // replaces the old one on every load.
        if (dataDTO.ranking.isEmpty()) {
            vb.emptyListTv.visibility = View.VISIBLE
            vb.recyclerView.visibility = View.GONE
        } else {
            vb.emptyListTv.visibility = View.GONE
            vb.recyclerView.visibility = View.VISIBLE
            vb.recyclerView.adapter = RankingAdapter(dataDTO.ranking)
        }
        // Both ends of the period are formatted with the device's default locale as year, month
        // and day joined by slashes, then joined with " - ".
        val format: Format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        vb.title.text = getString(R.string.donate_top_ranking_format, dataDTO.topNum)
        vb.dateDetail.text = format.format(
            dataDTO.startTime
        ) + " - " + format.format(dataDTO.endTime)
        vb.detail.text = getString(
            R.string.donate_deatil_format,
            dataDTO.self.gongdeDonate,
            dataDTO.self.dimNum
        )
    }

    private fun requestDonate() {
        // The button stays disabled while the request is in flight so repeated taps cannot send
        // duplicate donations; both callbacks enable it again.
        vb.donateBtn.isEnabled = false
        val body = MuyuDonateReqBody()
        // Only today's count is sent, so a donation after the day has rolled over sends 0.
        body.num = knock
        MihoyoApiHolder.api.donate(body).enqueue(object : Callback<MuyuTableRespBody?> {
            override fun onFailure(call: Call<MuyuTableRespBody?>, t: Throwable) {
                vb.donateBtn.isEnabled = true
                ToastUtils.show(t.message)
            }

            override fun onResponse(
                call: Call<MuyuTableRespBody?>,
                response: Response<MuyuTableRespBody?>
            ) {
                vb.donateBtn.isEnabled = true
                val body = response.body()
                // Retrofit gives a body only for successful HTTP responses; its message is shown
                // whatever its code, and the ranking is reloaded to show the new totals.
                if (body != null) {
                    ToastUtils.show(body.msg)
                    requestRanking()
                }
                // For an unsuccessful HTTP response the body is null and errorBody is set, so only
                // the HTTP status message is shown.
                if (response.errorBody() != null) {
                    ToastUtils.show(response.message())
                }
            }
        })
    }

    private fun requestRanking() {
        // The loading dialog covers the whole request and is dismissed first in either callback,
        // so it cannot stay open after a failure.
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        MihoyoApiHolder.api.getRanking().enqueue(object : Callback<MuYuRankingResp?> {
            override fun onFailure(call: Call<MuYuRankingResp?>, t: Throwable) {
                loadingDialog.dismiss()
                ToastUtils.show(t.message)
            }

            override fun onResponse(
                call: Call<MuYuRankingResp?>,
                response: Response<MuYuRankingResp?>
            ) {
                loadingDialog.dismiss()
                val body = response.body()
                if (body != null) {
                    // A null code counts as failure just like a non-zero one; only code 0 reaches
                    // loadUI.
                    if (body.code == null || body.code != 0) {
                        ToastUtils.show(body.msg)
                    } else {
                        loadUI(body!!.data)
                    }
                }
                if (response.errorBody() != null) {
                    ToastUtils.show(response.message())
                }
            }
        })
    }

    override fun onClick(v: View) {
        // The same listener serves both buttons, so the clicked view is matched against each bound
        // view.
        if (v == vb.donateBtn) {
            CommAlertDialog((v as TextView).context, false)
                .setTitle(R.string.donate_rule)
                .setMsgText(R.string.donate_gongde_rule_tips)
                .setFirstBtnText(R.string.close)
                .setSecondlyBtnText(R.string.donate)
                .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                    requestDonate()
                }
                .show()
        } else if (vb.provinceRankingBtn == v) {
            val cyIntent = CyIntent()
            cyIntent.from = "ui"
            // The widget ids are passed on so the province ranking opens for the same widget
            // instance.
            cyIntent.systemWidgetId = systemWidgetId
            cyIntent.widgetSerialId = widgetSerialId
            SDKFunctionActivity.launchFragment(
                requireContext(),
                cyIntent,
                MuYuProvinceRankingFragment::class.java
            )
        }
    }

    override fun onInit() {
        vb.donateBtn.setOnClickListener(this)
        vb.provinceRankingBtn.setOnClickListener(this)
        // The ranking is only requested when logged in, since the API calls go out as the current
        // account.
        if (BaseApp.Companion.instance.isLoggedIn()) {
            requestRanking()
        } else {
            val loginDialog = LoginDialogFactory.create(context)
            // Any dismissal of the login dialog finishes the activity, so this path never requests
            // the ranking.
            loginDialog.setOnDismissListener { activity?.finish() }
            loginDialog.show()
        }
    }

    inner class RankingAdapter(private val rankingDTOList: List<MuYuRankingResp.DataDTO.RankingDTO>) :
        RecyclerView.Adapter<RankingViewHolder>() {
        override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
            val dto = rankingDTOList[position]
            // Positions 0 to 2 show the medal image at the same index of rankingResIds; from index
            // 3 the text is the one-based rank, so position 3 shows "4.".
            if (position < 3) {
                holder.vb.numImg.visibility = View.VISIBLE
                holder.vb.numImg.setImageResource(MuYuWidget.rankingResIds[position])
                holder.vb.numTv.visibility = View.GONE
            } else {
                holder.vb.numTv.visibility = View.VISIBLE
                holder.vb.numTv.text = "" + (position + 1) + "."
                holder.vb.numImg.visibility = View.GONE
            }
            holder.vb.nick.text = dto.nick
            holder.vb.gopngdeTv.text = getString(R.string.donate_count_format, dto.gongdeCount)
            // The avatar shows a default head placeholder while loading and is sized to 300 by 300
            // pixels.
            Glide.with(holder.itemView).load(dto.headUrl)
                .placeholder(R.drawable.ic_login_head_def)
                .override(300)
                .into(
                    holder.vb.headImg
                )
            val curTv: View = holder.vb.curTv
            val value: PbData.AccountInfo? =
                BaseApp.Companion.instance.userViewModel.accountInfo.value
            // The current-user marker is visible only on rows whose userId equals the logged-in
            // account's strUserId when that id is non-empty.
            curTv.visibility = if (dto.userId == (if (value != null && !TextUtils.isEmpty(
                    value.strUserId
                )
            ) value.strUserId else "")
            ) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RankingViewHolder {
            return RankingViewHolder(
                AppwidgetConstellationMuyuRankingListItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }

        /**
         * The count comes straight from the list passed in, which loadUI only supplies when it is
         * non-empty.
         */
        override fun getItemCount(): Int {
            return rankingDTOList.size
        }
    }

    /**
     * The holder only wraps the item binding, exposing it as vb for onBindViewHolder.
     */
    inner class RankingViewHolder(
        appwidgetConstellationMuyuRankingListItemBinding: AppwidgetConstellationMuyuRankingListItemBinding
    ) : BaseBindingViewHolder<AppwidgetConstellationMuyuRankingListItemBinding>(
        appwidgetConstellationMuyuRankingListItemBinding
    )
}
