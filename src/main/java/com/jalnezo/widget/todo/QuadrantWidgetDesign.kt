/*
 * Builds the quadrant widget's settings screen as five pages: quadrant content, background, font,
 * square shape and an info page. Unlike the list widget's design, every background and shape
 * feature is added directly here, several of them with constructor arguments, and each page is
 * closed with end() after its features.
 */
package com.jalnezo.widget.todo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.todo.feature.QuadrantAutoDeleteTodoFeature
import com.jalnezo.widget.todo.feature.QuadrantFeature
import com.jalnezo.widget.todo.feature.QuadrantTextLineFeature
import unnamed.WidgetDesign

class QuadrantWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val p1 = addPage(R.drawable.ic_tab_check_box, getString(R.string.appwidget_todo_quadrant))
        // The title defaults to the same quadrant name string that labels this page.
        p1.addFeature(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.appwidget_todo_quadrant)))
        p1.addFeatureClass(QuadrantFeature::class.java)
        p1.addFeature(QuadrantTextLineFeature(getString(R.string.quadrant_item_title_line_num)))
        // Uses the same auto action label as the list widget's design, but its own quadrant
        // feature class.
        p1.addFeature(QuadrantAutoDeleteTodoFeature(getString(R.string.appwidget_todo_item_auto_action)))
        p1.end()

        // The background features are added one by one here, not through DialogClickDispatcher as
        // in the list widget's design.
        val p2 = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        p2.addFeatureClass(CommBgColorFeature::class.java)
        p2.addFeature(CommBgPictureFeature(0))
        p2.addFeature(CommBgAlphaFeature(0))
        p2.addFeature(CommBgRadiusFeature(null))
        p2.end()

        val p3 = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        p3.addFeatureClass(CommFontColorFeature::class.java)
        p3.addFeature(CommFontAlphaFeature(0))
        p3.addFeature(CommFontSizeFeature(false, 14))
        p3.end()


        // The square switch, gravity and padding are added directly instead of through
        // MessageBuilder.addSquareFeature.
        val p4 = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        p4.addFeature(CommSquareFeature(false))
        p4.addFeature(CommAndroidSquareGravityFeature(false))
        p4.addFeatureClass(CommWgtPaddingFeature::class.java)
        p4.end()

        // The info page holds only a CommWidgetTipFeature showing the quadrant_tips string.
        val p5 = addPage(R.drawable.ic_tab_info, getString(R.string.design_info))
        p5.addFeature(CommWidgetTipFeature(getString(R.string.quadrant_tips)))
        p5.end()

    }
}
