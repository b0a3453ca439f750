/*
 * Function0 whose result depends on kind. Kinds 0 and 1 only call getClass on owner, which throws
 * if owner is null, and return Unit. Any other kind returns a Boolean taken from owner.a.
 */
package androidx.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {
   public final int a;
   public final n_2 b;

   public k_2(n_2 owner, int kind) {
      this.a = kind;
      this.b = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.a) {
         case 0: {
            this.b.getClass();
            return Unit.INSTANCE;
         }
         case 1: {
            this.b.getClass();
            return Unit.INSTANCE;
         }
         default: {
            n_2 owner = this.b;
            // Example: with compatibility mode on and the database not open this gives false; with
            // compatibility mode off it gives true without checking open.
            return !owner.a.inCompatibilityMode() || owner.a.isOpenInternal$room_runtime();
         }
      }
   }
}
