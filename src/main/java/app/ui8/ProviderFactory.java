/*
 * Supplies values on demand: invoke switches on the state given at construction. Cases 0 to 3 and
 * 5 build markdown defaults. Cases 4 and 6 to 10 throw IllegalStateException with a message naming
 * what is missing. Cases 11 to 25 delegate to static helpers of the imported card, action-updater
 * and rich-push classes. The rest build y90 objects. Cases that use new create a fresh object on
 * every call.
 */
package app.ui8;

import androidx.room.p0_2;

import com.moengage.core.internal.cards.ui.CardUIManager;
import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.moengage.richnotification.internal.RichPushTimerUtilsKt;
import com.moengage.richnotification.internal.RichPushUtilsKt;

import kotlin.collections.w0;
import kotlin.jvm.functions.Function0;

import layout.w_2;

import app.navigation2.b1_2;

import y90.g0_2;
import y90.s1_2;

import app.markdown.g;

public final class ProviderFactory implements Function0 {

    /**
     * Fixed at construction, so every invoke on one instance takes the same branch.
     */
    public final int state;

    public ProviderFactory(int i) {
        this.state = i;
    }

    @Override
    public final Object invoke() {
        // Values outside 0 to 28, including negatives, fall to default, which builds the same g0_2
        // as cases 26 and 28.
        switch (this.state) {
            case 0:
                return new g(w0.d());
            case 1:
                return new zz.b_2(new zz.c_2());
            case 2:
                return new zz.f_2();
            case 3:
                return p0_2.G(2097151);
            case 4:
                // The throwing cases return nothing; any caller that invokes this factory with one
                // of them gets an IllegalStateException naming the missing value.
                throw new IllegalStateException("No local MarkdownAnimations");
            case 5:
                return new DefaultProvider(1);
            case 6:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 7:
                throw new IllegalStateException("No local MarkdownColors");
            case 8:
                throw new IllegalStateException("No local MarkdownTypography");
            case 9:
                throw new IllegalStateException("No local Padding");
            case 10:
                throw new IllegalStateException("No local MarkdownDimens");
            case 11:
                return CardUIManager.a();
            case 12:
                return CardUIManager.b();
            case 13:
                return new w_2(0, 0);
            case 14:
                return DefaultActionUpdaterKt.a();
            case 15:
                return RichPushTimerUtilsKt.b();
            case 16:
                return RichPushTimerUtilsKt.d();
            case 17:
                return RichPushTimerUtilsKt.h();
            case 18:
                return RichPushTimerUtilsKt.c();
            case 19:
                return RichPushUtilsKt.f();
            case 20:
                return RichPushUtilsKt.b();
            case 21:
                return RichPushUtilsKt.c();
            case 22:
                return RichPushUtilsKt.d();
            case 23:
                return RichPushUtilsKt.e();
            case 24:
                return RichPushUtilsKt.h();
            case 25:
                return RichPushUtilsKt.i();
            case 26:
                // Cases 26, 28 and default are identical: each builds a fresh g0_2 from s1_2.a
                // twice and 1. Case 27 instead builds a y90.d_2 around b1_2's serializer.
                return new g0_2(s1_2.a, s1_2.a, 1);
            case 27:
                return new y90.d_2(b1_2.Companion.serializer(), 0);
            case 28:
                return new g0_2(s1_2.a, s1_2.a, 1);
            default:
                return new g0_2(s1_2.a, s1_2.a, 1);
        }
    }
}
