/*
 * Provider class named by the 4x4 widget's annotation and mapped back to it.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.WidgetProviderFor

@WidgetProviderFor(value = MiuiPicture4x4Widget::class)
class MiuiPicture4x4WidgetProvider : SDKWidgetProvider()
