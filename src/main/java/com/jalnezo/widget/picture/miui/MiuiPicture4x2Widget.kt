/*
 * Reuses all of MiuiPicture2x2Widget's rendering and click handling under widget id 84, with a 4x2
 * preview and its own provider; images scale to the real widget size.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetProvider

@WidgetInfo(
    widgetId = 84,
    previewWidth = 4,
    previewHeight = 2,
    widgetName = "桌面图片 4x2",
    widgetDescription = "",
    searchId = 1084
)
@WidgetProvider(MiuiPicture4x2WidgetProvider::class)
@WidgetDesignClass(MiuiPictureWidgetDesign::class)
class MiuiPicture4x2Widget(context: Context, widgetSerialId: String) : MiuiPicture2x2Widget(context, widgetSerialId) {

}
