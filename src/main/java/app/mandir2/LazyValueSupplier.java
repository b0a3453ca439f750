/*
 * Reads slider state on demand. Depending on type it returns currentValue(), the activeState
 * value, the position index, or a Pair of the active flag and the index. Nothing is cached, so
 * each call reflects the slider at that moment.
 */
package app.mandir2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.compose4.ActionState;
import app.scope.AnimatedSlider;
import slider.SliderController;

public final class LazyValueSupplier implements Function0 {
   public final int type;
   public final SliderController source;

   public LazyValueSupplier(SliderController source, int type) {
      this.type = type;
      this.source = source;
   }

   /**
    * Types 0, 2, 4, 5 and 11 read currentValue. Types 1, 3 and 6, and any type above 11, read
    * activeState. Type 7 reads the index alone.
    */
   @Override
   public final Object invoke() {
      switch(this.type) {
         case 0:
            return this.source.currentValue();
         case 1:
            return this.source.activeState.getValue();
         case 2:
            return this.source.currentValue();
         case 3:
            return this.source.activeState.getValue();
         case 4:
            return this.source.currentValue();
         case 5:
            return this.source.currentValue();
         case 6:
            return this.source.activeState.getValue();
         case 7:
            // The index holder is cast to ActionState; any other runtime type throws
            // ClassCastException.
            return (Integer)((ActionState)this.source.position.index).getValue();
         case 8:
            AnimatedSlider $this$_get_state_$delegate_u24lambda_u241 = this.source;
            // Types 8 and 10 return (active, index), and type 9 returns the reverse. With active
            // true and index 2, type 8 gives (true, 2) and type 9 gives (2, true), so a caller
            // that destructures the Pair depends on this order.
            Boolean activeFirst = (Boolean)$this$_get_state_$delegate_u24lambda_u241.activeState.getValue();
            Integer indexSecond = (Integer)((ActionState)$this$_get_state_$delegate_u24lambda_u241.position.index).getValue();
            return new Pair(activeFirst, indexSecond);
         case 9:
            AnimatedSlider indexedSlider = this.source;
            Integer indexFirst = (Integer)((ActionState)indexedSlider.position.index).getValue();
            Boolean activeSecond = (Boolean)indexedSlider.activeState.getValue();
            return new Pair(indexFirst, activeSecond);
         case 10:
            AnimatedSlider activeSlider = this.source;
            Boolean active = (Boolean)activeSlider.activeState.getValue();
            Integer index = (Integer)((ActionState)activeSlider.position.index).getValue();
            return new Pair(active, index);
         case 11:
            return this.source.currentValue();
         default:
            return this.source.activeState.getValue();
      }
   }
}
