/*
 * Static defaults built at class load: a NullableType wrapping a LambdaDispatcher, and one shared
 * DampedAnchor instance.
 */
package app.gesture2;

import app.compose4.NullableType;
import app.rating.LambdaDispatcher;

public abstract class SpringDefaults {
    public static final NullableType springSpec;
    public static final DampedAnchor snapSpec;

    static {
        LambdaDispatcher lambda = new LambdaDispatcher(12);
        springSpec = new NullableType(lambda);
        snapSpec = new DampedAnchor();
    }
}
