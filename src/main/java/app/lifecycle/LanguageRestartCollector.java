/*
 * FlowCollector bound to MainActivity whose behaviour depends on kind. Kind 0 receives a String.
 * When that String is non-null and not blank, it calls AnalyticsReporter.update$default on the
 * activity's global property manager, passing an empty string. Any other kind ignores the emitted
 * value and relaunches MainActivity with the language-restart extra.
 */
package app.lifecycle;

import android.content.Context;
import android.content.Intent;

import app.analytics7.AnalyticsReporter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import com.fennevia.v2.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class LanguageRestartCollector implements FlowCollector {
    public final int kind;
    public final MainActivity activity;

    public LanguageRestartCollector(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                String string = (String)object;
                Object result;
                // Null, empty or whitespace-only values skip the update and return Unit at once.
                if (string != null && !StringsKt.isBlank(string)) {
                    AnalyticsReporter reporter = this.activity.getCamGlobalPropertyManager();
                    result = AnalyticsReporter.update$default(reporter, null, "", continuation, 1);
                    // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any
                    // other result is replaced by Unit.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // The activity itself serves as the context for both the intent and startActivity.
                Context context = this.activity;
                Intent intent = new Intent(context, MainActivity.class);
                // start in a new task, clearing the current one
                intent.addFlags(268468224);
                // The relaunch intent carries this boolean extra set to true.
                intent.putExtra("extra_language_restart", true);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
