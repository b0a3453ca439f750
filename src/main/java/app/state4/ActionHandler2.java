/*
 * Wraps a string and a LorsanixHeader as a two-argument function taking a Composer and an Integer.
 * Each call computes flags with ComposeUtils.changedFlags(1) and passes the name, the header, the
 * composer and those flags to ScopeResolver.resolve when kind is 0, or to d_2.f otherwise, always
 * returning Unit.
 */
package app.state4;

import common.ScopeResolver;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHandler2 implements Function2 {

   public final String name;
   public final LorsanixHeader handler;
   public final int kind;

   public ActionHandler2(String string, LorsanixHeader composer, int i2, int i) {
      this.kind = i;
      this.name = string;
      this.handler = composer;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int compoundKey = kind;
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      // Only kind 0 reaches ScopeResolver.resolve; every other value, negatives included, takes
      // the default branch.
      switch (compoundKey) {
         case 0:
            int m = ComposeUtils.changedFlags(1);
            ScopeResolver.resolve(this.name, this.handler, composer, m);
            return Unit.INSTANCE;
         default:
            int m2 = ComposeUtils.changedFlags(1);
            com.bumptech.glide.d_2.f(this.name, this.handler, composer, m2);
            return Unit.INSTANCE;
      }
   }
}
