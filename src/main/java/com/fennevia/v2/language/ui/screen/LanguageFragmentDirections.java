/*
 * Supplies the argument-free navigation action that takes the language screen back to the dialog.
 */
package com.fennevia.v2.language.ui.screen;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LanguageFragmentDirections {
  private LanguageFragmentDirections() {
  }

  public static NavDirections actionBackToDialog() {
    return new ActionOnlyNavDirections(R.id.action_back_to_dialog);
  }
}
