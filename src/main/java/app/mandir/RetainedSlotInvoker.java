/*
 * Captures one callback and a changed mask and, when invoked with a composer, calls one of seven
 * single-callback composables from different screens, chosen by variant. Each branch does the same
 * thing: unbox the flags argument and ignore its value, then pass the callback, the composer and
 * changed OR 1 through r2.i_2.N.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.mandir2.LoadingScreensKt;
import app.mandir2.MandirComponentsKt;
import app.puja2.PujaScreenKt;
import lorvirel.CheckoutScreenKt;
import app.reels.ui.ReelScreenKt2;
import app.story.chrome.StoryChromeKt;

// Recomposes one of several composables that take a single callback; variant selects which.
public final class RetainedSlotInvoker implements Function2 {
   /**
    * 0 TopBar, 1 templeHeader, 2 ProfileLoadingRow, 3 closeButton, 4 showLoadingIndicator, 5
    * CheckoutTopBar; 6 and any other value go to PujaTopBar.
    */
   public final int variant;
   public final Function0 action;
   /**
    * Stored as given; each call ORs in 1, so 0 becomes 1, 6 becomes 7, and an odd value is
    * unchanged.
    */
   public final int changed;

   public RetainedSlotInvoker(Function0 action, int changed, int variant) {
      this.variant = variant;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.variant) {
         case 0: {
            // The flags argument is only unboxed to check that it is an Integer; a null throws
            // NullPointerException and another type throws ClassCastException before the
            // composable runs.
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            GodListingScreens.TopBar(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         case 1: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            MandirComponentsKt.templeHeader(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         case 2: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            LoadingScreensKt.ProfileLoadingRow(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         case 3: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            StoryChromeKt.closeButton(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         case 4: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            ReelScreenKt2.showLoadingIndicator(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         case 5: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            CheckoutScreenKt.CheckoutTopBar(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
         default: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) flagsArg).intValue();
            int flags = this.changed;
            PujaScreenKt.PujaTopBar(this.action, composer, r2.i_2.N(flags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
