/*
 * Holds every argument of MandirComponentsKt.headerContainer and replays that call when invoked
 * with a Composer, so the header can be drawn again with the same values. Before the call,
 * changedFlags gets bit 0 set and goes through ComposeUtils.updateChangedFlags. defaultFlags goes
 * through the update without that bit, and changed is passed unmodified.
 */
package app.mandir2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rewards.config;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComponentRenderer implements Function2 {
   public final config config;
   public final List items;
   public final int selectedIndex;
   public final String title;
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean checked;
   public final boolean expanded;
   public final int elevation;
   public final boolean dismissible;
   public final Function1 onSelect;
   public final Function0 onClick;
   public final boolean loading;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function2 content;
   /**
    * Mask that gets bit 0 forced on before the update, for example 0x10 becomes 0x11.
    */
   public final int changedFlags;
   /**
    * Run through the update without bit 0 being set.
    */
   public final int defaultFlags;
   /**
    * Passed last and unmodified.
    */
   public final int changed;

   public ComponentRenderer(config config, List items, int selectedIndex, String title, Modifier modifier, boolean enabled, boolean checked, boolean expanded, int elevation, boolean dismissible, Function1 onSelect, Function0 onClick, boolean loading, Function0 onDismiss, Function0 onConfirm, Function2 content, int changedFlags, int defaultFlags, int changed) {
      this.config = config;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.title = title;
      this.modifier = modifier;
      this.enabled = enabled;
      this.checked = checked;
      this.expanded = expanded;
      this.elevation = elevation;
      this.dismissible = dismissible;
      this.onSelect = onSelect;
      this.onClick = onClick;
      this.loading = loading;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).getClass();
      int updatedChanged = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      int updatedDefaults = ComposeUtils.updateChangedFlags(this.defaultFlags);
      // Argument order must match headerContainer's parameter list exactly. enabled, checked and
      // expanded are adjacent booleans, and onClick, onDismiss and onConfirm share Function0, so a
      // swap would still compile but send values to the wrong parameters.
      MandirComponentsKt.headerContainer(this.config, this.items, this.selectedIndex, this.title, this.modifier, this.enabled, this.checked, this.expanded, this.elevation, this.dismissible, this.onSelect, this.onClick, this.loading, this.onDismiss, this.onConfirm, this.content, composer, updatedChanged, updatedDefaults, this.changed);
      return Unit.INSTANCE;
   }
}
