/*
 * Process-wide holder of a SharedPreferences handle, with setters for long, double, string and
 * boolean values. The handle is loaded on a single-thread executor: initPrefs queues an
 * InitPrefsTask. A setter that still finds prefs null starts that load from the app context and
 * returns without writing if the handle is still missing. Writes go through apply(), which updates
 * memory at once and disk asynchronously.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import platform.AppInstance;

public final class PreferenceCache {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static PreferenceCache instance;
    public final ExecutorService executor;
    public static final Logger logger = Logger.getInstance();
    /**
     * Volatile, so a handle assigned on another thread becomes visible to the setter threads.
     */
    public volatile SharedPreferences prefs;

    public PreferenceCache(ExecutorService executor) {
        this.executor = executor;
    }

    // Returns null while the app instance is not yet initialized.
    public static Context getAppContext() {
        try {
            // Only probes; an IllegalStateException here is treated as "not initialized" and
            // yields null.
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        return app.applicationContext;
    }

    public static synchronized PreferenceCache getInstance() {
        if (instance == null) {
            instance = new PreferenceCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context ctx) {
        // Skips the load when a handle is already present or there is no context, such as when
        // getAppContext returned null.
        if (this.prefs == null && ctx != null) {
            this.executor.execute(new InitPrefsTask(0, this, ctx));
        }
    }

    /**
     * Takes the value before the key, unlike the other setters, so swapped arguments would not
     * compile only because the types differ.
     */
    public final void putLong(long value, String key) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            // The load runs on the executor, so the handle is usually still null right after
            // initPrefs, and this value is then not written.
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Stores the raw IEEE 754 bits as a long, so 1.0 is kept as 0x3FF0000000000000; reading it
        // back needs Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString(String key, String value) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing anything.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
            return;
        }
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
