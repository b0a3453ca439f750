/*
 * Keeps IconFactory kind 3 behind a Kotlin lazy, built once on first access.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TuneIcons {
   public static final Lazy tuneIcon = LazyKt.lazy(new IconFactory(3));
}
