/*
 * Recomposition callback that redraws a featured-stores card widget by handing the captured
 * widget, modifier, content slot, billing info, two sets, action callback and theme to
 * FeaturedStoresCardKt.FeaturedStoresCard. Both switch branches make the identical call, so the
 * outcome is the same for every classId.
 */
package app.widgets;

import billing.BillingInfo;
import teltaza.data.FeaturedStoresCardWidgetV0;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import functions.ActionCallback;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final Function2 $content;
    public final BillingInfo $billingInfo;
    public final Set $firstSet;
    public final Set $secondSet;
    public final ActionCallback $actionCallback;
    public final ReelTextTheme $theme;
    public final FeaturedStoresCardWidgetV0 $widget;
    public final Modifier $modifier;

    /**
     * The last three int arguments become $changed, $changed1 and classId, in that order. The two
     * sets are stored by reference as $firstSet and $secondSet.
     */
    public ScreenLambda(FeaturedStoresCardWidgetV0 featuredStoresCardWidgetV0, Modifier modifier2, Function2 function2, BillingInfo billingInfo, Set set, Set set2, ActionCallback actionCallback, ReelTextTheme reelTextTheme, int i, int i2, int i3) {
        this.classId = i3;
        this.$widget = featuredStoresCardWidgetV0;
        this.$modifier = modifier2;
        this.$content = function2;
        this.$billingInfo = billingInfo;
        this.$firstSet = set;
        this.$secondSet = set2;
        this.$actionCallback = actionCallback;
        this.$theme = reelTextTheme;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The cast fails if the first argument is not a Composer, and the next line's
                // Integer cast likewise rejects a null or non-Integer second argument, whose value
                // is otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of $changed is set before ComposeUtils.updateChangedFlags, so 2 becomes 3,
                // and $changed1 is passed on as captured.
                FeaturedStoresCardKt.FeaturedStoresCard(this.$widget, this.$modifier, this.$content, this.$billingInfo, this.$firstSet, this.$secondSet, this.$actionCallback, this.$theme, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FeaturedStoresCardKt.FeaturedStoresCard(this.$widget, this.$modifier, this.$content, this.$billingInfo, this.$firstSet, this.$secondSet, this.$actionCallback, this.$theme, composer2, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
        }
    }
}
