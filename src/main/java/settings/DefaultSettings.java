/*
 * Holds one shared d_2 built at class load from ComposeLambda(24), false and a fixed int.
 */
package settings;

import app.search.ComposeLambda;

import z2.d_2;

public abstract class DefaultSettings {
    public static final d_2 defaultSettings = new d_2(new ComposeLambda(24), false, -1945479501);
}
