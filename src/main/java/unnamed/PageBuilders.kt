package unnamed

// Adds the features made from these classes to the page and ends the page.
fun WidgetDesign.PageBuilder.buildWithClasses(vararg featureClasses: Class<out BaseFeature>) {
    // Features go in the given order. build() comes last, after every feature.
    featureClasses.forEach { addFeature(it) }
    build()
}

// The square switch, then the shape page's two feature classes, then the page ends.
fun WidgetDesign.PageBuilder.addFeaturesWithFlag(square: Boolean, first: Class<out BaseFeature>, second: Class<out BaseFeature>) =
    MessageBuilder.addSquareFeature(square, this, first, second)

// The page's four feature classes in order, then the page ends.
fun WidgetDesign.PageBuilder.registerFourClasses(
    first: Class<out BaseFeature>, second: Class<out BaseFeature>,
    third: Class<out BaseFeature>, fourth: Class<out BaseFeature>
) = DialogClickDispatcher.registerFourClasses(this, first, second, third, fourth)

// The font size feature with its default and range on the page, then the page ends.
fun registerFontSizeFeature(useDefaultFontSize: Boolean, default: Int, min: Int, max: Int, page: WidgetDesign.PageBuilder) =
    DialogActionHandler.registerFontSizeFeature(useDefaultFontSize, default, min, max, page)
