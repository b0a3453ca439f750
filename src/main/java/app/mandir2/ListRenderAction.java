/*
 * Replays MandirComponentsKt.godTabsRow with the captured tab items, label, selected index, select
 * and click callbacks, icon and selected flag whenever it is invoked with a Composer.
 */
package app.mandir2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ListRenderAction implements Function2 {
   public final List items;
   public final String label;
   /**
    * Passed to godTabsRow as is, with no range check against items here.
    */
   public final int selectedIndex;
   public final Function1 onSelect;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function2 icon;
   public final boolean selected;
   public final int changed;

   public ListRenderAction(List items, String label, int selectedIndex, Function1 onSelect, boolean enabled, Function0 onClick, Function2 icon, boolean selected, int changed) {
      this.items = items;
      this.label = label;
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
      this.enabled = enabled;
      this.onClick = onClick;
      this.icon = icon;
      this.selected = selected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).getClass();
      // Bit 0 of the captured mask is set before the update, for example 4 becomes 5. The Integer
      // passed to invoke is only checked for null.
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      MandirComponentsKt.godTabsRow(this.items, this.label, this.selectedIndex, this.onSelect, this.enabled, this.onClick, this.icon, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
