/*
 * Captures every argument of one PujaScreensKt.PujaScreen call and replays that call when invoked
 * with a composer, so the screen can be composed again with the same inputs. The constructor, the
 * fields and the call all keep one parameter order, so adding or moving a parameter means changing
 * all three in step. The only logic beyond passing values through is the adjustment of the first
 * flag word.
 */
package app.puja2;

import com.fennevia.common.navigation.CtaMetaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics4.AnalyticsTracker;

import app.flow2.PujaViewModel;

public final class PujaScreenContent implements Function2 {

    public final String title;

    public final Function0 onBack;

    public final Function0 onClose;

    public final j80.l_2 cardTracker;

    public final Function1 onCardClick;

    public final j80.n_2 cardList;

    public final Function0 onRetry;

    public final boolean isLoading;

    public final Function1 onFilter;

    public final Function1 onSort;

    public final Function1 onRefresh;

    public final Function0 onHelp;

    public final Function0 onSupport;

    public final Function0 onPrimary;

    /**
     * changedBits travels as an ordinary argument in the middle of the call, apart from the five
     * flag words at the end.
     */
    public final int changedBits;

    public final Function1 onSecondary;

    public final Function0 onTertiary;

    public final Function1 onCta;

    public final Function2 onCtaAction;

    public final Function0 onCancel;

    public final String sectionKey;

    public final Function0 onOpen;

    public final Function1 onSelect;

    public final j80.n_2 ctaList;

    public final Function2 onLoad;

    public final Function1 onError;

    public final CtaMetaData ctaMeta;

    public final Function1 onShare;

    public final j80.l_2 tracker;

    public final String footerKey;

    public final Function1 onFooter;

    public final f3.r_2 sheetState;

    public final AnalyticsTracker pricing;

    public final PujaViewModel viewModel;

    /**
     * flagsA to flagsE are the trailing integer arguments. Only the first three go through
     * r2.i_2.N.
     */
    public final int flagsA;

    public final int flagsB;

    public final int flagsC;

    public final int flagsD;

    public final int flagsE;

    /**
     * Stores each argument unchanged. The int i and the five trailing ints are told apart only by
     * position, so swapping two of them still compiles but passes the wrong values.
     */
    public PujaScreenContent(String str, Function0 function0, Function0 function02, j80.l_2 actionCallback, Function1 function1, j80.n_2 controller, Function0 function03, boolean z, Function1 function12, Function1 function13, Function1 function14, Function0 function04, Function0 function05, Function0 function06, int i, Function1 function15, Function0 function07, Function1 function16, Function2 function2, Function0 function08, String str2, Function0 function09, Function1 function17, j80.n_2 controller2, Function2 function22, Function1 function18, CtaMetaData ctaMetaData, Function1 function19, j80.l_2 actionCallback2, String str3, Function1 function110, f3.r_2 modifier, AnalyticsTracker analyticsTracker, PujaViewModel pujaViewModel, int i2, int i3, int i4, int i5, int i6) {
        this.title = str;
        this.onBack = function0;
        this.onClose = function02;
        this.cardTracker = actionCallback;
        this.onCardClick = function1;
        this.cardList = controller;
        this.onRetry = function03;
        this.isLoading = z;
        this.onFilter = function12;
        this.onSort = function13;
        this.onRefresh = function14;
        this.onHelp = function04;
        this.onSupport = function05;
        this.onPrimary = function06;
        this.changedBits = i;
        this.onSecondary = function15;
        this.onTertiary = function07;
        this.onCta = function16;
        this.onCtaAction = function2;
        this.onCancel = function08;
        this.sectionKey = str2;
        this.onOpen = function09;
        this.onSelect = function17;
        this.ctaList = controller2;
        this.onLoad = function22;
        this.onError = function18;
        this.ctaMeta = ctaMetaData;
        this.onShare = function19;
        this.tracker = actionCallback2;
        this.footerKey = str3;
        this.onFooter = function110;
        this.sheetState = modifier;
        this.pricing = analyticsTracker;
        this.viewModel = pujaViewModel;
        this.flagsA = i2;
        this.flagsB = i3;
        this.flagsC = i4;
        this.flagsD = i5;
        this.flagsE = i6;
    }

    /**
     * The second argument must be an Integer, or the cast throws ClassCastException. Its value is
     * not otherwise used, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.o_2 composer = (r2.o_2) obj;
        ((Integer) obj2).getClass();
        // flagsA gets its lowest bit set before going through r2.i_2.N, so 6 becomes 7 and 7 stays
        // 7. flagsB and flagsC go through N as they are, and flagsD and flagsE are passed raw.
        int iN = r2.i_2.N(this.flagsA | 1);
        int iN2 = r2.i_2.N(this.flagsB);
        int iN3 = r2.i_2.N(this.flagsC);
        // The composer from the first argument goes right after viewModel, ahead of the five flag
        // words.
        PujaScreensKt.PujaScreen(this.title, this.onBack, this.onClose, this.cardTracker, this.onCardClick, this.cardList, this.onRetry, this.isLoading, this.onFilter, this.onSort, this.onRefresh, this.onHelp, this.onSupport, this.onPrimary, this.changedBits, this.onSecondary, this.onTertiary, this.onCta, this.onCtaAction, this.onCancel, this.sectionKey, this.onOpen, this.onSelect, this.ctaList, this.onLoad, this.onError, this.ctaMeta, this.onShare, this.tracker, this.footerKey, this.onFooter, this.sheetState, this.pricing, this.viewModel, composer, iN, iN2, iN3, this.flagsD, this.flagsE);
        return Unit.a;
    }
}
