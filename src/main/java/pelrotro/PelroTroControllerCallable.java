/*
 * Zero-argument function that calls one static PelroTroController method on the stored controller
 * and returns its result. Kind picks the method: 0 calls a, 1 calls c, 2 calls d, and any other
 * value calls b.
 */
package pelrotro;

import com.moengage.pelrotro.internal.PelroTroController;

import kotlin.jvm.functions.Function0;

public final class PelroTroControllerCallable implements Function0 {
   // Selects which PelroTroController callback invoke() runs.
   public final int kind;
   public final PelroTroController controller;

   public PelroTroControllerCallable(PelroTroController controller, int kind) {
      super();
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PelroTroController.a(this.controller);
         case 1:
            return PelroTroController.c(this.controller);
         case 2:
            return PelroTroController.d(this.controller);
         default:
            return PelroTroController.b(this.controller);
      }
   }
}
