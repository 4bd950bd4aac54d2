/*
 * Provider class named by the 2x2 widget's annotation and mapped back to it.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.WidgetProviderFor

@WidgetProviderFor(value = MiuiPicture2x2Widget::class)
class MiuiPicture2x2WidgetProvider : SDKWidgetProvider()
