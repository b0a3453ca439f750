/*
 * Holds the page, the month selection, the session, the four selection callbacks, the action
 * callback, analytics, the retry and back actions and the enabled flag. On invoke it passes them
 * all back to LanvomexMonthScreenKt.LanvomexMonthContent with a new Composer.
 */
package app.calendar3;

import app.navigation.LanvomexAnalytics;

import callbacks.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lanvomex.model.LanvomexMonthPage;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import session.ClientSession;

/**
 * Restart lambda for LanvomexMonthContent. The constructor's changedFlags is not stored, and fixed
 * flags are used instead.
 */
public final class NavigationLambda implements Function2 {
  public final LanvomexMonthPage page;
  public final MonthSelection selection;
  public final ClientSession session;
  /**
   * These four one-argument callbacks are forwarded unchanged, and this class never invokes them
   * itself.
   */
  public final Function1 onDateSelected;
  public final Function1 onFilterSelected;
  public final Function1 onCardSelected;
  public final Function1 onMonthSwitched;
  public final ActionCallback callback;
  public final LanvomexAnalytics analytics;
  public final Function0 onRetry;
  public final boolean enabled;
  public final Function0 onBack;

  /**
   * Argument order here mirrors the fields and the later call, so swapping two Function1 arguments
   * would still compile but would wire callbacks to the wrong events.
   */
  public NavigationLambda(
      LanvomexMonthPage page,
      MonthSelection selection,
      ClientSession session,
      Function1 onDateSelected,
      Function1 onFilterSelected,
      Function1 onCardSelected,
      Function1 onMonthSwitched,
      ActionCallback callback,
      LanvomexAnalytics analytics,
      Function0 onRetry,
      boolean enabled,
      Function0 onBack,
      int changedFlags) {
    this.page = page;
    this.selection = selection;
    this.session = session;
    this.onDateSelected = onDateSelected;
    this.onFilterSelected = onFilterSelected;
    this.onCardSelected = onCardSelected;
    this.onMonthSwitched = onMonthSwitched;
    this.callback = callback;
    this.analytics = analytics;
    this.onRetry = onRetry;
    this.enabled = enabled;
    this.onBack = onBack;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // The raw Object is cast to Composer, so a caller passing anything else gets a
    // ClassCastException.
    Composer composer2 = (Composer) composer;
    ((Integer) changedFlags).intValue();
    int updated = ComposeUtils.updateChangedFlags(65);
    // This is a positional call: each stored value lands in the parameter at the same position,
    // ending with the composer and the flag word.
    LanvomexMonthScreenKt.LanvomexMonthContent(
        page,
        selection,
        session,
        onDateSelected,
        onFilterSelected,
        onCardSelected,
        onMonthSwitched,
        callback,
        analytics,
        onRetry,
        enabled,
        onBack,
        composer2,
        updated);
    return Unit.INSTANCE;
  }
}
