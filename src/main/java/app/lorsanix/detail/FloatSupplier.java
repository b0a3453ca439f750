/*
 * Supplies the current value of an Animatable as a boxed Float each time it is invoked, reading it
 * anew on every call. The value is cast to Number first, so any numeric type converts.
 */
package app.lorsanix.detail;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
   
   public final int kind;
   
   public final androidx.compose.animation.core.Animatable valueState;

   public FloatSupplier(androidx.compose.animation.core.Animatable valueState, int kind) {
      this.kind = kind;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      float current;
      // Every kind reads the same value.
      switch(this.kind){
         case 0:{
            current = ((Number)this.valueState.getValue()).floatValue();
            break;
         }
         default:{
            current = ((Number)this.valueState.getValue()).floatValue();
            break;
         }
      }
      return Float.valueOf(current);
   }
}
