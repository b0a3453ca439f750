/*
 * Handles the back and continue actions of a screen. Every path logs a click through the screen
 * tracker and then pops the navigator's back stack. Kinds 0 and 1 are built by the list
 * constructor and differ only in the source they log, back_button or system_back. Kind 2 is built
 * by the view-model constructor and reuses the shared items and state fields for other values. It
 * logs a CONTINUE click, saves the profile when something was entered, and launches a coroutine
 * before popping.
 */
package app.status;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BackNavigationAction implements Function0 {
   public final int kind;
   public final ga.Navigator scope;
   public final analytics2.ScreenTracker host;
   public final String route;
   /**
    * Holds the item list for kinds 0 and 1, and the profile view model for kind 2. invoke casts it
    * according to kind.
    */
   public final Object items;
   public final boolean isFirst;
   public final boolean isLast;
   /**
    * state and state2 hold z0_2 values for kinds 0 and 1, and the label and detail strings for
    * kind 2.
    */
   public final Object state;
   public final Object state2;

   /**
    * Always sets kind 2, so this constructor is used only by the continue path.
    */
   public BackNavigationAction(ex.ProfileViewModel viewModel, ga.Navigator scope, analytics2.ScreenTracker host, String route, String label, String detail, boolean isFirst, boolean isLast) {
      this.kind = 2;
      this.items = viewModel;
      this.scope = scope;
      this.host = host;
      this.route = route;
      this.state = label;
      this.state2 = detail;
      this.isFirst = isFirst;
      this.isLast = isLast;
   }

   /**
    * kind must be 0 or 1. Any other value takes the profile branch, where casting the list to the
    * view model throws ClassCastException.
    */
   public BackNavigationAction(ga.Navigator scope, analytics2.ScreenTracker host, String route, List items, boolean isFirst, boolean isLast, r2.z0_2 state, r2.z0_2 state2, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.host = host;
      this.route = route;
      this.items = items;
      this.isFirst = isFirst;
      this.isLast = isLast;
      this.state = state;
      this.state2 = state2;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      ga.Navigator navigator;
      switch(kind) {
      case 0:
         BackClickLogger.logBackClick(this.host, this.route, (List)this.items, this.isFirst, this.isLast, (r2.z0_2)this.state, (r2.z0_2)this.state2, "back_button");
         navigator = this.scope;
         com.fennevia.common.navigation.NavigationHelper.popBack(navigator);
         break;
      case 1:
         BackClickLogger.logBackClick(this.host, this.route, (List)this.items, this.isFirst, this.isLast, (r2.z0_2)this.state, (r2.z0_2)this.state2, "system_back");
         navigator = this.scope;
         com.fennevia.common.navigation.NavigationHelper.popBack(navigator);
         break;
      default:
         ex.ProfileViewModel viewModel = (ex.ProfileViewModel)this.items;
         String label = (String)this.state;
         String detail = (String)this.state2;
         analytics2.ClickTarget target = analytics2.ClickTarget.CONTINUE;
         ProfileEditScreen.logClick(this.host, target, this.route, label, detail, this.isFirst, this.isLast);
         // The UI state is read once, so the input check, the save and the coroutine all use the
         // same snapshot.
         ex.ProfileUiState uiState = (ex.ProfileUiState)viewModel.uiState.getValue();
         // true when the user entered a name, an about text or a picture
         boolean hasInput;
         // Example: a blank name and about with a null picture URL give false, while a non-blank
         // about alone gives true.
         if (StringsKt.isBlank(uiState.name) && StringsKt.isBlank(uiState.about)) {
            String pictureUrl = uiState.pictureUrl;
            if (pictureUrl == null || StringsKt.isBlank(pictureUrl)) {
               hasInput = false;
            } else {
               hasInput = true;
            }
         } else {
            hasInput = true;
         }

         if (hasInput) {
            // The save runs only when there is input. The coroutine below is launched in both
            // cases and receives hasInput.
            ex.ProfileViewModel.saveProfile(uiState);
         }

         // The coroutine is launched on a scope obtained from the view model, with the same
         // snapshot, before the screen is popped.
         x80.d0_2.B(androidx.lifecycle.z0_2.i(viewModel), null, null, new ex.SaveProfileCoroutine(hasInput, viewModel, uiState, null, 1), 3);
         navigator = this.scope;
         com.fennevia.common.navigation.NavigationHelper.popBack(navigator);
      }

      return result;
   }
}
