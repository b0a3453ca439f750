/*
 * Function2 that, when a Composer invokes it, renders LiveCallSupportSection for the stored
 * support data and action. It always passes normalizeFlags(9) as the changed flags.
 */
package app.compose;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.model.CallSupportData;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ScheduledActionHandler implements Function2 {
   public final int kind;
   public final CallSupportData owner;
   public final Function2 action;

   public ScheduledActionHandler(CallSupportData owner, Function2 action, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int selected = this.kind;
      // composer must be a Composer and changed a non-null Integer. A wrong type throws
      // ClassCastException, and a null throws NullPointerException on unboxing.
      Composer composer1 = (Composer)composer;
      ((Integer)changed).intValue();
      int changedFlags;
      switch (selected) {
         case 0:
            changedFlags = ComposeUtils.normalizeFlags(9);
            AppHelpers.LiveCallSupportSection(this.owner, this.action, composer1, changedFlags);
            return Unit.INSTANCE;
         default:
            changedFlags = ComposeUtils.normalizeFlags(9);
            AppHelpers.LiveCallSupportSection(this.owner, this.action, composer1, changedFlags);
            return Unit.INSTANCE;
      }
   }
}
