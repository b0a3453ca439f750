/*
 * Captures the arguments of one PujaScreensKt.PujaBottomSheet call and replays it with the
 * composer supplied at invocation, so the bottom sheet for a PujaSection can be composed again
 * with the same inputs. The field order, constructor order and call order match, and a new
 * parameter must be added to all three.
 */
package app.puja2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.flow2.PackageSelectionViewModel;

import analytics4.AnalyticsTracker;

import com.fennevia.common.navigation.CtaMetaData;

public final class ScreenComposeLambda implements Function2 {

    public final PujaSection category;

    public final Function0 onBack;

    public final f3.r_2 navState;

    public final CtaMetaData navigator;

    public final String title;

    public final Map extras;

    public final String subtitle;

    public final Function1 onNavigate;

    public final Function2 onAction;

    public final Function1 onSelect;

    public final Function1 onRetry;

    public final PackageSelectionViewModel timeline;

    public final AnalyticsTracker metrics;

    public final int flags;

    public final int changedBits;

    /**
     * flags and changedBits arrive as the last two ints, in that order.
     */
    public ScreenComposeLambda(PujaSection pujaSection, Function0 function0, f3.r_2 modifier, CtaMetaData ctaMetaData, String str, Map map, String str2, Function1 function1, Function2 function2, Function1 function12, Function1 function13, PackageSelectionViewModel packageSelectionViewModel, AnalyticsTracker analyticsTracker, int i, int i2) {
        this.category = pujaSection;
        this.onBack = function0;
        this.navState = modifier;
        this.navigator = ctaMetaData;
        this.title = str;
        this.extras = map;
        this.subtitle = str2;
        this.onNavigate = function1;
        this.onAction = function2;
        this.onSelect = function12;
        this.onRetry = function13;
        this.timeline = packageSelectionViewModel;
        this.metrics = analyticsTracker;
        this.flags = i;
        this.changedBits = i2;
    }

    /**
     * obj2 must be an Integer or the cast fails. Its value is otherwise ignored, and Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.o_2 composer = (r2.o_2) obj;
        ((Integer) obj2).getClass();
        // Only flags is adjusted: its lowest bit is set before r2.i_2.N, so 4 becomes 5.
        // changedBits is passed unchanged.
        int iN = r2.i_2.N(this.flags | 1);
        PujaScreensKt.PujaBottomSheet(this.category, this.onBack, this.navState, this.navigator, this.title, this.extras, this.subtitle, this.onNavigate, this.onAction, this.onSelect, this.onRetry, this.timeline, this.metrics, composer, iN, this.changedBits);
        return Unit.INSTANCE;
    }
}
