/*
 * Returns a float density value for any given ContextWrapper.
 */
package app.perf;

import android.content.ContextWrapper;

public interface DensityProvider {
    float getDensity(ContextWrapper context);
}
