/*
 * Contract that returns a version string for a given Android Context.
 */
package app.libversion;

import android.content.Context;

public interface VersionProvider {
    String getVersion(Context context);
}
