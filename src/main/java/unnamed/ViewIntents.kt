package unnamed

import android.content.Intent

// A view's own click: an empty Intent, so that a tap reaches the widget's onClick with the view's
// id.
fun RVView.setIntentClickListener() = setOnClickListener(Intent())

/**
 * Same as setIntentClickListener: an empty Intent for the view's own click.
 */
fun RVView.setOnClickIntent() = setOnClickListener(Intent())
