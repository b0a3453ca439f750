/*
 * Captures a calendar system, two strings and three callbacks for SetupStepsKt.CountryPicker and
 * replays that call with a composer. Whatever the kind, invoke makes the same call with flags | 1
 * as the input to the changed value and returns Unit. The integer passed to invoke plays no part.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.ui6.CalendarSystems;

public final class ComposeLambdaStrings implements Function2 {
   
   public final int kind;
   
   public final CalendarSystems source;
   
   public final String first;
   
   public final String second;
   
   /**
    * function and function2 take one argument and function1 takes two; all three go to
    * CountryPicker in field order and are not called here.
    */
   public final Function1 function;
   
   public final Function2 function1;
   
   public final Function1 function2;
   
   public final int flags;

   public ComposeLambdaStrings(CalendarSystems source, String first, String second, Function1 function, Function2 function1, Function1 function2, int flags, int kind) {
      this.kind = kind;
      this.source = source;
      this.first = first;
      this.second = second;
      this.function = function;
      this.function1 = function1;
      this.function2 = function2;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Both branches pass identical arguments, so kind 0 and any other kind render the same
      // picker.
      switch(kind){
         case 0:{
            // With flags 0 the value passed to updateChangedFlags is 1; with flags 8 it is 9.
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            SetupStepsKt.CountryPicker(this.source, this.first, this.second, this.function, this.function1, this.function2, composer, changed);
            break;
         }
         default:{
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            SetupStepsKt.CountryPicker(this.source, this.first, this.second, this.function, this.function1, this.function2, composer, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
