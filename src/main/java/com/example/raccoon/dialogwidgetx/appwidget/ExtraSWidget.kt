package com.example.raccoon.dialogwidgetx.appwidget

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider

/**
 * One of the extra resizable slots, enabled only on launchers that list each provider once.
 */
class ExtraSWidget : SDKWidgetProvider()
