/*
 * Creates ContextMetrics from a ContextWrapper with a given DensityProvider.
 */
package app.perf;

import android.content.ContextWrapper;

import metrics.ContextMetrics;

public interface ContextFactory {
    ContextMetrics create(ContextWrapper context, DensityProvider densityProvider);
}
