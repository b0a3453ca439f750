/*
 * Runtime-retained annotation whose with element names a class and defaults to Serializer.class
 * when omitted.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default Serializer.class;
}
