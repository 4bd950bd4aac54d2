package unnamed;

/**
 * A design page helper, apart from the dialog dispatcher that held it, so that the designs that
 * call it need no screen of another part.
 */
public final class DesignPages {
    /**
     * Both classes are added before build is called; build's result is discarded.
     */
    public static void addClassesAndBuild(WidgetDesign.PageBuilder builder, Class first, Class second) {
        builder.add(first);
        builder.add(second);
        // first and second are added in that order, and build's result is dropped.
        builder.build();
    }

    /**
     * The square page: the square switch (on when square) and the two classes, then build.
     */
    public static void addClassesAndBuild(boolean square, WidgetDesign.PageBuilder builder, Class first, Class second) {
        // MessageBuilder adds and builds everything; nothing here touches builder.
        MessageBuilder.addSquareFeature(square, builder, first, second);
    }
}
