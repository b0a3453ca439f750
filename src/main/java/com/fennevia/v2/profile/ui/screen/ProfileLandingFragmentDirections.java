/*
 * Supplies the one navigation action from the profile landing screen, which opens the login bottom
 * sheet and passes no arguments.
 */
package com.fennevia.v2.profile.ui.screen;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProfileLandingFragmentDirections {
  private ProfileLandingFragmentDirections() {
  }

  public static NavDirections actionFragmentProfileNewToLoginBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_fragment_profile_new_to_login_bottom_sheet);
  }
}
