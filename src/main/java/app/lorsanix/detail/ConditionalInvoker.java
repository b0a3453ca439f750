/*
 * Runs a stored no-argument action only when a condition captured at construction is true, and
 * returns Unit either way. The condition is fixed per instance, so an instance built with false
 * never calls the action.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
   
   public final int kind;
   
   public final boolean condition;
   
   public final Function0 action;

   public ConditionalInvoker(boolean condition, Function0 action, int kind) {
      this.kind = kind;
      this.condition = condition;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Kind does not alter the behaviour; both branches test the same condition.
      switch(this.kind){
         case 0:{
            if(this.condition){
               this.action.invoke();
            }
            break;
         }
         default:{
            if(this.condition){
               this.action.invoke();
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
