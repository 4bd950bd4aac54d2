/*
 * Runs a counter widget whose value is kept in the widget's store under the key "count",
 * defaulting to 0. onClick changes that value according to the tapped view id, then calls
 * notifyWidget. onUpdateView builds the displayed widget from the style: it picks one of four
 * layouts from the layout gravity, then applies colors, font size, the head image and its padding,
 * alignment and button visibility. It shows the stored count through the "text_format" pattern.
 * onItemPreviewView inflates a fixed preview that always shows 0 and never reads the store.
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolChipLeftPreviewBinding
import unnamed.DialogActionHandler as IntentHelper
import unnamed.MultiLayoutWidget
import unnamed.RemoteContext
import unnamed.WidgetStyle as StyleState
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registration metadata: ids 18 and 1018, a preview size of 4 by 2 and a required size of 2 by 1.
 */
@WidgetInfo3(
    widgetId = 18,
    searchId = 1018,
    widgetName = "计数器#1",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    needHeight = 1,
    needWidth = 2,
)
@WidgetDesign2(ChipCountToolWidgetDesign::class)
class ChipCountToolWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {


    /**
     * The boolean0 toggle, which defaults to true, decides what a head tap does. Example with
     * count 5 and init_val 3: when checked, a head tap stores 3; when unchecked, it stores 4. Note
     * that putInt takes the value first and the key second.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        val count = store.getInt("count", 0)
        val enableCountDec = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        when (viewId) {
            R.id.parent_layout -> {
                store.putInt(count + 1, "count")
            }
            R.id.head_img -> {
                if (enableCountDec) {
                    store.putInt(style.getValue(0, Int::class.java, "init_val"), "count")
                } else {
                    store.putInt(count - 1, "count")
                }
            }
            R.id.up_btn -> {
                store.putInt(count + 1, "count")
            }
            // Ids not listed here leave the count unchanged, but notifyWidget below still runs.
            R.id.down_btn -> {
                store.putInt(count - 1, "count")
            }
        }
        notifyWidget()
    }

    /**
     * The preview uses only the left-gravity binding, the bundled raccoon image and a literal "0".
     * Only the font and background colors come from res.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return AppwidgetCountToolChipLeftPreviewBinding.inflate(LayoutInflater.from(context)).apply {
            headImg.setImageResource(com.example.raccoon.dialogwidget.R.drawable.img_raccoon_circle)
            contentTv.text = "0"
            contentTv.setTextColor(res.fontColor)

            chipBgImg.setColorFilter(res.bgColor)
            upBtn.setColorFilter(res.fontColor)
            downBtn.setColorFilter(res.fontColor)
        }.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The layout is fixed when RemoteContext is created, so the gravity read inside getLayout
        // decides which chip layout every later view call targets.
        val remoteContext = RemoteContext(res, getLayout(style))
        val widget = MultiLayoutWidget(remoteContext, 1)

        val layoutGravity = CommLayoutGravityFeature.readGravity(style)
        val layoutGravityVer = CommLayoutGravityVerFeature.readVerGravity(style)
        val bkgColor = CommBgColorFeature.readColor(style, 0xFFFFFF)

        val squareImg: RVImageView = widget.squareImg
        squareImg.setColorFilter(bkgColor)
        squareImg.setImageAlpha(CommBgAlphaFeature.readAlpha(style, 255))

        val fontColor = WidgetHelper.getChipFontColor(res)

        // These casts assume the chosen layout supplies a text view and two image buttons in these
        // slots; any other view type throws ClassCastException.
        val quaternaryView = widget.quaternaryView as RVTextView
        val secondaryView = widget.secondaryView as RVImageButton
        val tertiaryView = widget.tertiaryView as RVImageButton

        quaternaryView.setTextColor(fontColor)
        secondaryView.setColorFilterWidthAlpha(fontColor)
        tertiaryView.setColorFilterWidthAlpha(fontColor)

        // The font size defaults to 14 and is applied in sp units.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        quaternaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())

        // The head image comes from the "head" style string, which defaults to empty, with the
        // circular launcher drawable passed as the fallback.
        remoteContext.setHeadImg(
            R.id.head_img,
            style.getValue("", String::class.java, "head"),
            R.drawable.ic_launcher_circle_full
        )

        val headSize = CommHeadSizeFeature.readHeadSize(style, 40)
        val headSizePx = WidgetHelper.dpToPx(context, headSize)
        // The padding centers the head inside a 48 dp square. For example, with a head size of 40
        // at density 2, the padding is (96 - 80) / 2 = 8 px on each side. A head size above 48
        // makes the padding negative.
        val padding = ((WidgetHelper.dpToPx(context, 48) - headSizePx) / 2f).toInt()
        val primaryView = widget.primaryView as RVImageButton
        primaryView.setPadding(padding, padding, padding, padding)

        // With LEFT or RIGHT layouts, the vertical gravity setting is applied as-is. With every
        // other layout it is remapped: TOP becomes LEFT, BOTTOM becomes RIGHT and anything else
        // becomes CENTER_HORIZONTAL.
        when (layoutGravity) {
            Gravity.LEFT, Gravity.RIGHT -> {
                remoteContext.setGravity(R.id.wgt_view_layout, layoutGravityVer)
            }
            else -> {
                when (layoutGravityVer) {
                    Gravity.TOP -> {
                        remoteContext.setGravity(R.id.wgt_view_layout, Gravity.LEFT)
                    }
                    Gravity.BOTTOM -> {
                        remoteContext.setGravity(R.id.wgt_view_layout, Gravity.RIGHT)
                    }
                    else -> {
                        remoteContext.setGravity(R.id.wgt_view_layout, Gravity.CENTER_HORIZONTAL)
                    }
                }
            }
        }

        // This is the same toggle onClick reads, also defaulting to true. When it is on, the up
        // and down buttons are shown and a head tap resets the count; when it is off, the buttons
        // are hidden and a head tap decrements.
        val isChecked = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        secondaryView.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
        tertiaryView.setVisibility(if (isChecked) View.VISIBLE else View.GONE)

        val bold = CommFontBoldFeature.isBold(style)
        // The pattern is formatted with an Int, so with "%d clicks" and a count of 3 the widget
        // shows "3 clicks". A pattern whose first specifier cannot take an integer makes
        // String.format throw.
        val textFormat = style.getValue("%d", String::class.java, "text_format")
        quaternaryView.setText(String.format(textFormat, store.getInt("count", 0)), bold)

        // The three buttons each get an empty Intent, and the parent layout is wired through
        // IntentHelper; these views carry the ids that onClick handles.
        primaryView.setOnClickListener(Intent())
        secondaryView.setOnClickListener(Intent())
        tertiaryView.setOnClickListener(Intent())
        IntentHelper.setRelativeLayoutIntent(widget.parentLayout)
        return remoteContext
    }

    companion object {
        /**
         * TOP, BOTTOM and RIGHT each have their own layout. LEFT and any other gravity value fall
         * through to the left layout.
         */
        private fun getLayout(style: StyleState): Int {
            return when (CommLayoutGravityFeature.readGravity(style)) {
                Gravity.TOP -> {
                    R.layout.appwidget_count_tool_chip_top
                }
                Gravity.BOTTOM -> {
                    R.layout.appwidget_count_tool_chip_bottom
                }
                Gravity.RIGHT -> {
                    R.layout.appwidget_count_tool_chip_right
                }
                else -> {
                    R.layout.appwidget_count_tool_chip_left
                }
            }
        }
    }
}
