/*
 * Keeps the application context in one static slot, and every accessor below returns that same
 * context through the context property.
 */
package unnamed

import android.content.Context

/**
 * 全局 Context，由 BaseApplication.onCreate 设置
 */
object AppContextHolder {

    @JvmField
    var appContext: Context? = null

    @JvmField
    var resourcesContext: ResourcesContext? = null

    /**
     * A non-null view of appContext, where the !! throws a NullPointerException while appContext
     * is still null.
     */
    @JvmStatic
    val context: Context
        get() = appContext!!

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun context(): Context = context

    @JvmStatic
    fun appContext(): Context = context

    @JvmStatic
    fun getApp(): Context = context

    @JvmStatic
    fun getInstance(): Context = context

    @JvmStatic
    fun getAppContext(): Context = context
}
