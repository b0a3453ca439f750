/*
 * The static initializer calls ComposeUtils.createLocal three times, with UtilsInvoker 23, 24 and
 * 25, and exposes only the first result, as defaultValue.
 */
package app.components;

import app.compose4.ComposeUtils;
import app.compose4.NullableType;
import app.inapp.support.UtilsInvoker;

public abstract class SparkleDefaults {

    public static  final NullableType defaultValue;
    static {
        defaultValue = ComposeUtils.createLocal(new UtilsInvoker(23));
        ComposeUtils.createLocal(new UtilsInvoker(24));
        ComposeUtils.createLocal(new UtilsInvoker(25));
    }
}
