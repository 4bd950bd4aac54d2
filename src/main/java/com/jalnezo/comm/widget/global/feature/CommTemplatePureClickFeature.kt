/*
 * Serves as the base for a settings row that only reacts to taps. onInit puts the title in either
 * the VIP or the normal text view and routes root clicks to onRootClick. onRootClick calls the
 * subclass's onClick unless VIP is required and not valid, in which case the tap does nothing.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePureClickBinding
import unnamed.PermissionUtils
import unnamed.WidgetStyle as StyleState

abstract class CommTemplatePureClickFeature(
    private val vip: Boolean = false,
    private val title: String,
) : AbsVBFeature<CommViewFeaturePureClickBinding>() {

    /** A tap runs onClick, for a VIP entry only while VIP is valid. */
    fun onRootClick() {
        if (vip && !PermissionUtils.isVipValid(context)) {
            return
        }
        onClick()
    }

    override fun onInit(style: StyleState) {
        if (vip) {
            vb.vipTitleTv.text = title
            vb.vipTitleTv.visibility = View.VISIBLE
            vb.normalTitleTv.visibility = View.GONE
        } else {
            vb.normalTitleTv.text = title
            vb.normalTitleTv.visibility = View.VISIBLE
            vb.vipTitleTv.visibility = View.GONE
        }
        vb.root.setOnClickListener { onRootClick() }
    }

    /**
     * Left empty because the row holds no style value to redraw.
     */
    override fun onStyleChange(style: StyleState) {
    }

    abstract fun onClick()


}
