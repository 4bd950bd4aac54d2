package unnamed

/**
 * Adds the features to the page, in order, and ends the page.
 */
fun WidgetDesign.PageBuilder.extend(vararg features: Class<out BaseFeature>) {
    for (feature in features) addFeature(feature)
    // build runs once, after every feature is added, even when none are given.
    build()
}
