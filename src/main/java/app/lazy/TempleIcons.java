/*
 * Keeps IconFactory kind 2 behind a Kotlin lazy, built once on first access.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TempleIcons {
   public static final Lazy templeIcon = LazyKt.lazy(new IconFactory(2));
}
