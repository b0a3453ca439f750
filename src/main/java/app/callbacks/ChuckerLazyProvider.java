/*
 * Supplies one of seven context-derived objects on demand through Function0.invoke, picked by the
 * caseIndex fixed at construction. Nothing is cached, so each invoke call builds or looks up its
 * value again from the stored Context.
 */
package app.callbacks;

import android.content.Context;

import checks.Preconditions;

import com.fennevia.MainApplication;
import com.moengage.pushbase.internal.NotificationHandler;

import app.components.VibrationHelper;

import injection.ContextComponents;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ChuckerLazyProvider implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 5 select a specific supplier, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int caseIndex;
    public final Context context;

    public ChuckerLazyProvider(Context context, int i) {
        this.caseIndex = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ContextComponents.from(this.context);
            case 1:
                return NotificationHandler.J(this.context);
            case 2:
                return MainApplication.fromContext(this.context);
            case 3: {
                // Cases 3 and 4 differ only in the relative path given to q_2.n. The resulting
                // File is passed through Preconditions.checkNotNull before it is returned.
                File file = org.slf4j.helpers.q_2.n(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                Preconditions.checkNotNull(file);
                return file;
            }
            case 4: {
                File file = org.slf4j.helpers.q_2.n(this.context, "firebaseSessions/sessionDataStore.data");
                Preconditions.checkNotNull(file);
                return file;
            }
            case 5:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                return this.context.getSharedPreferences("chucker_preferences", 0);
            default:
                return VibrationHelper.create(this.context);
        }
    }
}
