package com.fennevia.ui.fragment.godSelection.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.fennevia.R;

/** Navigation actions from the god-selection landing screen; none carries arguments. */
public class SelectGodLandingFragmentDirections {
  private SelectGodLandingFragmentDirections() {
  }

  public static NavDirections actionSelectGodLandingFragmentToFragmentUyogTutorial() {
    return new ActionOnlyNavDirections(R.id.action_selectGodLandingFragment_to_fragmentUyogTutorial);
  }

  public static NavDirections actionSelectGodLandingFragmentToOwnGodSelectPhotoBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_selectGodLandingFragment_to_ownGodSelectPhotoBottomSheet);
  }

  public static NavDirections actionSelectGodLandingFragmentToSelectGodReorderFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectGodLandingFragment_to_selectGodReorderFragment);
  }
}
