/*
 * Static helpers for chained widget-view building and page setup. The map steps store the caller's
 * view under key and hand back a fresh image view for the next step, while the page step registers
 * feature classes in order before building.
 */
package unnamed

import android.graphics.Canvas
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

/**
 * Static helpers that build views and design pages for the widgets; the dialog click dispatcher
 * part is DialogDispatchAction.
 */
class DialogClickDispatcher {

    companion object {
        @JvmStatic
        fun putAndCreateImageView(
            key: Int,
            map: java.util.HashMap<Any?, Any?>,
            layout: RVRelativeLayout,
            remote: RemoteContext,
            index: Int
        ): RVImageView {
            map[key] = layout
            return RVImageView(remote, index)
        }

        @JvmStatic
        fun putAndCreateImageViewByKey(
            map: java.util.HashMap<Any?, Any?>,
            key: Int?,
            view: RVTextView,
            remote: RemoteContext,
            index: Int
        ): RVImageView {
            map[key] = view
            return RVImageView(remote, index)
        }

        @JvmStatic
        fun concatStrings(left: String, right: String): String = left + right

        @JvmStatic
        fun iterateChecked(iterable: Iterable<*>, iterableName: String, function: (Any?) -> Any, functionName: String): Iterator<Any?> = iterable.iterator()

        @JvmStatic
        fun restoreCanvasCount(startIndex: Int, canvas: Canvas, saveCount: Int, endIndex: Int) {
            // restoreToCount undoes every save made after the one that returned saveCount; on
            // Android a saveCount below 1 is an error.
            canvas.restoreToCount(saveCount)
        }

        /**
         * The chain step the copybook widget calls: the layout goes into the map under key, and
         * the view at index is returned as an image.
         */
        @JvmStatic
        fun rvView(key: Int, map: java.util.HashMap<Int, RVView>, layout: RVView, remote: RemoteContext, index: Int): RVImageView {
            // The returned image view is newly built from remote and index; it is not the layout
            // just stored, and any earlier entry under key is replaced.
            map[key] = layout
            return RVImageView(remote, index)
        }

        @JvmStatic
        fun registerFourClasses(
            builder: WidgetDesign.PageBuilder,
            first: Class<out BaseFeature>,
            second: Class<out BaseFeature>,
            third: Class<out BaseFeature>,
            fourth: Class<out BaseFeature>
        ) {
            // Registration follows argument order, and build is called only after all four so the
            // built page sees every class.
            builder.register(first); builder.register(second); builder.register(third); builder.register(fourth); builder.build()
        }
    }
}
