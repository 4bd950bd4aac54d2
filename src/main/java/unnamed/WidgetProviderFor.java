/*
 * Kept at runtime and allowed only on types, so reflection can read which SDKWidget subclass the
 * annotated provider class belongs to.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.jalnezo.comm.widget.sdk.SDKWidget;

/**
 * The widget class a provider serves.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetProviderFor {
    Class<? extends SDKWidget> value();
}
