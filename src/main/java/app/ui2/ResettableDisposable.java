/*
 * Undoes one piece of shared state when disposed, with kind picking which: progress set back to 0
 * and false, AppHelpers.initialized cleared, or defaultSpacing set to null.
 */
package app.ui2;

import androidx.compose.runtime.DisposableEffectResult;

import app.util2.AppHelpers;
import app.ui6.ProgressStateHolder;
import app.ui6.ThemeDefaults;

public final class ResettableDisposable implements DisposableEffectResult {
    public final int kind;

    public ResettableDisposable(final int kind) {
        this.kind = kind;
    }

    private final void resetFirst() {
    }

    private final void resetSecond() {
    }

    @Override
    public final void dispose() {
        final int kind = this.kind;
        switch (kind) {
            // Kind 2 and any kind above 4 share this progress reset. Kinds 3 and 4 dispose without
            // doing anything.
            default: {
                ProgressStateHolder.setProgress(0, false);
                return;
            }
            case 4:
            case 3: {
                return;
            }
            case 2: {
                ProgressStateHolder.setProgress(0, false);
                return;
            }
            case 1: {
                AppHelpers.initialized = false;
                return;
            }
            case 0: {
                ThemeDefaults.defaultSpacing.setValue(null);
                return;
            }
        }
    }
}
