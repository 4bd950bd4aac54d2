package unnamed

import android.content.Intent
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

// The layouts' own click: an empty Intent, so that a tap reaches the widget's onClick with the
// layout's id.
fun RVLinearLayout.setLinearLayoutIntent() = setOnClickListener(Intent())

fun RVRelativeLayout.setRelativeLayoutIntent() = setOnClickListener(Intent())

fun RVTextView.setTextViewIntent() = setOnClickListener(Intent())

/**
 * The same clicks for Java-style callers, under the helpers' names.
 */
object LayoutIntents {
    // Every helper here sets the same empty Intent; only the name and parameter type differ for
    // the callers.
    @JvmStatic
    fun setRelativeLayoutIntent(layout: RVView) = layout.setOnClickListener(Intent())

    @JvmStatic
    fun setLinearLayoutIntent(layout: RVView) = layout.setOnClickListener(Intent())

    @JvmStatic
    fun newIntent(view: RVView) = view.setOnClickListener(Intent())

    @JvmStatic
    fun setIntentClickListener(view: RVView) = view.setOnClickListener(Intent())

    // Goes through the RVTextView extension, with the same result as the RVView forms.
    @JvmStatic
    fun setTextViewIntent(view: RVTextView) = view.setTextViewIntent()

    @JvmStatic
    fun bindDefaultClick(view: RVView) = view.setOnClickListener(Intent())
}
