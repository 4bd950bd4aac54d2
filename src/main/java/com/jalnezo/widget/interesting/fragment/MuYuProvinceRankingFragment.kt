/*
 * Screen listing a province ranking. onInit either starts the ranking request behind a loading
 * dialog or, when logged out, shows a login dialog. RankingRequestCallback receives the response
 * and calls loadUI on success. loadUI shows the date span and installs a RankingAdapter over the
 * returned DTO. Each row shows a rank badge, the province name, its count and a marker on the
 * user's own province.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.MuYuWidget
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuProvinceRankingBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuProvinceRankingListItemBinding
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BaseBindingFragment2
import unnamed.BindingViewHolder
import unnamed.LoginDialogFactory
import unnamed.LoadingDialog
import unnamed.MihoyoApiHolder

class MuYuProvinceRankingFragment :
    BaseBindingFragment2<AppwidgetConstellationMuyuProvinceRankingBinding>(), View.OnClickListener {
    fun loadUI(dataDTO: MuYuProvinceRankingResp.DataDTO) {
        // A new formatter is built per call, and the pattern is rendered in the device's default
        // locale.
        val sdf: Format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        vb.dateDetail.text =
            sdf.format(dataDTO.startTime) + " - " + sdf.format(dataDTO.endTime)
        // Each load replaces the adapter, so rows always reflect the latest DTO.
        vb.recyclerView.adapter = RankingAdapter(dataDTO)
    }

    private fun requestRanking() {
        // The dialog is handed to the callback, which dismisses it on both failure and response.
        val dialog = LoadingDialog(context, null)
        dialog.show()
        MihoyoApiHolder.instance.muYuProvinceRanking()
            .enqueue(RankingRequestCallback(dialog, this))
    }

    override fun onClick(v: View) {}

    override fun onInit() {
        if (BaseApp.instance.isLoggedIn) {
            requestRanking()
        } else {
            val dialog: CommAlertDialog = LoginDialogFactory.create(context)
            // Dismissing the login dialog by any means finishes the host activity, so the screen
            // does not stay open without a login.
            dialog.setOnDismissListener {
                activity?.finish()
            }
            dialog.show()
        }
    }

    /**
     * Declared inner so that onBindViewHolder can call the fragment's getString.
     */
    inner class RankingAdapter(private val dataDTO: MuYuProvinceRankingResp.DataDTO) :
        RecyclerView.Adapter<RankingViewHolder>() {
        override fun getItemCount(): Int {
            return dataDTO.ranking.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RankingViewHolder {
            return RankingViewHolder(
                AppwidgetConstellationMuyuProvinceRankingListItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }

        override fun onBindViewHolder(
            holder: RankingViewHolder,
            position: Int
        ) {
            // Positions 0 to 2 index MuYuWidget.rankingResIds, so that array needs at least three
            // entries. Position 3 falls through and shows the text "4.".
            if (position < 3) {
                // Both views are toggled in each branch because recycled holders keep the
                // visibility state of their previous row.
                holder.vb.numImg.visibility = View.VISIBLE
                holder.vb.numImg.setImageResource(MuYuWidget.rankingResIds[position])
                holder.vb.numTv.visibility = View.GONE
            } else {
                holder.vb.numTv.visibility = View.VISIBLE
                holder.vb.numTv.text = "${position + 1}."
                holder.vb.numImg.visibility = View.GONE
            }

            val datasDTO: MuYuProvinceRankingResp.DataDTO.RankingDTO = dataDTO.ranking[position]
            holder.vb.provinceName.text = datasDTO.provinceName
            holder.vb.gopngdeTv.text =
                getString(R.string.donate_count_format, datasDTO.gongdeCount)
            // The marker is matched by province name equality, so any row whose name equals
            // self.provinceName shows it.
            holder.vb.curTv.visibility =
                if (datasDTO.provinceName == dataDTO.self.provinceName) View.VISIBLE else View.GONE
        }
    }

    /**
     * Wraps the inflated row binding so the adapter can reach its views through vb.
     */
    class RankingViewHolder(rankingListItemBinding: AppwidgetConstellationMuyuProvinceRankingListItemBinding?) :
        BindingViewHolder<AppwidgetConstellationMuyuProvinceRankingListItemBinding>(
            rankingListItemBinding
        )
}
