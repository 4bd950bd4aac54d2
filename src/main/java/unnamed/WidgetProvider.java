package unnamed;

import android.appwidget.AppWidgetProvider;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The provider a widget class is placed through, when it has its own.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetProvider {
    /**
     * Retained at runtime so the provider class can be read from the widget class by reflection.
     */
    Class<? extends AppWidgetProvider> value();
}
