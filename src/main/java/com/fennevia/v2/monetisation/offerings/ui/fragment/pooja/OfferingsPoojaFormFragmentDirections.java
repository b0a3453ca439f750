/*
 * Supplies the one navigation action leaving the pooja form screen, toward the user-details bottom
 * sheet, as a directions object carrying only the action id and no arguments.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;

public class OfferingsPoojaFormFragmentDirections {
  private OfferingsPoojaFormFragmentDirections() {
  }

  public static NavDirections actionOfferingsPoojaFormFragmentToOfferingsPoojaUserDetailsBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_offeringsPoojaFormFragment_to_offeringsPoojaUserDetailsBottomSheet);
  }
}
