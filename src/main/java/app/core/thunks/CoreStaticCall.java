/*
 * Packs many unrelated argument-free calls into one Function0 class, chosen by an integer fixed at
 * construction. The class keeps no cache, so every invoke runs the chosen branch again. Selectors
 * 0 to 10 and 18 onward forward to static methods on other classes. Selectors 12 and 13 hand back
 * the INSTANCE singletons of SpacingScale and PaddingScale, and 15 and 16 build state through
 * ComposeUtils.
 */
package app.core.thunks;

import app.theme.SpacingScale;
import app.theme.PaddingScale;

import com.moengage.core.internal.data.reports.BatchHelperKt;
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint;
import com.moengage.core.internal.data.reports.ReportsManager;
import com.moengage.core.internal.repository.CoreRepository;
import com.moengage.inapp.internal.repository.InAppGlobalCache;
import com.moengage.sdk.debugger.internal.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.ComposeUtils;

public final class CoreStaticCall implements Function0 {
    /**
     * Never changed after construction, so one instance always takes the same branch.
     */
    public final int selector;

    public CoreStaticCall(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CoreRepository.f();
            case 1:
                return CoreRepository.u();
            case 2:
                return CoreRepository.m();
            case 3:
                return CoreRepository.d();
            case 4:
                return CoreRepository.t();
            case 5:
                return InAppGlobalCache.b();
            case 6:
                return InAppGlobalCache.d();
            case 7:
                return InAppGlobalCache.e();
            case 8:
                return UtilsKt.a();
            case 9:
                return UtilsKt.c();
            case 10:
                return UtilsKt.b();
            case 11:
                // Selector 11 never returns: every invoke throws IllegalStateException, so a
                // caller holding this selector must expect the exception.
                throw new IllegalStateException("No ColorScheme provided! Wrap your composable with TatvaTheme.");
            case 12:
                return SpacingScale.INSTANCE;
            case 13:
                return PaddingScale.INSTANCE;
            case 14:
                // Selectors 14 and 17 behave identically, both returning Unit.INSTANCE.
                return Unit.INSTANCE;
            case 15:
                return ComposeUtils.createState(false);
            case 16:
                return ComposeUtils.createState("");
            case 17:
                return Unit.INSTANCE;
            case 18:
                return BatchHelperKt.b();
            case 19:
                return ReportSyncTriggerPoint.a();
            case 20:
                return ReportsManager.v();
            case 21:
                return ReportsManager.a();
            case 22:
                return ReportsManager.t();
            case 23:
                return ReportsManager.u();
            case 24:
                return ReportsManager.i();
            case 25:
                return ReportsManager.w();
            case 26:
                return ReportsManager.k();
            case 27:
                return ReportsManager.s();
            case 28:
                return ReportsManager.h();
            // Any selector not matched above, including negatives and values past 28, reaches
            // ReportsManager.r.
            default:
                return ReportsManager.r();
        }
    }
}
