package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter as an action parameter.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionParam {
    /**
     * Parameter name, you can specify {@link #defVal} for this parameter
     * @return parameter name
     * @see #defVal
     */
    String value();

    /**
     * Default parameter value if parameter missing
     * @return Default parameter value
     */
    String defVal() default "";
}
