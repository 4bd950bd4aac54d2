package com.example.raccoon.dialogwidgetx.appwidget

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider

/**
 * The resizable slot that takes any widget.
 */
class FrameWorkWidget : SDKWidgetProvider()
