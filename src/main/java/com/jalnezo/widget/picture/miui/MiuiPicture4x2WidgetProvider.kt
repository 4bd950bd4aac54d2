/*
 * Provider class named by the 4x2 widget's annotation and mapped back to it.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.WidgetProviderFor

@WidgetProviderFor(value = MiuiPicture4x2Widget::class)
class MiuiPicture4x2WidgetProvider : SDKWidgetProvider() {
}
