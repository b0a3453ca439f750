/*
 * Holds two shared static z2.d_2 values. Each is built once when the class loads, and the two
 * differ only in their t_2 argument and their integer.
 */
package app.cache;

import paywall.t_2;

public abstract class CacheConfigs {

    public static final z2.d_2 primaryCache = new z2.d_2(new t_2(3), false, -968060403);

    public static final z2.d_2 secondaryCache = new z2.d_2(new t_2(4), false, 273287620);
}
