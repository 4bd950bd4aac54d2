package unnamed;

/**
 * A view of a widget layout, as the view holders type their fields; RVView implements it.
 */
public interface IRVView {

    /**
     * The id of this view in the widget layout.
     */
    int getViewId();
}
