/*
 * Holds remotely delivered news, widget lists, hot search terms and a release time.
 */
package com.jalnezo.comm.widget.global.app.bean

import unnamed.ActionHandler

@ActionHandler
class RemoteConfig {

    var newEvent: List<NewsEventBean>? = null

    var popularWidget: List<IssuedWidgetBean>? = null

    var newestWidget: List<IssuedWidgetBean>? = null

    var newest2Widget: List<IssuedWidget2Bean>? = null

    var releaseTime: Long = 0

    var hotSearch: Array<String> = arrayOf()


    /**
     * Two configs count as equal when their releaseTime matches, whatever their lists hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is RemoteConfig && releaseTime == other.releaseTime
    }

}
