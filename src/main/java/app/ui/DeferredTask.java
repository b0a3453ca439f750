package app.ui;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.ResultCallback;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.evaluator.ExpressionEvaluator;
import app.font.FontFamilyResolver;
import app.state.AppState2;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import app.state.StateStore;
import app.text.ContentAnnotations;
import app.text.TextLayoutFactory;
import androidx.compose.ui.text.TextStyle;

import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.repository.InAppFileManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

/**
 * Runnable that carries a kind and up to six untyped arguments, so one of four jobs can be queued
 * now and run later. Kind 0 measures text in the background inside a nested mutable snapshot.
 * Kinds 1 and 2 forward to an in-app view helper and an expression evaluator. Any other kind
 * forwards to the in-app file manager. Each branch casts the six fields back to its own expected
 * types, so the creator must pass them in that branch's order.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public DeferredTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.fifthArg = obj5;
        this.sixthArg = obj6;
    }

    @Override
    public final void run() {
        MutableSnapshot mutableSnapshot;
        // The fields are read into locals in reverse order: obj6 is firstArg and obj is sixthArg.
        // Keep this mapping in mind when changing any cast.
        int i = this.kind;
        Object obj = this.sixthArg;
        Object obj2 = this.fifthArg;
        Object obj3 = this.fourthArg;
        Object obj4 = this.thirdArg;
        Object obj5 = this.secondArg;
        Object obj6 = this.firstArg;
        switch (i) {
            case 0:
                TextStyle textStyle = (TextStyle) obj6;
                LayoutDirection layoutDirection = (LayoutDirection) obj5;
                List list = (List) obj4;
                ContentAnnotations contentAnnotations = (ContentAnnotations) obj3;
                Density density = (Density) obj2;
                FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) obj;
                // The trace section brackets the whole measurement, and the outer finally ends it
                // both on success and on any exception.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    AppState2 currentSnapshot = StateStore.getCurrent();
                    // Only a mutable current snapshot can create a nested mutable one. A read-only
                    // or absent snapshot, or a null from createMutable, ends in the
                    // IllegalStateException below.
                    if (currentSnapshot instanceof MutableSnapshot) {
                        mutableSnapshot = (MutableSnapshot) currentSnapshot;
                    } else {
                        mutableSnapshot = null;
                    }
                    if (mutableSnapshot == null || (mutableSnapshot = mutableSnapshot.createMutable(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // The value taken here is handed back to AppState2.restore in the finally,
                        // so the surrounding state is reinstated even when measurement throws.
                        AppState2 createAppState2 = mutableSnapshot.getCurrent();
                        try {
                            // The style is resolved against the layout direction before measuring,
                            // and a null annotation list is replaced by a fixed fallback list.
                            TextStyle resolveDefaults = TextLayoutFactory.resolve(textStyle, layoutDirection);
                            if (list == null) {
                                list = kotlin.collections.m0_2.a;
                            }
                            new androidx.lifecycle.j1_2(contentAnnotations, resolveDefaults, list, density, fontFamilyResolver).g();
                            Unit done = Unit.INSTANCE;
                        } finally {
                            AppState2.restore(createAppState2);
                        }
                    } catch (Throwable th) {
                        // a failed measurement discards the snapshot without applying it
                        mutableSnapshot.dispose();
                        throw th;
                    }
                    // Changes are applied and checked only after a successful measurement; the
                    // snapshot is disposed whether or not the apply succeeds.
                    try {
                        mutableSnapshot.getApplyResult().check();
                    } finally {
                        mutableSnapshot.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                // Kind 1 passes the layout, view, handler, campaign payload, context and a string
                // to the view helper's static entry point.
                ViewHandler.X((FrameLayout) obj6, (View) obj5, (ViewHandler) obj4, (CampaignPayload) obj3,
                        (Context) obj2, (String) obj);
                return;
            // Kind 2 evaluates with two strings, a map and two result callbacks; the trailing true
            // is the same for every task of this kind.
            case 2:
                ((ExpressionEvaluator) obj6).evaluate((String) obj5, (String) obj4, (Map) obj3, (ResultCallback) obj2,
                        (ResultCallback) obj, true);
                return;
            // Every other kind goes to the file manager's static entry point, along with an int
            // array and a CountDownLatch supplied by the creator.
            default:
                InAppFileManager.f((InAppFileManager) obj6, (String) obj5, (String) obj4, (String) obj3,
                        (int[]) obj2, (CountDownLatch) obj);
                return;
        }
    }
}
