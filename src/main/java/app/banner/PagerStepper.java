/*
 * Moves a pager one page back or forward, looping over the image list, and launches the page
 * change as a coroutine in the captured scope. Kind 0 steps back and any other kind steps forward.
 * The target page is read from the pager's current page before the launch.
 */
package app.banner;

import java.util.ArrayList;

import app.mandir2.RingBellLambda;

import compose.IntValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

import pager.PagerController;

public final class PagerStepper implements Function0 {
   public final int kind;
   public final PagerController pager;
   public final ArrayList images;
   public final CoroutineScope scope;

   public PagerStepper(PagerController pager, ArrayList images, CoroutineScope scope, int kind) {
      this.kind = kind;
      this.pager = pager;
      this.images = images;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // Previous page, wrapping around to the last one
         int current = ((IntValueState)this.pager.scrollPosition.currentPage).getIntValue();
         ArrayList images = this.images;
         // Adding the size before taking the remainder keeps the result non-negative: page 0 of 5
         // gives (0 - 1 + 5) % 5 = 4. An empty list divides by zero and throws
         // ArithmeticException.
         CoroutineLauncher.launch(this.scope, null, null, new RingBellLambda(this.pager, (current - 1 + images.size()) % images.size(), null, 4), 3);
         return Unit.INSTANCE;
      default:
         // Next page, wrapping around to the first one
         int next = (((IntValueState)this.pager.scrollPosition.currentPage).getIntValue() + 1) % this.images.size();
         CoroutineLauncher.launch(this.scope, null, null, new RingBellLambda(this.pager, next, null, 6), 3);
         return Unit.INSTANCE;
      }
   }
}
