/*
 * Holds the night-mode background and font colours as LiveData for the settings screen and saves
 * each change. Every update or reset writes the value to the LiveData, to AppPreferences2 under
 * "night_bg_color" or "night_font_color", and to the matching BackgroundDefaults field. It then
 * calls AppWidgetConfig.notifyAllWidgets. loadConfig seeds both values from BackgroundDefaults,
 * not from preferences.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.graphics.Color
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import unnamed.AppPreferences2
import unnamed.BackgroundDefaults
import unnamed.BaseViewModel
import unnamed.ColorUtils as ColorHelper
import androidx.lifecycle.MutableLiveData

class DarkSettingViewModel: BaseViewModel() {
    //背景颜色
    var backgroundColor = MutableLiveData<Int>()
    /*
    * 字体颜色
    * */
    var fontColor = MutableLiveData<Int>()

    fun loadConfig(){

        backgroundColor.value = BackgroundDefaults.nightBgColor
        fontColor.value = BackgroundDefaults.nightFontColor
    }

    fun updateBackgroundAlpha(alpha: Int) {
        // If no colour has been published yet, the current default background is used as the base.
        val colorWithAlpha = ColorHelper.withAlpha(backgroundColor.value ?: BackgroundDefaults.nightBgColor, alpha)
        backgroundColor.value = colorWithAlpha
        AppPreferences2.editor.putInt("night_bg_color",colorWithAlpha)
        BackgroundDefaults.nightBgColor = colorWithAlpha
        AppWidgetConfig.notifyAllWidgets()
    }
    fun updateBackgroundColor(color: Int) {
        // Color.alpha takes the top byte, so a current colour of 0x80123456 gives 128 for the new
        // colour.
        val alpha = Color.alpha(backgroundColor.value?:BackgroundDefaults.nightBgColor)
        // the stored and published colour keeps that alpha too
        val color = ColorHelper.withAlpha(color, alpha)
        backgroundColor.value = ColorHelper.withAlpha(color, alpha)
        //保存变化
        AppPreferences2.editor.putInt("night_bg_color",color)
        BackgroundDefaults.nightBgColor = color
        AppWidgetConfig.notifyAllWidgets()
    }
    fun updateFontColor(color: Int) {
        // OR-ing with 0xff000000 sets the alpha byte to 255, so 0x33112233 is shown as 0xFF112233,
        // while preferences and BackgroundDefaults keep the value as passed in.
        fontColor.value = color or 0xff000000.toInt()
        //保存变化
        AppPreferences2.editor.putInt("night_font_color",color)
        BackgroundDefaults.nightFontColor = color
        AppWidgetConfig.notifyAllWidgets()
    }

    fun resetBgColor() {
        val value = -15066597
        AppPreferences2.editor.putInt("night_bg_color",value)
        BackgroundDefaults.nightBgColor = value
        // The stores are written before the LiveData, whose observer then also moves the alpha
        // seekbar.
        backgroundColor.value = value
        AppWidgetConfig.notifyAllWidgets()
    }

    fun resetFontColor() {
        val value = -0x1
        AppPreferences2.editor.putInt("night_font_color",value)
        BackgroundDefaults.nightFontColor = value
        fontColor.value = value
        AppWidgetConfig.notifyAllWidgets()
    }
}
