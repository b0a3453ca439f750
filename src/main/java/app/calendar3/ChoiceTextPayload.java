/*
 * Captures every argument of LanvomexMonthScreenKt.calendarSetupRow so the row can be called again
 * later with a new Composer. invoke casts its first argument to Composer, unboxes the second as an
 * Integer and calls calendarSetupRow with the stored values in the order they were captured. The
 * kind value picks a switch branch, and both shown branches make the same call.
 */
package app.calendar3;

import app.navigation.LanvomexAnalytics;

import app.audio.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.language.LanguageManager;

import androidx.compose.ui.Modifier;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ChoiceTextPayload implements Function2 {
  public final int kind;
  public final HomeViewModel viewModel;
  public final int index;
  public final BooleanPair state;
  public final boolean enabled;
  public final LanvomexAnalytics analytics;
  public final Modifier modifier;
  public final LanguageManager languageManager;

  /**
   * kind is taken from the last argument, n3, and the other stored arguments map one-to-one onto
   * the fields.
   */
  public ChoiceTextPayload(HomeViewModel homeviewmodel, int n, BooleanPair booleanpair, boolean z, LanvomexAnalytics panchanganalytics, Modifier modifier, LanguageManager languagemanager, int n2, int n3) {
    this.kind = n3;
    this.viewModel = homeviewmodel;
    this.index = n;
    this.state = booleanpair;
    this.enabled = z;
    this.analytics = panchanganalytics;
    this.modifier = modifier;
    this.languageManager = languagemanager;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    switch (this.kind) {
      case 0: {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // The callee receives updateChangedFlags(1) whatever value arrives in changedFlags, so its
        // flags do not depend on the caller.
        int n = ComposeUtils.updateChangedFlags(1);
        LanvomexMonthScreenKt.calendarSetupRow(viewModel, index, state, enabled, analytics, modifier, languageManager, composer2, n);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        int n = ComposeUtils.updateChangedFlags(1);
        LanvomexMonthScreenKt.calendarSetupRow(viewModel, index, state, enabled, analytics, modifier, languageManager, composer2, n);
        return Unit.INSTANCE;
      }
    }
  }
}
