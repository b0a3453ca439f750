package androidx.room;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum e1_2 {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE;

   /**
    * Built once from values(), so getEntries always returns the same instance.
    */
   private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
