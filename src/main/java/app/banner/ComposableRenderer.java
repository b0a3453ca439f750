/*
 * Defers a composable call that takes a single Boolean, picked by kind, until it is invoked with a
 * composer, then returns Unit. Kind 0 draws a language section and kind 3 a selection icon. Kinds
 * 1 and 2 both keep the screen on, and any other kind renders ApiClient content.
 */
package app.banner;

import app.api.ApiClient;
import app.components.AppComponentsKt;

import app.compose4.ComposeUtils;
import compose.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.PlanSelectorKt;

public final class ComposableRenderer implements Function2 {
   public final int kind;
   public final boolean flag;
   public final int changed;

   public ComposableRenderer(int changed, int kind, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch(this.kind) {
      case 0:
         // OR-ing 1 into the stored changed mask sets its lowest bit before updateChangedFlags.
         // The changedArg supplied by the caller is not read.
         LanguageScreenKt.languageSection(this.flag, (ComposerHandle)composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 1:
         AppComponentsKt.KeepScreenOn(this.flag, (ComposerHandle)composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 2:
         AppComponentsKt.KeepScreenOn(this.flag, (ComposerHandle)composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 3:
         PlanSelectorKt.SelectionIcon(this.flag, (ComposerHandle)composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      default:
         ApiClient.Content(this.flag, (ComposerHandle)composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
