// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls, doing nothing harmful.
package app.rive.runtime.kotlin.core

import android.content.Context

// The real init loads librive-android.so; the stand-in only records that init ran.
public object Rive {
    @Volatile
    private var initialized: Boolean = false

    public fun init(context: Context) {
        initialized = true
    }
}
