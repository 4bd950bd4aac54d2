package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Metadata of a widget class, read by AppWidgetCenter when the class is registered and by
 * SDKWidget for its own size and id.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetInfo3 {
    /**
     * widgetId, searchId and widgetName have no default, so every annotated class must set them.
     */
    int widgetId();

    int searchId();

    String widgetName();

    /**
     * An empty description is allowed.
     */
    String widgetDescription() default "";

    /**
     * Preview size in cells.
     */
    int previewWidth() default 2;

    int previewHeight() default 2;

    /**
     * Smallest host size in cells that the widget fits.
     */
    int needWidth() default 1;

    int needHeight() default 1;

    /**
     * An annotation array is never null; an untagged widget reads an empty array.
     */
    String[] tags() default {};

    boolean needVip() default false;

    boolean canVerResize() default true;

    boolean canHorResize() default true;

    int previewViewApi() default 0;

    int miniSdkSupportApi() default 0;

    boolean enable() default true;
}
