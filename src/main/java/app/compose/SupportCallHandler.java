/*
 * Function2 that, when a Composer invokes it, renders LiveFaqSection for the stored FAQ data,
 * passing normalizeFlags(9) as the changed flags.
 */
package app.compose;

import app.util5.EmojiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.model.FaqSectionData;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SupportCallHandler implements Function2 {
   public final int kind;
   public final FaqSectionData owner;

   public SupportCallHandler(FaqSectionData owner, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int selected = this.kind;
      // A wrong composer type, or a null or non-Integer changed value, throws here before the
      // section renders.
      Composer composer1 = (Composer)composer;
      ((Integer)changed).intValue();
      int changedFlags;
      switch (selected) {
         case 0:
            changedFlags = ComposeUtils.normalizeFlags(9);
            EmojiCallback.LiveFaqSection(this.owner, composer1, changedFlags);
            return Unit.INSTANCE;
         default:
            changedFlags = ComposeUtils.normalizeFlags(9);
            EmojiCallback.LiveFaqSection(this.owner, composer1, changedFlags);
            return Unit.INSTANCE;
      }
   }
}
