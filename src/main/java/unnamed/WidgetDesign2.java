/*
 * Kept at runtime and allowed only on types, so the design screen can be found by reflection;
 * value names a DesignFragment subclass.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The design screen of a widget class.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetDesign2 {
    Class<? extends DesignFragment> value();
}
