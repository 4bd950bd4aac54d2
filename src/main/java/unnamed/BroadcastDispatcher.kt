/*
 * Keeps one BroadcastReceiver per BroadcastCallback in a map, so each callback can later be
 * unregistered by itself; register and unregister are synchronized on the object.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Registers one receiver per callback on the app context, which App sets at start, and hands
 * each matching broadcast to the callback.
 */
object BroadcastDispatcher {
    @JvmField
    var context: Context? = null

    @JvmField
    val instance: BroadcastDispatcher = this

    private val receivers = HashMap<BroadcastCallback, BroadcastReceiver>()

    @JvmStatic
    fun getInstance(): BroadcastDispatcher = this

    @JvmStatic
    @Synchronized
    fun register(filter: IntentFilter, callback: BroadcastCallback) {
        // Registering the same callback again first drops its old receiver, so no callback holds
        // two.
        unregister(callback)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                callback.call(context, intent)
            }
        }
        receivers[callback] = receiver
        // context must be set before the first register, or the !! throws.
        ReceiverRegistrar.registerReceiver(context!!, receiver, filter)
    }

    @JvmStatic
    @Synchronized
    fun unregister(callback: BroadcastCallback) {
        // An unknown callback is ignored.
        receivers.remove(callback)?.let { context?.unregisterReceiver(it) }
    }

    fun interface BroadcastCallback {
        fun call(context: Context, intent: Intent)
    }
}
