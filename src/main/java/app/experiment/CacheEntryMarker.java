package app.experiment;

import java.util.Map;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The experiments view that ExperimentRepository implements; AnalyticsReporter reads the loaded
 * experiments through it.
 */
public interface CacheEntryMarker {
    StateFlow<Map<String, String>> getExperiments();
}
