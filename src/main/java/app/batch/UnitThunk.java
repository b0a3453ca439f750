/*
 * Defers a one-argument action: invoke calls action with the captured puja item and returns Unit,
 * in the same way for every kind.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import puja.model.SuggestedPujaItem;

public final class UnitThunk implements Function0 {

   public final int kind;
  
   public final Function1 action;
   public final SuggestedPujaItem argument;
   
   public UnitThunk(Function1 action, SuggestedPujaItem argument, int kind) {
      super();
      this.kind = kind;
      this.action = action;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0 : {
            // Any result of action is discarded; exceptions it throws propagate to the caller.
            action.invoke(this.argument);
            return Unit.INSTANCE;
         }
         default: {
            action.invoke(this.argument);
            return Unit.INSTANCE;
         }
      }
   }

}
