package com.example.raccoon.dialogwidgetx.appwidget

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider

/**
 * The fixed 4x2 slot: it offers the widgets that fit 4x2 cells.
 */
class AppWidget4x2Provider : SDKWidgetProvider() {
    /**
     * Width and height in cells, as in the name: four wide, two high.
     */
    override val minWidth: Int = 4
    override val minHeight: Int = 2
    override fun canVerResize(): Boolean = false
    override fun canHorResize(): Boolean = false
}
