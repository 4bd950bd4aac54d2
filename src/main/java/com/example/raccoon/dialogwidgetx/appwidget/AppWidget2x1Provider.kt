package com.example.raccoon.dialogwidgetx.appwidget

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider

/**
 * The fixed 2x1 slot: it offers the widgets that fit 2x1 cells.
 */
class AppWidget2x1Provider : SDKWidgetProvider() {
    /**
     * Width and height in cells, as in the name: two wide, one high.
     */
    override val minWidth: Int = 2
    override val minHeight: Int = 1
    override fun canVerResize(): Boolean = false
    override fun canHorResize(): Boolean = false
}
