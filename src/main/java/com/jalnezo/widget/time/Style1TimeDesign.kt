/*
 * Builds the design editor for this countdown style as a series of tabbed pages: target date and
 * caption text, then top, body background and corner radius, then font colour and size, then
 * square shape with gravity and padding, and last the tap action. Each page gets its features
 * before build.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.Style1BodyBgFeature
import com.jalnezo.widget.time.feature.Style1TopFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.DialogActionHandler
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class Style1TimeDesign : WidgetDesign(){
    override fun onCreateFragment() {
        /////////////////// page 1          基础内容
        val timerPage = addPage(R.drawable.ic_tab_timer,R.string.design_timer)
        timerPage.addFeature(TargetDateFeature::class.java)
        // The caption's default text is the from_the_new_year string.
        timerPage.addFeature(CommTextContentFeature(getString(R.string.from_the_new_year)))
        timerPage.build()

        /////////////////// page 2          风格设计
        val stylePage= addPage(R.drawable.ic_tab_style,R.string.design_style)
        stylePage.addFeature(Style1TopFeature::class.java)
        stylePage.addFeature(Style1BodyBgFeature::class.java)
        stylePage.addFeature(CommBgRadiusFeature::class.java)
        stylePage.build()

        //////////////////// page 3      字体设计
        val fontPage = addPage(R.drawable.ic_tab_font,R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        DialogActionHandler.registerFontSizeFeature(true, 62, 50, 72, fontPage)
        // The square page is created inline and handed over together with the gravity and padding
        // feature classes.
        MessageBuilder.addSquareFeature(
                true,
                addPage(R.drawable.ic_tab_shape,R.string.design_square_title),
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java
        )

        ///////////////////// page 5           设置触发动作
        val page3 = addPage(R.drawable.ic_tab_touch_app,R.string.design_touch_event)
        page3.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        page3.build()
    }
}
