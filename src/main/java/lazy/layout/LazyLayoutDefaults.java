/*
 * Holds an integer default of 0 and, once at class load, calls ConstraintsFactory.create(0, 0, 5).
 */
package lazy.layout;

import app.constraints.ConstraintsFactory;

public abstract class LazyLayoutDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        ConstraintsFactory.create(0, 0, 5);
    }
}
