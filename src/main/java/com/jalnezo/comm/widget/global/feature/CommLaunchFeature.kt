/*
 * Stores a launch command string for a widget style under the "launch" key and reports that key to
 * its base class through getStyleKey. get and getCmd read the same key and pass null as the
 * fallback.
 */
package com.jalnezo.comm.widget.global.feature

import unnamed.WidgetStyle as StyleState

class CommLaunchFeature : AbsCommLaunchFeature {
    companion object {
        private const val STYLE_KEY = "launch"
        fun get(style: StyleState): String? {
            return style.getVal(null, String::class.java, STYLE_KEY)
        }
        fun getCmd(style: StyleState): String? {
            return style.getVal(null, String::class.java, STYLE_KEY)
        }
    }

    fun apply(style: StyleState, appCmd: String?) {
        style.putVal(STYLE_KEY, appCmd)
    }

    override fun getStyleKey(): String {
        return STYLE_KEY
    }

    constructor() {}
    constructor(title: String) {
        this.title = title
    }
}
