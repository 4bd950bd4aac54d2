package unnamed

import android.content.Context

/**
 * dp to px on this context's display, as WidgetHelper.dpToPx.
 */
fun Context.dpToPx(dp: Int): Int = WidgetHelper.dpToPx(this, dp)
