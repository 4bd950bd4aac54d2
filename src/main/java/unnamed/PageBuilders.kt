package unnamed

// Adds the features made from these classes to the page and ends the page.
fun WidgetDesign.PageBuilder.buildWithClasses(vararg featureClasses: Class<out BaseFeature>) {
    featureClasses.forEach { addFeature(it) }
    build()
}
