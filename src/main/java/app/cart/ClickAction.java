/*
 * Records a store-card click through TeltazaAnalytics and then runs the stored onClick callback.
 * The element must be a StoreCardWidget; its title and storeId are reported together with the
 * position, the four stored texts and the count. Kind 0 reports the source as "card" and any other
 * kind reports it as "cta"; apart from that, both branches are the same.
 */
package app.cart;

import app.navigation2.ScreenElement;
import app.analytics2.TeltazaAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.widgets.StoreCardWidget;

public final class ClickAction implements Function0 {

    public final int kind;

    public final TeltazaAnalytics analytics;

    public final ScreenElement element;

    public final int position;

    public final String firstText;

    public final String secondText;

    public final Integer count;

    public final String thirdText;

    public final String fourthText;

    public final Function0 onClick;

    /**
     * Holds a nullable String. Every event sends both whether it is non-null and its text, with an
     * empty string used in place of null.
     */
    public final r2.z0_2 selectionState;

    public ClickAction(TeltazaAnalytics teltazaAnalytics, ScreenElement screenElement, int i, String str, String str2, Integer num, String str3, String str4, Function0 function0, r2.z0_2 mutableState, int i2) {
        this.kind = i2;
        this.analytics = teltazaAnalytics;
        this.element = screenElement;
        this.position = i;
        this.firstText = str;
        this.secondText = str2;
        this.count = num;
        this.thirdText = str3;
        this.fourthText = str4;
        this.onClick = function0;
        this.selectionState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit3 = Unit.INSTANCE;
        TeltazaAnalytics teltazaAnalytics = this.analytics;
        // The cast runs before the switch. A non-StoreCardWidget element therefore throws
        // ClassCastException for every kind, and neither the event nor onClick runs.
        StoreCardWidget storeCardWidget = (StoreCardWidget) this.element;
        switch (i) {
            case 0:
                String str = storeCardWidget.title;
                Integer num = this.position;
                String str2 = storeCardWidget.storeId;
                r2.z0_2 mutableState = this.selectionState;
                // The value is read twice: null gives false here and an empty string just below.
                // For example, null yields (false, ""), while "s1" yields (true, "s1").
                boolean z = ((String) mutableState.getValue()) != null;
                String str3 = (String) mutableState.getValue();
                if (str3 == null) {
                    str3 = "";
                }
                TeltazaAnalytics.trackStoreCardClick(teltazaAnalytics, str, num, str2, this.firstText, this.secondText, "card", z, this.count, str3, this.thirdText, storeCardWidget.title, this.fourthText);
                // onClick runs only after tracking returns, so an exception from
                // trackStoreCardClick skips it.
                this.onClick.invoke();
                return unit3;
            default:
                String str4 = storeCardWidget.title;
                Integer num2 = this.position;
                String str5 = storeCardWidget.storeId;
                r2.z0_2 mutableState2 = this.selectionState;
                boolean z2 = ((String) mutableState2.getValue()) != null;
                String str6 = (String) mutableState2.getValue();
                if (str6 == null) {
                    str6 = "";
                }
                // Same as the card branch except for the "cta" source, including the "" fallback
                // for a null selection.
                TeltazaAnalytics.trackStoreCardClick(teltazaAnalytics, str4, num2, str5, this.firstText, this.secondText, "cta", z2, this.count, str6, this.thirdText, storeCardWidget.title, this.fourthText);
                this.onClick.invoke();
                return unit3;
        }
    }
}
