package com.jalnezo.comm.widget.sdk

/**
 * Where a widget is being drawn: the design screen, the home screen, the favourites list or an
 * item preview in the widget lists.
 */
enum class WidgetRenderType {
    /**
     * Moving or inserting an entry changes the ordinals of the ones after it.
     */
    DESIGN,
    DESKTOP,
    FAVORITE,
    ITEM
}
