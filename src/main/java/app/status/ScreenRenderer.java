/*
 * Wraps two composable calls so they can be run again with a composer, and the constructor used
 * chooses which. Kind 0 renders UISurface.StatusSection from a StatusWidget, an ActionMarker,
 * ProfileInfo and two p3.c_2 values. Kind 1 calls androidx.room.p0_2.a with a LorviRelSection, two
 * maps, a set and a title. Both kinds share the same Object fields, cast them back according to
 * kind, and pass the stored changed bits with the low bit set as flags.
 */
package app.status;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui6.ProfileInfo;

public final class ScreenRenderer implements Function2 {
   public final int kind;
   /**
    * For kind 1, navigator holds the section, actions and extras hold the maps, and tabs holds the
    * set.
    */
   public final Object navigator;
   public final boolean enabled;
   public final Object actions;
   public final boolean visible;
   public final Object tabs;
   public final Object extras;
   public final Object title;
   public final Function1 onClick;
   /**
    * invoke casts this back to Function1 for kind 0 and to j80.m_2 for kind 1.
    */
   public final v70.g sheet;
   public final int changed;

   /**
    * Sets kind 0. The changed value is stored and reused on every invoke.
    */
   public ScreenRenderer(StatusWidget navigator, boolean enabled, ActionMarker actions, boolean visible, ProfileInfo tabs, p3.c_2 extras, p3.c_2 title, Function1 onClick, Function1 sheet, int changed) {
      this.kind = 0;
      this.navigator = navigator;
      this.enabled = enabled;
      this.actions = actions;
      this.visible = visible;
      this.tabs = tabs;
      this.extras = extras;
      this.title = title;
      this.onClick = onClick;
      this.sheet = sheet;
      this.changed = changed;
   }

   public ScreenRenderer(puja.form.LorviRelSection navigator, Map actions, Set tabs, Map extras, boolean enabled, String title, boolean visible, Function1 onClick, j80.m_2 sheet, int changed) {
      this.kind = 1;
      this.navigator = navigator;
      this.actions = actions;
      this.tabs = tabs;
      this.extras = extras;
      this.enabled = enabled;
      this.title = title;
      this.visible = visible;
      this.onClick = onClick;
      this.sheet = sheet;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      int flags;
      switch(kind) {
      case 0:
         // Example: a stored changed of 6 becomes 6 | 1 = 7 before N is applied.
         flags = r2.i_2.N(this.changed | 1);
         UISurface.StatusSection((StatusWidget)this.navigator, this.enabled, (ActionMarker)this.actions, this.visible, (ProfileInfo)this.tabs, (p3.c_2)this.extras, (p3.c_2)this.title, this.onClick, (Function1)this.sheet, (r2.o_2)composer, flags);
         break;
      default:
         flags = r2.i_2.N(this.changed | 1);
         androidx.room.p0_2.a((puja.form.LorviRelSection)this.navigator, (Map)this.actions, (Set)this.tabs, (Map)this.extras, this.enabled, (String)this.title, this.visible, this.onClick, (j80.m_2)this.sheet, (r2.o_2)composer, flags);
      }

      return result;
   }
}
