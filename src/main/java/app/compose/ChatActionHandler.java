/*
 * Function2 that, when a Composer invokes it, renders ChipSelector with the stored order details,
 * label and callback. It always passes normalizeFlags(9) as the changed flags.
 */
package app.compose;

import functions.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.model.OrderDetailsData;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ChatActionHandler implements Function2 {
   public final int kind;
   public final OrderDetailsData owner;
   public final String label;
   public final ActionCallback callback;

   public ChatActionHandler(OrderDetailsData owner, String label, ActionCallback callback, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.label = label;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int selected = this.kind;
      // composer must be a Composer and changed a non-null Integer, or a ClassCastException or
      // NullPointerException is thrown before anything renders.
      Composer composer1 = (Composer)composer;
      ((Integer)changed).intValue();
      int changedFlags;
      switch (selected) {
         case 0:
            changedFlags = ComposeUtils.normalizeFlags(9);
            OrderDetailsSectionsKt.ChipSelector(this.owner, this.label, this.callback, composer1, changedFlags);
            return Unit.INSTANCE;
         default:
            changedFlags = ComposeUtils.normalizeFlags(9);
            OrderDetailsSectionsKt.ChipSelector(this.owner, this.label, this.callback, composer1, changedFlags);
            return Unit.INSTANCE;
      }
   }
}
