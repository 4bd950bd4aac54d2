/*
 * Defines the widget's settings screen as five tabs: notifications, background, font, square
 * layout and info. Tabs are filled either with configured feature instances through addFeature or
 * with feature types through addFeatureClass. NotificationBoxWidget later reads the chosen values
 * back from the style, such as the selected apps, icon color, font size, square flag and gravity.
 */
package com.jalnezo.widget.notification.box

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DialogClickDispatcher
import unnamed.WidgetDesign

class NotificationBoxWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val notificationTab = addPage(R.drawable.ic_tab_notifications,
            getString(R.string.design_notifications))
        // The notifications tab has the same title string that NotificationBoxWidget.onClick
        // passes when listener access is missing.
        notificationTab.addFeatureClass(CommBindNotificationListenerPermissionFeature::class.java)
        // This multi-app picker, built with 0, supplies the package set that onUpdateView copies
        // onto the subscriber.
        notificationTab.addFeature(CommPickMultipleAppFeature(0)
            .apply {
                title = this@NotificationBoxWidgetDesign.getString(R.string.design_pick_app_notifications) })

        // Supplies the icon tint that rows and the empty panel read back through
        // CommTemplateColor0Feature.getColorWithAlpha.
        notificationTab.addFeature(CommTemplateColor0Feature(getString(R.string.design_notifications_icon_color),
            false, getString(R.string.design_notifications_icon_color_alpha)))


        notificationTab.commit()

        val backgroundTab = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The four background features are registered together through
        // DialogClickDispatcher.registerFourClasses instead of separate addFeatureClass calls.
        DialogClickDispatcher.registerFourClasses(backgroundTab, CommBgColorFeature::class.java, CommBgPictureFeature::class.java, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        val textTab = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        textTab.addFeatureClass(CommFontColorFeature::class.java)
        textTab.addFeatureClass(CommFontAlphaFeature::class.java)
        textTab.addFeatureClass(CommFontSizeFeature::class.java)

        textTab.commit()

        val squareTab = addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
        // Passing false here matches the false default that onUpdateView gives to
        // isSquareWithDefault.
        squareTab.addFeature(CommSquareFeature(false))
        squareTab.addFeature(CommAndroidSquareGravityFeature());
        squareTab.addFeatureClass(CommWgtPaddingFeature::class.java)

        squareTab.commit()

        val infoTab = addPage(R.drawable.ic_tab_info, getString(R.string.design_info))
        infoTab.addFeature(CommWidgetTipFeature(getString(R.string.design_notifications_tip)))
        infoTab.commit()
    }
}
