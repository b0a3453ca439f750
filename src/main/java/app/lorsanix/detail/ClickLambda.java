/*
 * Zero-argument callback that passes the stored CtaComponent to onClick and returns Unit.
 */
package app.lorsanix.detail;

import app.components.CtaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickLambda implements Function0 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   public final Function1 onClick;
   public final CtaComponent item;

   public ClickLambda(Function1 onClick, CtaComponent item, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Every kind value runs the same body, so kind never changes the outcome. Whatever item
      // holds, null included, is handed to onClick unchanged.
      switch (kind) {
         case 0: {
            onClick.invoke(item);
            return Unit.INSTANCE;
         }
         case 1: {
            onClick.invoke(item);
            return Unit.INSTANCE;
         }
         default: {
            onClick.invoke(item);
            return Unit.INSTANCE;
         }
      }
   }
}
