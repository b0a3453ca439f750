/*
 * Runtime-retained annotation carrying a single string value, readable through reflection.
 */
package navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label
{
    String value();
}
