/*
 * Carries the arguments for one of two composables in shared untyped slots and casts them back
 * when invoked. Kinds 0 and 1 call TopBarField with a title, an icon, a duration, a click callback
 * and two modifiers. Any other kind, including the 2 set by the second constructor, calls
 * QuickActionsSection with two payloads, a selection set and a client session. Each path ignores
 * the incoming integer and builds changed from a fixed constant.
 */
package app.lorsanix.detail;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.components.TitleComponent;
import app.lanvomex.model.MonthTopBarPayload;
import app.lanvomex.model.QuickActionsPayload;
import session.ClientSession;

public final class ComposeLambdaMulti implements Function2 {
   
   /**
    * The caller chooses kind for the title constructor, and the payload constructor fixes it at 2;
    * kind decides how first, second, callback and extra are cast in invoke.
    */
   public final int kind;
   
   /**
    * Holds a TitleComponent or a MonthTopBarPayload depending on kind; if kind and contents do not
    * match, the cast in invoke throws ClassCastException.
    */
   public final Object first;
   
   public final Object second;
   
   public final long duration;
   
   /**
    * Holds either the click Function0 or the selected Set, depending on the constructor.
    */
   public final Object callback;
   
   /**
    * Holds either the second modifier or the ClientSession.
    */
   public final Object extra;
   
   public final ui.Modifier2 modifier;

   /**
    * flags is not stored here; modifier goes to the modifier field and extraModifier to extra.
    */
   public ComposeLambdaMulti(TitleComponent title, icons.IconPainter icon, long duration, Function0 onClick, ui.Modifier2 modifier, ui.Modifier2 extraModifier, int flags, int kind) {
      this.kind = kind;
      this.first = title;
      this.second = icon;
      this.duration = duration;
      this.callback = onClick;
      this.modifier = modifier;
      this.extra = extraModifier;
   }

   /**
    * Kind 2 lands in the default branch of invoke; flags is not stored in this form either.
    */
   public ComposeLambdaMulti(MonthTopBarPayload topBar, QuickActionsPayload actions, long duration, Set selected, ClientSession clientSession, ui.Modifier2 modifier, int flags) {
      this.kind = 2;
      this.first = topBar;
      this.second = actions;
      this.duration = duration;
      this.callback = selected;
      this.extra = clientSession;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind){
         case 0:{
            TitleComponent title = (TitleComponent)this.first;
            icons.IconPainter icon = (icons.IconPainter)this.second;
            Function0 onClick = (Function0)this.callback;
            ui.Modifier2 extraModifier = (ui.Modifier2)this.extra;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Kinds 0 and 1 run identical code, so either value produces the same top bar call.
            int changed = ComposeUtils.updateChangedFlags(221185);
            LanvomexScreens.TopBarField(title, icon, this.duration, onClick, this.modifier, extraModifier, composer, changed);
            return Unit.INSTANCE;
         }
         case 1:{
            TitleComponent title = (TitleComponent)this.first;
            icons.IconPainter icon = (icons.IconPainter)this.second;
            Function0 onClick = (Function0)this.callback;
            ui.Modifier2 extraModifier = (ui.Modifier2)this.extra;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = ComposeUtils.updateChangedFlags(221185);
            LanvomexScreens.TopBarField(title, icon, this.duration, onClick, this.modifier, extraModifier, composer, changed);
            return Unit.INSTANCE;
         }default:{
            MonthTopBarPayload topBar = (MonthTopBarPayload)this.first;
            QuickActionsPayload actions = (QuickActionsPayload)this.second;
            Set selected = (Set)this.callback;
            ClientSession clientSession = (ClientSession)this.extra;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The quick-actions path reads the generic slots as first, second, callback, extra, in
            // the same order the payload constructor assigned them.
            int changed = ComposeUtils.updateChangedFlags(73);
            QuickActionsSectionKt.QuickActionsSection(topBar, actions, this.duration, selected, clientSession, this.modifier, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
