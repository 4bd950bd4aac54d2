/*
 * Static helpers for chained remote-view building, string assembly and widget design pages. Each
 * put method stores the given layout in the caller's map under key and returns a fresh view made
 * from remote and index, so one call's result feeds the next and the map fills as the chain runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.jni.RaccoonComm

/**
 * The widgets' view and page helpers; the dialog and response dispatcher part is DialogAction.
 */
class DialogActionHandler {

    companion object {
        @JvmStatic
        fun lengthChecked(
            sequence: CharSequence,
            sequenceName: String,
            function: (Any?) -> Any,
            functionName: String
        ): Int {
            return sequence.length
        }

        /**
         * A negative i wraps to a large unsigned value and the sum wraps modulo 2^32, so
         * addUInt(5u, -1) gives 4u.
         */
        @JvmStatic
        fun addUInt(ui: UInt, i: Int): UInt = ui + i.toUInt()

        @JvmStatic
        fun putFrameLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVFrameLayout,
            remote: RemoteContext,
            index: Int
        ): RVFrameLayout {
            // HashMap accepts a null key and replaces any earlier entry; the returned frame is a
            // new object and is not itself put into the map.
            map[key] = layout
            return RVFrameLayout(remote, index)
        }

        @JvmStatic
        fun putLinearLayout(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVFrameLayout,
            remote: RemoteContext,
            index: Int
        ): RVLinearLayout {
            map[key] = layout
            return RVLinearLayout(remote, index)
        }

        @JvmStatic
        fun putTextView(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            layout: RVLinearLayout,
            remote: RemoteContext,
            index: Int
        ): RVTextView {
            map[key] = layout
            return RVTextView(remote, index)
        }

        @JvmStatic
        fun invokeUnsignedLong(ls: LongArray, index: Int, transform: (Any?) -> Any): Any {
            // toULong keeps the bits, so -1L reaches transform as 18446744073709551615; an index
            // outside the array throws before transform runs.
            return transform(ls[index].toULong())
        }

        @JvmStatic
        fun concatThreeStrings(first: String, second: String, third: String): String =
            first + second + third

        @JvmStatic
        fun appendCharAndBuild(builder: StringBuilder, text: String, c: Char): String {
            // The text and character go into the caller's builder, so repeated calls accumulate
            // and the returned string includes everything appended earlier.
            builder.append(text)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun setLinearLayoutIntent(layout: RVLinearLayout) {
            layout.setOnClickListener(Intent())
        }

        @JvmStatic
        fun setRelativeLayoutIntent(layout: RVRelativeLayout) {
            layout.setOnClickListener(Intent())
        }

        @JvmStatic
        fun putNewEntry(name: String, label: String, order: Int, map: LinkedHashMap<Any?, Any?>, key: Int?) {
            // A new key goes to the end of the LinkedHashMap's order; reusing a key replaces the
            // QuickItem but keeps the key's first position.
            map[key] = QuickItem(name, label, order)
        }

        @JvmStatic
        fun registerFontSizeFeature(
            useDefaultFontSize: Boolean,
            defFontSize: Int,
            minFontSize: Int,
            maxFontSize: Int,
            design: WidgetDesign.PageBuilder
        ) {
            design.add(CommFontSizeFeature(useDefaultFontSize, defFontSize, minFontSize, maxFontSize))
            // build runs after add so the page it produces includes the font-size feature; its
            // return value is dropped.
            design.build()
        }

        @JvmStatic
        fun isVipValid(context: Context): Boolean {
            // The answer comes straight from RaccoonComm.validVip, given a SettingsCallbackRouter
            // built with id 13 and the context.
            return RaccoonComm.validVip(SettingsCallbackRouter(13, context))
        }
    }
}
