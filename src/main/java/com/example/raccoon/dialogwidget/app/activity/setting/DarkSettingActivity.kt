/*
 * Edits the night-mode widget background and font colours while showing a live preview. The
 * activity gets DarkSettingViewModel, seeds it with loadConfig, and observes its two LiveData
 * values. Every control (colour row, palette dialog, AlertDialogWrapper, reset text, alpha
 * seekbar) only calls a view-model method. The preview and the seekbar are redrawn only from those
 * observers, so the view model alone decides what is shown.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsDarkBinding
import com.jalnezo.comm.widget.global.view.ControlSeekbar
import com.dalsatec.core.activity.BaseVBActivity
import unnamed.ActivityEdgeHelper
import unnamed.AlertDialogWrapper
import unnamed.AlphaConverter
import unnamed.BackgroundDefaults
import unnamed.ColorPickerDialog

class DarkSettingActivity : BaseVBActivity<ActivitySettingsDarkBinding>() {
    lateinit var viewModel: DarkSettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.EdgeToEdgeHolder.applyTo(this, true)
        vb.backImg.setOnClickListener { finish() }

        // loadConfig runs before the observers are attached, so each observer receives the
        // already-set value when it becomes active and the preview starts filled in.
        viewModel = getActivityScopeViewModel(DarkSettingViewModel::class.java)
        viewModel.loadConfig()

        viewModel.backgroundColor.observe(this) {
            if (it != null){
                // Preview tint is drawn opaque; the alpha is applied separately
                vb.exampleWidgetBg.setImageTintList(ColorStateList.valueOf(it or 0xff000000.toInt()))
                // For example, 0x80FF0000 gives an opaque red tint drawn with imageAlpha 128.
                vb.exampleWidgetBg.imageAlpha = Color.alpha(it)
                // Setting the seekbar from the published colour keeps it in step after a reset or
                // a colour change made elsewhere on the screen.
                vb.commBgAlphaSeekBar.setProgress(AlphaConverter.alpha01To255(Color.alpha(it)))
            }
        }
        viewModel.fontColor.observe(this){
            if (it != null){
                vb.exampleWidgetText1.setTextColor(it)
                vb.exampleWidgetText2.setTextColor(it)
            }
        }
        vb.bgColorPicker.loadColors { onBgColorPicked(it) }
        vb.bgColorPaletteChip.setOnClickListener { onBgColorPaletteClick() }
        vb.bgColorLibChip.setOnClickListener {
            AlertDialogWrapper(context) {
                viewModel.updateBackgroundColor(it)
            }.show()
        }
        vb.bgColorResetTv.setOnClickListener { onBgColorResetClick() }
        // All three callbacks send the seekbar value through setVal, so press, drag end and
        // release each store an alpha that the view model combines with the current background
        // colour.
        vb.commBgAlphaSeekBar.setOnListener(object :ControlSeekbar.SeekListener(){
            override fun onDown(newVal: Int) {
                setVal(newVal)
            }

            override fun onStopTrackingTouch(progress: Int) {
                setVal(progress)
            }

            override fun onUp(newVal: Int) {
                setVal(newVal)
            }

            fun setVal(percent: Int) {
                viewModel.updateBackgroundAlpha(AlphaConverter.alpha255To01(percent))
            }
        })
        // Font picks go straight to the view model, which shows them opaque in the preview.
        vb.fontColorPicker.loadColors {
            viewModel.updateFontColor(it)
        }
        vb.fontColorPalette.setOnClickListener {
            onFontColorPaletteClick()
        }
        vb.fontColorLib.setOnClickListener {
            AlertDialogWrapper(context) {
                viewModel.updateFontColor(it)
            }.show()
        }
        vb.fontColorResetTv.setOnClickListener {
            viewModel.resetFontColor()
        }
    }

    fun onBgColorPaletteClick() {
        ColorPickerDialog(context,BackgroundDefaults.nightBgColor) { color ->
            viewModel.updateBackgroundColor(color)
        }.show()
    }

    fun onBgColorPicked(color: Int) {
        viewModel.updateBackgroundColor(color)
    }

    fun onBgColorResetClick() {
        //重置背景颜色
        viewModel.resetBgColor()
    }

    fun onFontColorPaletteClick() {
            ColorPickerDialog(context,BackgroundDefaults.nightBgColor) { color ->
                viewModel.updateFontColor(color)
            }.show()
    }
}
