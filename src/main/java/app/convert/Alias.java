/*
 * Runtime-visible annotation carrying one required name and an optional array of alternate names,
 * empty by default.
 */
package app.convert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
    String value();

    String[] alternate() default {};
}
