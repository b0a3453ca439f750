/*
 * Keeps IconFactory kind 1 behind a Kotlin lazy, built once on first access.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StoreLocationIcons {
   public static final Lazy storeLocationIcon = LazyKt.lazy(new IconFactory(1));

}
