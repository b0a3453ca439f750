/*
 * Captures a List and a supplier so they can be run later as a two-argument function of a Composer
 * and an Integer. Both switch branches compute flags with ComposeUtils.changedFlags(1) and pass
 * the list, the supplier, the composer and those flags to p0_2.i, so the value of kind leaves the
 * outcome unchanged; each call returns Unit.
 */
package app.state4;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListQueryAction implements Function2 {

   public final List items;
   public final Function0 supplier;
   public final int kind;

   public ListQueryAction(List list, Function0 function0, int i2, int i) {
      this.kind = i;
      this.items = list;
      this.supplier = function0;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int compoundKey = kind;
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      // Kind 0 and every other value run the same call, so a new kind needs its own case here
      // before it can behave differently.
      switch (compoundKey) {
         case 0:
            int m = ComposeUtils.changedFlags(1);
            androidx.room.p0_2.i(this.items, this.supplier, composer, m);
            return Unit.INSTANCE;
         default:
            int m2 = ComposeUtils.changedFlags(1);
            androidx.room.p0_2.i(this.items, this.supplier, composer, m2);
            return Unit.INSTANCE;
      }
   }
}
