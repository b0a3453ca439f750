package app.compose.lambdas;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum IntrinsicMinMax {
   Min,
   Max;

   /**
    * Built once from values(), so the entry order is Min, Max.
    */
   private static final EnumEntries ENTRIES = d_2.A(values());

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
