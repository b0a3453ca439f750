/*
 * Computes one value from a captured list when invoked. Kind 0 gives its size, kind 1 the
 * classifier of its first element as a TypeReference, and any other kind the list without blank
 * edge entries.
 */
package app.banner;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.TypeReference;

public final class ListSupplier implements Function0 {
   public final int kind;
   public final ArrayList items;

   public ListSupplier(int kind, ArrayList items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.items.size();
      case 1:
         return ((TypeReference)this.items.get(0)).getClassifier();
      default:
         // Drops a blank first and a blank last entry
         ArrayList inner = this.items;
         if(inner.isEmpty()) {
            return EmptyList.INSTANCE;
         } else {
            int start = 0;
            if(((CharSequence)CollectionsKt.first(inner)).length() == 0 && inner.size() > 1) {
               start = 1;
            }
            // For example, ["", "a", ""] gives start 1 and end 2, so the result is ["a"]. A lone
            // [""] keeps start 0 and ends at 0, giving an empty view backed by the captured list.
            int end = (((CharSequence)CollectionsKt.last(inner)).length() == 0)?CollectionsKt.getLastIndex(inner):1 + CollectionsKt.getLastIndex(inner);
            return inner.subList(start, end);
         }
      }
   }
}
