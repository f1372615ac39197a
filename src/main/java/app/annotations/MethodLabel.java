/*
 * Declares an annotation for methods only, with one optional string, kept at runtime so reflection
 * can read it.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLabel {
    /**
     * Omitting the argument leaves value() at its default.
     */
    String value() default "";
}
