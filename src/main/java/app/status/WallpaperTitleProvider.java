/*
 * Supplies a screen name wrapped by r2.i_2.y. The name comes from the stored title or from the
 * navigator's current entry, depending on kind.
 */
package app.status;

import kotlin.jvm.functions.Function0;

public final class WallpaperTitleProvider implements Function0 {
   public final int kind;
   public final String title;
   public final ga.Navigator navigator;

   public WallpaperTitleProvider(String title, ga.Navigator navigator, int kind) {
      this.kind = kind;
      this.title = title;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      // Kind 0 uses the title itself when it is set, and resolves a name from the current entry
      // only when the title is null.
      case 0:
         String name = this.title;
         if (name == null) {
            name = app.ui6.ScreenNameResolver.getScreenNameForEntry(this.navigator.currentEntry());
         }

         return r2.i_2.y(name);
      // Any other kind ignores the title's text. A non-null title always yields Wallpaper_L1, and
      // a null title maps the current entry through a different resolver.
      default:
         String current = this.title;
         String screenName;
         if (current != null) {
            screenName = "Wallpaper_L1";
         } else {
            screenName = app.analytics5.ScreenNameMapper.screenNameFor(this.navigator.currentEntry());
         }

         return r2.i_2.y(screenName);
      }
   }
}
