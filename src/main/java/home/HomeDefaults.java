/*
 * Creates one static d_2 at class initialization from a ComposableLambdas(27), false and a fixed
 * integer.
 */
package home;

import app.ui.ComposableLambdas;

import z2.d_2;

public abstract class HomeDefaults {
    public static final d_2 defaultCache;
    static {
        ComposableLambdas simpleViewMenu = new ComposableLambdas(27);
        defaultCache = new d_2(
                simpleViewMenu, false, 1015567815);
    }
}
