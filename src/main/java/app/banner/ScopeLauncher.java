/*
 * Launches a coroutine in the captured scope that takes the pager to a page fixed at construction.
 * The two kinds pass the same pager and page but a different final integer to RingBellLambda.
 */
package app.banner;

import app.mandir2.RingBellLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

import pager.PagerController;

public final class ScopeLauncher implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final PagerController pager;
   public final int page;

   public ScopeLauncher(CoroutineScope scope, PagerController pager, int page, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.pager = pager;
      this.page = page;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         CoroutineLauncher.launch(this.scope, null, null, new RingBellLambda(this.pager, this.page, null, 3), 3);
         return Unit.INSTANCE;
      default:
         CoroutineLauncher.launch(this.scope, null, null, new RingBellLambda(this.pager, this.page, null, 7), 3);
         return Unit.INSTANCE;
      }
   }
}
