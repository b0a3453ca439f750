/*
 * Provides the one navigation action from the global onboarding screen to the social login screen,
 * as directions with no arguments that are identified by a resource id.
 */
package com.fennevia.v2.sociallogin.ui;

import androidx.annotation.NonNull;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GlobalOnBoardingFragmentDirections {
  private GlobalOnBoardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalOnBoardingFragmentToFragmentSocialLogin() {
    return new ActionOnlyNavDirections(R.id.action_globalOnBoardingFragment_to_fragment_social_login);
  }
}
