/*
 * Resolves location data for the district stored in preferences and for GPS coordinates, using a
 * locality search. refreshLocation fills in missing coordinates for the stored district,
 * retryCitySearch fetches a slug again after a recorded API failure, and findCitySlugByCoordinates
 * turns coordinates into a city name and publishes any slug it resolves on locationUpdates. The
 * first two read the stored selection from prefsManager.showInAppReviewFlow and each runs under
 * its own mutex, which guards its flag. findCitySlugByCoordinates takes no lock and sets isLoading
 * only while it runs.
 */
package app.localities.di

import app.preferences.AppPreferences
import app.localities.di.DistrictFallbackReport as PujaUiUtils
import app.ui3.AnalyticsEvent
import app.ui3.trackEvent
import app.ui6.ApiStateSuccess
import app.ui6.AppScreens
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LocationViewModel(
    private val citySearchRepository: LocalitySearch,
    private val prefsManager: AppPreferences,
) {
    /**
     * True only while findCitySlugByCoordinates is running; its finally block resets it on every
     * exit.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // The district slug last resolved from the device's coordinates (null until one is).
    private val _locationUpdates = MutableStateFlow<String?>(null)
    val locationUpdates: StateFlow<String?> = _locationUpdates.asStateFlow()

    // Read by the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt): the stored city's name, the
    // district last resolved, and a lookup's status and error messages (no lookup here reports one).
    val cityName: Flow<String?> get() = prefsManager.showInAppReviewFlow.map { it.name }
    val locationStatus: StateFlow<String?> get() = locationUpdates
    val statusMessage: StateFlow<String?> = MutableStateFlow(null)
    val errorMessage: StateFlow<String?> = MutableStateFlow(null)

    /**
     * Separate locks: resolveMutex guards locationResolving and retryMutex guards
     * lastFailedRetryQuery, so a retry never waits on a coordinate lookup.
     */
    private val retryMutex = Mutex()
    private val resolveMutex = Mutex()
    private var lastFailedRetryQuery: String? = null

    // Set once a lookup has been attempted; cleared only when it fails so a later call can try again.
    private var locationResolving = false

    /**
     * Looks up coordinates only when both slug and name are stored and latLng is still null. For
     * example, with a slug but a blank name it returns without searching, and the flag stays set,
     * so later calls also return at once.
     */
    suspend fun refreshLocation() {
        resolveMutex.withLock {
            if (locationResolving) return
            locationResolving = true
            try {
                val prefs = prefsManager.showInAppReviewFlow.first()
                val slug = prefs.slug.orEmpty()
                val name = prefs.name.orEmpty()
                val hasCoords = prefs.latLng != null
                if (slug.isBlank() || name.isBlank() || hasCoords) return
                val coords = findCoordinates(name, slug)
                if (coords != null) {
                    prefsManager.saveSelectedDistrictLocation(slug, coords.first, coords.second)
                }
            } catch (e: CancellationException) {
                // Cancellation clears the flag so a later call can try again, then is rethrown so
                // the coroutine still cancels.
                locationResolving = false
                throw e
            } catch (e: Exception) {
                locationResolving = false
            }
        }
    }

    /**
     * Searches up to 10 localities by name and takes the first whose districtSlug matches and
     * which has both lat and lng. The !! rely on that filter's null checks. A non-success result
     * or no match gives null.
     */
    private suspend fun findCoordinates(districtName: String, districtSlug: String): Pair<Double, Double>? {
        return when (val result = citySearchRepository(districtName, limit = 10)) {
            is ApiStateSuccess -> {
                result.data?.localities
                    ?.firstOrNull { it.districtSlug == districtSlug && it.lat != null && it.lng != null }
                    ?.let { it.lat!! to it.lng!! }
            }
            else -> null
        }
    }

    suspend fun retryCitySearch() {
        retryMutex.withLock {
            val selectedDistrict = prefsManager.showInAppReviewFlow.first()
            val districtName = selectedDistrict.name.orEmpty()
            // Only a fallback reason stored as "api_failure" makes this district eligible for a
            // retry.
            val isApiFailure = selectedDistrict.slugFallbackReason == "api_failure"

            // Retry only after an API failure, and only once per district name.
            if (isApiFailure && districtName.isNotBlank() && districtName != lastFailedRetryQuery) {
                lastFailedRetryQuery = districtName
                try {
                    // Asks for one locality and saves its slug with the stored name when the slug
                    // is non-blank.
                    val result = citySearchRepository(districtName, limit = 1)
                    if (result is ApiStateSuccess) {
                        val slug = result.data?.localities
                            ?.firstOrNull()
                            ?.districtSlug
                            ?.takeIf { it.isNotBlank() }
                        if (slug != null) {
                            prefsManager.saveSelectedDistrictNameAndSlug(districtName, slug)
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    throw e
                } catch (e: kotlinx.coroutines.CancellationException) {
                    lastFailedRetryQuery = null
                    throw e
                } catch (e: Exception) {
                    // Other failures are ignored; the query stays recorded so it is not retried.
                }
            }
        }
    }

    /**
     * Returns a display name rather than a slug: the matched locality's districtName, or otherwise
     * the reverse-geocoded name. The slug itself goes only to locationUpdates.
     */
    suspend fun findCitySlugByCoordinates(latitude: Double, longitude: Double): String? {
        _isLoading.value = true
        try {
            var cityName = AppScreens.reverseGeocodeCity(latitude, longitude)
            if (cityName.isNullOrBlank()) return null

            val fallbackReason: String?
            val resolvedSlug: String?
            val result = citySearchRepository(cityName, limit = 1)
            val locality = (result as? ApiStateSuccess)?.data?.localities?.firstOrNull()
            resolvedSlug = locality?.districtSlug?.takeIf { it.isNotBlank() }
            if (resolvedSlug != null) _locationUpdates.value = resolvedSlug
            // With a non-blank slug, no reason is reported. A success without a usable slug, such
            // as an empty list, gives "no_slug". Any other result gives "api_failure".
            fallbackReason = when {
                resolvedSlug != null -> null
                result is ApiStateSuccess -> "no_slug"
                else -> "api_failure"
            }
            if (fallbackReason != null) {
                PujaUiUtils.reportDistrictFallback(fallbackReason, "gps", cityName, result)
            }

            cityName = locality?.districtName ?: cityName
            // The event is sent whether or not a slug resolved, with a fixed default slug and an
            // empty state name when nothing matched.
            prefsManager.dataStore.trackEvent(
                AnalyticsEvent.SearchQuery(
                    locationSource = "gps",
                    districtName = cityName,
                    districtSlug = resolvedSlug ?: "new-delhi-delhi-india",
                    stateName = locality?.stateName ?: "",
                    query = null,
                    fallbackReason = fallbackReason,
                    coordinates = Pair(latitude, longitude),
                )
            )
            return cityName
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure yields null; the finally block still clears the
            // loading flag.
            return null
        } finally {
            _isLoading.value = false
        }
    }
}
