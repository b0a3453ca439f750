/*
 * Exposes the one navigation action from the social profile screen to a login bottom sheet, as
 * directions with no arguments that are identified by a resource id.
 */
package com.fennevia.v2.socialNew.ui.screen;

import androidx.annotation.NonNull;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SocialProfileFragmentDirections {
  private SocialProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSocialProfileFragmentToLoginBottomSheet2() {
    return new ActionOnlyNavDirections(R.id.action_socialProfileFragment_to_loginBottomSheet2);
  }
}
