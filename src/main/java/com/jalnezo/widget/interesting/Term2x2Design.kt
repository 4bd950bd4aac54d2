/*
 * Declares four editor pages for the terminal widget: font, background, appearance and touch
 * event. The font page stores the values that Term2x2Widget reads back under text_content and
 * string_0. The event page holds the command that its onClick launches.
 */
package com.jalnezo.widget.interesting

import android.os.Build

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class Term2x2Design : WidgetDesign() {


    override fun onCreateFragment() {

        /*
            字体
         */
        run {
            val pageConfig = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            val text_content = getString(R.string.edit_nick)
            // The default "leo" equals the fallback Term2x2Widget uses when reading text_content,
            // so an untouched widget shows the same name in the editor and on screen.
            pageConfig.addFeature(CommTextContentFeature(text_content, "leo"))
            val string_0 = getString(R.string.edit_device_name)
            // Build.DEVICE is the default for string_0, mirroring the widget's own fallback when
            // it reads that key.
            pageConfig.addFeature(CommTemplateString0Feature(string_0, Build.DEVICE, null))

            // 组件的字体大小设置
            DialogActionHandler.registerFontSizeFeature(true, 12, 8, 20, pageConfig)
        }

        /*
            背景
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            // 圆角
            pageConfig.addFeature(CommBgRadiusFeature::class.java)
            pageConfig.commit()
        }

        /*
            外观
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            pageConfig.addFeature(CommSquareFeature(true))
            pageConfig.addFeature(CommAndroidSquareGravityFeature())
            pageConfig.addFeature(CommWgtPaddingFeature::class.java)
            pageConfig.commit()
        }

        /*
            事件
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            // The command stored here is read by CommLaunchFeature.getCmd in
            // Term2x2Widget.onClick; leaving it empty makes taps do nothing.
            pageConfig.addFeature(
                CommLaunchFeature(
                    getString(R.string.execute_action)
                )
            )
            pageConfig.commit()
        }
    }

}
