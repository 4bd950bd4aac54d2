/*
 * Builds the settings for the Bluetooth battery widget in six pages. The first is a Bluetooth page
 * with a tip about battery info, the permission request, the device picker and the type icon
 * choice. After it come a layout size page, background, font, the square shape page, and a touch
 * page for the click action.
 */
package com.jalnezo.widget.battery

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBluetoothTypeIconFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.battery.feature.LayoutSizeFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class BluetoothBatteryDesign: WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_setting,
            R.string.bluetooth
        ).apply {
            // 提示信息
            addFeature(CommWidgetTipFeature(getString(R.string.no_get_battery_info_tip)))
            // 权限设置
            addFeatureClass(CommBluetoothPermissionFeature::class)
            // 设置蓝牙
            addFeatureClass(CommPickBluetoothFeature::class)
            // 蓝牙类型图标
            addFeatureClass(CommBluetoothTypeIconFeature::class)
        }.build()
        // 布局大小
        addPage(R.drawable.ic_tab_shape, R.string.design_style).apply {
            addFeatureClass(LayoutSizeFeature::class)
        }.build()
        // Pages accept either a string resource id or an already resolved string as title, and
        // this file uses both forms.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class, CommBgPictureFeature::class, CommBgAlphaFeature::class)
            // The radius feature goes in by a second call, after colour, picture and alpha.
            addFeatureClass(CommBgRadiusFeature::class)
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class, CommFontAlphaFeature::class)
            // Font size defaults to 22.
            addFeature(
                CommFontSizeFeature(
                    22
                )
            )
        }.build()

        // This page is not built here. The result of addPage goes unbuilt to
        // MessageBuilder.addSquareFeature, together with false and the gravity and padding feature
        // classes.
        MessageBuilder.addSquareFeature(
            false, addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class, CommWgtPaddingFeature::class
        )
        // The chosen click action is stored in the style through CommLaunchFeature, and a widget
        // reads it back with getCmd.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}
