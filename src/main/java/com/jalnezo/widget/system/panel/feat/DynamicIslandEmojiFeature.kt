/*
 * Renders a picker of 13 emoji views for a widget style: it marks the stored choice as selected,
 * puts a VIP badge on each non-free emoji, and offers a toggle for whether the emoji is shown.
 * onInit must run first, because it draws the current state and wires every listener. Taps go
 * through onListItemClick, which writes STYLE_KEY and SHOW_STYLE_KEY through notifyStyle when the
 * emoji is allowed. onStyleChange redraws the picker from any given style, reading those keys
 * through getStyle and isShow with their defaults.
 */
package com.jalnezo.widget.system.panel.feat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding
import unnamed.DialogActionHandler
import unnamed.WidgetStyle

class DynamicIslandEmojiFeature : AbsVBFeature<AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding>() {

    /**
     * Renders before wiring the listeners, so the selection and badges are in place from the
     * start. The show toggle flips the value read from the style passed in here.
     */
    override fun onInit(style: WidgetStyle) {
        onStyleChange(style)
        imageViewIds.forEach {
            vb.root.findViewById<View>(it)!!.setOnClickListener { view -> onListItemClick(view) }
        }
        vb.showTv.setOnClickListener {
            notifyStyle(SHOW_STYLE_KEY, !isShow(style))
        }
    }

    /** An emoji tapped: a free one, or any with VIP, is stored and shown. */
    fun onListItemClick(view: View) {
        // The tag is the emoji key, e.g. "fish_1f41f", and that same string is what gets stored
        // under STYLE_KEY.
        val tag = view.tag.toString()
        // Non-free emojis need VIP; otherwise the current style is re-applied
        if (!freeEmojis.contains(tag) && !DialogActionHandler.isVipValid(context)) {
            onStyleChange(this.style)
            return
        }
        // Picking an emoji also forces it visible, so an emoji that was hidden reappears when one
        // is chosen.
        notifyStyle(STYLE_KEY, tag)
        notifyStyle(SHOW_STYLE_KEY, true)
    }

    override fun onStyleChange(style: WidgetStyle) {
        val selected = getStyle(style)
        for (viewId in imageViewIds) {
            val emoji  = vb.root.findViewById<View>(viewId)!!
            val tag = emoji.tag.toString()
            emoji.isSelected = selected == tag
            // badgedEmojis.add returns false for a view that already has a badge, so repeated
            // onStyleChange calls add only one VIP image per locked emoji. Free emojis never get a
            // badge.
            if (!freeEmojis.contains(tag) && badgedEmojis.add(emoji)) {
                val tagImg = ImageView(context)
                // FrameLayout params with END gravity place the badge at the end edge of the
                // emoji's container.
                tagImg.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        gravity = Gravity.END
                    }
                tagImg.setImageResource(R.drawable.ic_diy_vip_2)
                val container = (emoji.parent as ViewGroup)
                container.addView(tagImg)
            }
        }
        val show = isShow(style)
        vb.showTv.setText(if (!show) R.string.hide else R.string.show)
    }

    /**
     * Holds the emoji views that already carry a VIP badge. Without this set, each style change
     * would stack another badge on the same view.
     */
    private val badgedEmojis = HashSet<View>()

    /**
     * Each view's tag must be an emoji key string, because tags are compared with freeEmojis and
     * with the stored selection.
     */
    private val imageViewIds = intArrayOf(
        R.id.bicycle_1f6b2_img,
        R.id.canoe_1f6f6_img,
        R.id.fish_1f41f_img,
        R.id.flying_saucer_1f6f8_img,
        R.id.helicopter_1f681_img,
        R.id.motor_boat_1f6e5_fe0f_img,
        R.id.motor_scooter_1f6f5_img,
        R.id.motorcycle_1f3cd_fe0f_img,
        R.id.racing_car_1f3ce_fe0f_img,
        R.id.rocket_1f680_img,
        R.id.sailboat_26f5_img,
        R.id.satellite_1f6f0_fe0f_img,
        R.id.swan_1f9a2_img,
    )

    companion object {
        const val STYLE_KEY = "dynamic_island_emoji"
        const val SHOW_STYLE_KEY = "dynamic_island_emoji_show"

        // Only these three keys can be chosen without a valid VIP.
        var freeEmojis: Set<String> = hashSetOf("bicycle_1f6b2", "canoe_1f6f6", "fish_1f41f")

        // Maps a stored emoji key to its drawable resource.
        var emojiMap: Map<String, Int> = hashMapOf(
            "bicycle_1f6b2" to R.drawable.img_emoji_bicycle_1f6b2,
            "canoe_1f6f6" to R.drawable.img_emoji_canoe_1f6f6,
            "fish_1f41f" to R.drawable.img_emoji_fish_1f41f,
            "flying_saucer_1f6f8" to R.drawable.img_emoji_flying_saucer_1f6f8,
            "helicopter_1f681" to R.drawable.img_emoji_helicopter_1f681,
            "motor_boat_1f6e5_fe0f" to R.drawable.img_emoji_motor_boat_1f6e5_fe0f,
            "motor_scooter_1f6f5" to R.drawable.img_emoji_motor_scooter_1f6f5,
            "motorcycle_1f3cd_fe0f" to R.drawable.img_emoji_motorcycle_1f3cd_fe0f,
            "racing_car_1f3ce_fe0f" to R.drawable.img_emoji_racing_car_1f3ce_fe0f,
            "rocket_1f680" to R.drawable.img_emoji_rocket_1f680,
            "sailboat_26f5" to R.drawable.img_emoji_sailboat_26f5,
            "satellite_1f6f0_fe0f" to R.drawable.img_emoji_satellite_1f6f0_fe0f,
            "swan_1f9a2" to R.drawable.img_emoji_swan_1f9a2
        )

        // Falls back to "bicycle_1f6b2", which is a free emoji, when no choice is stored. A fresh
        // style therefore selects the bicycle.
        fun getStyle(style: WidgetStyle): String {
            return  style.getVal("bicycle_1f6b2", String::class.java, STYLE_KEY)
        }

        // Defaults to true, so the emoji is shown until the toggle stores false.
        fun isShow(style: WidgetStyle): Boolean {
            return  style.getVal(true, Boolean::class.java, SHOW_STYLE_KEY)
        }
    }

}
