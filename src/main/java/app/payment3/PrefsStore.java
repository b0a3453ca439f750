/*
 * Base for SharedPreferences stores initialized through ObjectFactoryInitializationStrategy.
 * Subclasses supply only the file name, and each setter opens that file and applies one write.
 */
package app.payment3;

import android.content.SharedPreferences;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import app.sdk.InitResponse;
import app.sdk.InitRequest;

public abstract class PrefsStore implements ObjectFactoryInitializationStrategy {
    public InitRequest storeHandle;

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void d(InitRequest initRequest, InitResponse initResponse) {
        this.storeHandle = initRequest;
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is MODE_PRIVATE; this reads the static InitRequest.context, so that must be set
        // before any setter runs.
        return InitRequest.context.getSharedPreferences(getPrefsName(), 0);
    }

    public abstract String getPrefsName();

    public final void putBooleanPref(String str, boolean z) {
        getPrefs().edit().putBoolean(str, z).apply();
    }

    /**
     * The value comes before the key here, the reverse of the other two setters.
     */
    public final void putLongPref(long j, String str) {
        getPrefs().edit().putLong(str, j).apply();
    }

    public final void putStringPref(String str, String str2) {
        getPrefs().edit().putString(str, str2).apply();
    }
}
