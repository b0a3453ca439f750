/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer, returning Unit. Kind 0, set by the String constructor, draws a language tile. Kind 1,
 * set by the Reel constructor, draws a collection item. first and second are held as Object and
 * cast back according to kind inside invoke.
 */
package app.banner;

import app.reels.Reel;
import app.reels.ReelCollectionSheet;
import app.reels.ui.CollectionUiKt;

import app.compose4.ComposeUtils;
import compose.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.UiModifier;

public final class ActionInvoker implements Function2 {
   /**
    * Set by whichever constructor ran. Any value other than 0 takes the collection item branch,
    * which casts first to Reel and second to ReelCollectionSheet.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;
   public final UiModifier modifier;
   public final Function0 onClick;

   public ActionInvoker(String first, String second, boolean primaryFlag, boolean secondaryFlag, UiModifier modifier, Function0 onClick, int changed) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   public ActionInvoker(Reel first, ReelCollectionSheet second, boolean primaryFlag, boolean secondaryFlag, Function0 onClick, UiModifier modifier, int changed) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         // The changed flags passed on are recomputed from 1 here rather than taken from
         // changedArg, which invoke never reads.
         LanguageScreenKt.languageTile((String)this.first, (String)this.second, this.primaryFlag, this.secondaryFlag, this.modifier, this.onClick, (ComposerHandle)composerArg, ComposeUtils.updateChangedFlags(1));
         return Unit.INSTANCE;
      default:
         Reel cur = (Reel)this.first;
         ReelCollectionSheet itemProgress = (ReelCollectionSheet)this.second;

         ComposerHandle composer = (ComposerHandle)composerArg;
         int changed = ComposeUtils.updateChangedFlags(1);
         CollectionUiKt.CollectionItem(cur, itemProgress, this.primaryFlag, this.secondaryFlag, this.onClick, this.modifier, composer, changed);
         return Unit.INSTANCE;
      }
   }
}
