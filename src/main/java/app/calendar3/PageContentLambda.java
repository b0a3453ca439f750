/*
 * Captures the arguments of LanvomexMonthScreenKt.LanvomexMonthRoute, including its two
 * changed-flag words and a third flags value, and rebuilds the flag words on invoke before the
 * call. The first word gets its lowest bit set, the second goes through updateChangedFlags with no
 * OR, and flags is passed exactly as stored.
 */
package app.calendar3;

import com.fennevia.common.navigation.DeeplinkLanding;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes LanvomexMonthRoute with captured arguments when recomposition restarts it.
 */
public final class PageContentLambda implements Function2 {
  public final NavController navigator;
  public final Modifier modifier;
  public final Map params;
  public final Function1 onAction;
  public final boolean enabled;
  public final boolean visible;
  public final float weight;
  public final DeeplinkLanding landing;
  public final String title;
  public final Function1 onSelect;
  public final String subtitle;
  public final Function0 onClick;
  /**
   * changed and changed1 hold the caller's flag words from capture time, and since every field is
   * final they stay fixed for the life of this object.
   */
  public final int changed;
  public final int changed1;
  /**
   * invoke forwards flags to the route unchanged.
   */
  public final int flags;

  public PageContentLambda(
      NavController navigator,
      Modifier modifier,
      Map params,
      Function1 onAction,
      boolean enabled,
      boolean visible,
      float weight,
      DeeplinkLanding landing,
      String title,
      Function1 onSelect,
      String subtitle,
      Function0 onClick,
      int changed,
      int changed1,
      int flags) {
    this.navigator = navigator;
    this.modifier = modifier;
    this.params = params;
    this.onAction = onAction;
    this.enabled = enabled;
    this.visible = visible;
    this.weight = weight;
    this.landing = landing;
    this.title = title;
    this.onSelect = onSelect;
    this.subtitle = subtitle;
    this.onClick = onClick;
    this.changed = changed;
    this.changed1 = changed1;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer composer2 = (Composer) composer;
    ((Integer) changedFlags).intValue();
    // The OR with 1 sets the lowest bit of the first word only: changed 6 gives 7, while changed 5
    // stays 5.
    int updated = ComposeUtils.updateChangedFlags(changed | 1);
    int changed1 = this.changed1;
    // changed1 gets no OR, so its lowest bit reaches the route exactly as captured.
    int updated2 = ComposeUtils.updateChangedFlags(changed1);
    // invoke reads each field into a local and modifies no field, so repeated restarts pass
    // identical values.
    NavController navigator = this.navigator;
    Modifier modifier = this.modifier;
    Map params = this.params;
    Function1 onAction = this.onAction;
    boolean enabled = this.enabled;
    boolean visible = this.visible;
    float weight = this.weight;
    DeeplinkLanding landing = this.landing;
    String title = this.title;
    Function1 onSelect = this.onSelect;
    String subtitle = this.subtitle;
    Function0 onClick = this.onClick;
    LanvomexMonthScreenKt.LanvomexMonthRoute(
        navigator,
        modifier,
        params,
        onAction,
        enabled,
        visible,
        weight,
        landing,
        title,
        onSelect,
        subtitle,
        onClick,
        composer2,
        updated,
        updated2,
        flags);
    return Unit.INSTANCE;
  }
}
