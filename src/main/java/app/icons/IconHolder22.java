/*
 * Holds the icon IconInitializer builds for key 22, created on first read.
 */
package app.icons;

import iconinit.IconInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IconHolder22 {
    public static final Lazy lazyIcon = LazyKt.lazy(new IconInitializer(22));
}
