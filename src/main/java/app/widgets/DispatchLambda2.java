/*
 * Callback that renders one of four item-info composables from an order number, a GSTIN string and
 * a store name, chosen by $t. Each invocation casts its arguments to Composer and Integer. It
 * passes a flags value built from the constant 1 rather than from any captured flags.
 */
package app.widgets;

import com.bumptech.glide.e_2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import paywall2.PaywallScreensKt;
import screens.AppScreensKt;

public final class DispatchLambda2 implements Function2 {
    public final String $cartGstin$delegate;
    public String $orderGstin$delegate;
    public final String $orderNumber;
    public final String $storeName;
    // Selects which composable this lambda invokes.
    public final int $t;

    /**
     * The fourth argument becomes $t; the first, third and fifth are the strings passed, in that
     * order, to whichever composable invoke selects.
     */
    public DispatchLambda2(String str, int i, String str2, int i2, String str3) {
        this.$t = i2;
        this.$orderNumber = str;
        this.$cartGstin$delegate = str2;
        this.$storeName = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$t;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                DeeplinkUrlUtils.ItemInfo(this.$orderNumber, this.$cartGstin$delegate, this.$storeName, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                e_2.e(this.$orderNumber, this.$cartGstin$delegate, this.$storeName, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AppScreensKt.paymentSuccessItemInfo(this.$orderNumber, this.$cartGstin$delegate, this.$storeName, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any $t other than 0, 1 or 2, such as 3 or -1, falls through to renderColoredLabel.
            default:
                PaywallScreensKt.renderColoredLabel(this.$orderNumber, this.$cartGstin$delegate, this.$storeName, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
