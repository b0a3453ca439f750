package app.mandir;

import app.compose4.Disposable;
import app.util2.AppHelpers;

/**
 * Clears the settings-initialised flag on dispose so a later entry initialises again.
 */
public final class ResetFlagHandle implements Disposable {

    @Override
    public final void dispose() {
        AppHelpers.isSettingsScreenInitialized = false;
    }
}
