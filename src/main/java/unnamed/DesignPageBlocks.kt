package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A design tab whose features are added in the block that follows it.
 */
fun WidgetDesign.addPage(@DrawableRes iconRes: Int, @StringRes titleRes: Int, block: WidgetDesign.PageBuilder.() -> Unit) {
    // The block runs on the builder before build, so what it adds is part of the page.
    addPage(iconRes, titleRes).apply(block).build()
}
