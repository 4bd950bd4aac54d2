package unnamed

import kotlin.reflect.KProperty

/**
 * One view of a [RemoteContext], found when the property delegated to it is read, as the wrapper
 * type that property declares.
 */
class RemoteViewRef(@JvmField val context: RemoteContext, @JvmField val viewId: Int) {
    /**
     * Must stay inline for T to be reified. The view is looked up again on every read of the
     * property.
     */
    inline operator fun <reified T : RVView> getValue(thisRef: Any?, property: KProperty<*>): T =
        context.findView(T::class.java, viewId)
}
