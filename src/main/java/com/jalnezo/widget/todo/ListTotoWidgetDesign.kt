/*
 * Builds the list widget's settings screen as four pages, added in order: content, background,
 * font and square shape. The content and font pages are filled feature by feature and closed with
 * end(). The background page is handed, together with four feature classes, to
 * DialogClickDispatcher.registerFourClasses, and the shape page to
 * MessageBuilder.addSquareFeature, rather than being filled here.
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
import com.jalnezo.comm.widget.global.feature.CommSortFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.widget.todo.feature.TodoAutoDeleteTodoFeature
import com.jalnezo.widget.todo.feature.TodoSortFeature
import unnamed.DialogClickDispatcher
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class ListTotoWidgetDesign() : WidgetDesign() {
    override fun onCreateFragment() {
        val p1 = addPage(R.drawable.ic_tab_check_box, getString(R.string.design_todo))
        p1.addFeature(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.todo)))
        // 12 matches the spacing default ListTodoWidget reads for each row.
        p1.addFeature(ListItemSpacingFeature(getString(R.string.list_item_spacing), 12, 18))
        // Supplies the ascending flag that both the row adapter and the design preview read
        // through CommSortFeature.isAscending.
        p1.addFeature(CommSortFeature())
        p1.addFeatureClass(TodoSortFeature::class.java)
        p1.addFeature(TodoAutoDeleteTodoFeature(getString(R.string.appwidget_todo_item_auto_action)))
        p1.end()

        DialogClickDispatcher.registerFourClasses(
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val p3 = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        p3.addFeatureClass(CommFontColorFeature::class.java)
        p3.addFeatureClass(CommFontAlphaFeature::class.java)
        // 14 matches the default font size ListTodoWidget uses when drawing rows.
        p3.addFeature(CommFontSizeFeature(14, 6, 30))
        p3.end()

        val p4 = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The gravity chosen on this page is what onUpdateView reads through
        // CommAndroidSquareGravityFeature.
        MessageBuilder.addSquareFeature(
            false, p4,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
    }
}
