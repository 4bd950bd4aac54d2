/*
 * Reuses all of MiuiPicture2x2Widget's rendering and click handling under widget id 85, with a 4x4
 * preview and its own provider; images scale to the real widget size.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetProvider

@WidgetInfo(
    widgetId = 85,
    previewWidth = 4,
    previewHeight = 4,
    widgetName = "桌面图片 4x4",
    widgetDescription = "",
    searchId = 1085
)
@WidgetProvider(MiuiPicture4x4WidgetProvider::class)
@WidgetDesignClass(MiuiPictureWidgetDesign::class)
class MiuiPicture4x4Widget(context: Context, widgetSerialId: String) : MiuiPicture2x2Widget(context, widgetSerialId) {

}
