/*
 * Callback that takes a Composer and an Integer and redraws one featured-stores card item through
 * FeaturedStoresCardKt.StoreCardItem. It forwards all eleven captured values in constructor order,
 * followed by the flags. It has a single path with no class id and carries only one flags value,
 * $changed$1.
 */
package app.widgets;

import billing.BillingInfo;
import teltaza.data.FeaturedStoresCardItemV0;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int $changed$1;
    public final Function2 $content;
    public final FeaturedStoresCardItemV0 $item;
    public final int $index;
    public final int $itemCount;
    public final Function1 $firstCallback;
    public final Function1 $secondCallback;
    public final boolean $enabled;
    public final BillingInfo $billingInfo;
    public final ActionCallback $actionCallback;
    public final ReelTextTheme $theme;
    public final Modifier $modifier;

    /**
     * Arguments are stored in the same order that invoke passes them, with the final int kept as
     * $changed$1.
     */
    public ScreenContentLambda(FeaturedStoresCardItemV0 featuredStoresCardItemV0, int i, int i2, Function2 function2, Function1 function1, Function1 function12, boolean z, BillingInfo billingInfo, ActionCallback actionCallback, ReelTextTheme reelTextTheme, Modifier modifier2, int i3) {
        this.$item = featuredStoresCardItemV0;
        this.$index = i;
        this.$itemCount = i2;
        this.$content = function2;
        this.$firstCallback = function1;
        this.$secondCallback = function12;
        this.$enabled = z;
        this.$billingInfo = billingInfo;
        this.$actionCallback = actionCallback;
        this.$theme = reelTextTheme;
        this.$modifier = modifier2;
        this.$changed$1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of $changed$1 before ComposeUtils.updateChangedFlags, so 0 becomes 1. Only
        // this one flags int is passed, since StoreCardItem is called with a single flags
        // argument.
        FeaturedStoresCardKt.StoreCardItem(this.$item, this.$index, this.$itemCount, this.$content, this.$firstCallback, this.$secondCallback, this.$enabled, this.$billingInfo, this.$actionCallback, this.$theme, this.$modifier, composer, ComposeUtils.updateChangedFlags(this.$changed$1 | 1));
        return Unit.INSTANCE;
    }
}
