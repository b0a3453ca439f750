/*
 * Keeps IconFactory kind 0 behind a Kotlin lazy; getStoreCalendarIcon builds it on first call and
 * reuses it afterwards.
 */
package app.lazy;

import vector.IconPainter;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StoreCalendarIcons {
   public static final Lazy storeCalendarIcon = LazyKt.lazy(new IconFactory(0));


   public static final IconPainter getStoreCalendarIcon() {
      return (IconPainter)storeCalendarIcon.getValue();
   }
}
