/*
 * Holds every argument of one LanvomexScreen call and replays that call when invoked with a
 * composer, returning Unit. The constructor copies its parameters one-to-one into final fields,
 * and invoke reads them back in the same order, so the replayed call always sees the values
 * captured at construction. Only the composer differs between calls, and the second invoke
 * argument is ignored.
 */
package app.lanvomex;

import analytics4.AnalyticsTracker;
import app.calendar.RecurrenceType;
import app.calendar2.CalendarViewModel;
import app.localities.di.PermissionCtaTracker;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes LanvomexScreen with the same captured arguments it was
 * first given.
 */
public final class CalendarContentInvoker implements Function2 {

    /**
     * Each $-prefixed field below is set once in the constructor and handed unchanged to
     * LanvomexScreen; nothing else in this class reads or writes them.
     */
    public final NavController $navigator;
    public final Function0 $onBack;
    public final CalendarViewModel $viewModel;
    public final AnalyticsTracker $analyticsTracker;
    public final PermissionCtaTracker $permissionCtaTracker;
    public final RecurrenceType $recurrenceType;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onDismiss;
    public final Function0 $onLoadMore;
    public final Function1 $onDateSelected;
    public final Function1 $onMonthChanged;
    public final Function1 $onTap;
    public final Function1 $onBannerClick;
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final f3.r_2 $modifier;
    public final Function0 $onClose;
    /**
     * The three int fields come from the last three constructor parameters and go to
     * LanvomexScreen after the composer. $$default is passed as is, while both changed values
     * first go through r2.i_2.N.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The first argument must be an r2.o_2, or this cast throws ClassCastException.
        r2.o_2 composer = (r2.o_2)obj;
        // Bit 0 is ORed into $$changed before N receives it, whereas $$changed1 reaches N without
        // that bit; a stored 6, for example, becomes 7 here.
        int changed = r2.i_2.N($$changed | 1);
        int changed1 = r2.i_2.N($$changed1);
        // The argument order must match LanvomexScreen's parameter list exactly, because many
        // parameters share types and swapping two of them would still compile.
        LanvomexScreenKt.LanvomexScreen($navigator, $onBack, $viewModel, $analyticsTracker, $permissionCtaTracker, $recurrenceType, $title, $subtitle, $onDismiss, $onLoadMore, $onDateSelected, $onMonthChanged, $onTap, $onBannerClick, $onPrimaryAction, $onSecondaryAction, $modifier, $onClose, composer, changed, changed1, $$default);
        return Unit.INSTANCE;
    }

    public CalendarContentInvoker(NavController navigator, Function0 function0, CalendarViewModel calendarviewmodel, AnalyticsTracker analyticstracker, PermissionCtaTracker permissionctatracker, RecurrenceType recurrencetype, String s, String s1, Function0 function1, Function0 function2, Function1 function3, Function1 function4, Function1 function5, Function1 function6, Function0 function7, Function0 function8, f3.r_2 modifier, Function0 function9, int i, int j,
            int k) {
        $navigator = navigator;
        $onBack = function0;
        $viewModel = calendarviewmodel;
        $analyticsTracker = analyticstracker;
        $permissionCtaTracker = permissionctatracker;
        $recurrenceType = recurrencetype;
        $title = s;
        $subtitle = s1;
        $onDismiss = function1;
        $onLoadMore = function2;
        $onDateSelected = function3;
        $onMonthChanged = function4;
        $onTap = function5;
        $onBannerClick = function6;
        $onPrimaryAction = function7;
        $onSecondaryAction = function8;
        $modifier = modifier;
        $onClose = function9;
        $$changed = i;
        $$changed1 = j;
        $$default = k;
    }
}
