/*
 * Empty provider that the annotation ties to MiuiChronometer2x2Widget, which names this provider
 * in turn.
 */
package com.jalnezo.widget.chronometer.minu

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.WidgetProviderFor as WidgetClass

@WidgetClass(MiuiChronometer2x2Widget::class)
class MiuiChronometer2x2WidgetProvider : SDKWidgetProvider() {
}
