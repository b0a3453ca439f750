/*
 * Replays a renderText call with a captured state, modifier, tag, keyboard options and enabled
 * flag when invoked with a Composer. Every kind value, whether 0, 1 or any other, runs the same
 * call, so kind does not change what is drawn. The changed flags are derived from the stored
 * changedMask with bit 1 set, and defaultMask is passed through as it is.
 */
package app.batch;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import keyboard.KeyboardOptions;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import puja.model.SuggestedText;

public final class ComposableBlockWithFlags implements Function2 {

   public final int kind;
      public final SuggestedText state;
   public final Modifier owner;
   public final int tag;
   public final KeyboardOptions content;
   public final boolean enabled;
   /**
    * Only feeds the changed-flags computation; for example, a changedMask of 6 becomes 6 | 1 = 7
    * before updateChangedFlags.
    */
   public final int changedMask;
   public final int defaultMask;
   
   public ComposableBlockWithFlags(SuggestedText state, Modifier owner, int tag,  KeyboardOptions content, boolean enabled, int changedMask, int defaultMask, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.owner = owner;
      this.tag = tag;
      this.content = content;
      this.enabled = enabled;
      this.changedMask = changedMask;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0: {
               Composer c = (Composer) composer;
               ((Integer) changedArg).getClass();
               // changedArg is only cast to Integer, which throws on null or on another type; its
               // value does not reach renderText.
               int changed = ComposeUtils.updateChangedFlags(this.changedMask | 1);
               ContentCardsKt.renderText(this.state, this.owner, this.tag, this.content, this.enabled, c, changed, this.defaultMask);
               return Unit.INSTANCE;
            }
            case 1: {
               Composer c = (Composer) composer;
               ((Integer) changedArg).getClass();
               int changed = ComposeUtils.updateChangedFlags(this.changedMask | 1);
               ContentCardsKt.renderText(this.state, this.owner, this.tag, this.content, this.enabled, c, changed, this.defaultMask);
               return Unit.INSTANCE;
            }
            default: {
               Composer c = (Composer) composer;
               ((Integer) changedArg).getClass();
               int changed = ComposeUtils.updateChangedFlags(this.changedMask | 1);
               ContentCardsKt.renderText(this.state, this.owner, this.tag, this.content, this.enabled, c, changed, this.defaultMask);
               return Unit.INSTANCE;
            }
        }
   }

}
