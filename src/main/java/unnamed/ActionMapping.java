package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as the handler of the intent actions it names; MappingManager finds it by
 * reflection.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionMapping {
    /**
     * These are the intent action strings this method handles. Runtime retention keeps them
     * readable by reflection.
     */
    String[] value();
}
