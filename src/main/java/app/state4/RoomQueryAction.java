/*
 * Captures a PanchangamTiming and a supplier so they can be run later as a two-argument function
 * of a Composer and an Integer. Each call computes flags with ComposeUtils.changedFlags(1) and
 * passes the timing, the supplier, the composer and those flags to p0_2.o, then returns Unit.
 */
package app.state4;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoomQueryAction implements Function2 {

   public final PanchangamTiming store;
   public final Function0 supplier;
   public final int kind;

   public RoomQueryAction(PanchangamTiming timing, Function0 function0, int i2, int i) {
      this.kind = i;
      this.store = timing;
      this.supplier = function0;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int compoundKey = kind;
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      // The three branches, kind 0, kind 1 and any other kind, make the identical call, and the
      // flags are recomputed on each invocation, so no state carries over between calls.
      switch (compoundKey) {
         case 0:
            int m = ComposeUtils.changedFlags(1);
            androidx.room.p0_2.o(this.store, this.supplier, composer, m);
            return Unit.INSTANCE;
         case 1:
            int m2 = ComposeUtils.changedFlags(1);
            androidx.room.p0_2.o(this.store, this.supplier, composer, m2);
            return Unit.INSTANCE;
         default:
            int m3 = ComposeUtils.changedFlags(1);
            androidx.room.p0_2.o(this.store, this.supplier, composer, m3);
            return Unit.INSTANCE;
      }
   }
}
