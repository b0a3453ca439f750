/*
 * Compose DisposableEffect result that, when disposed, calls the stored callback once with
 * Boolean.FALSE.
 */
package app.mandir;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableCallback implements DisposableEffectResult {
   public final Function1 callback;
   public final int kind;

   public DisposableCallback(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void dispose() {
      // Both branches make the same call, so kind 0 and any other kind value behave identically.
      switch(this.kind) {
      case 0:
         this.callback.invoke(Boolean.FALSE);
         break;
      default:
         this.callback.invoke(Boolean.FALSE);
      }

   }
}
