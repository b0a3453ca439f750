package localities

import network.ApiService

/**
 * Locality data source over the app's API service (Koin single registered by the app's startKoin
 * declaration, analytics2/DeferredActionLambda, with LocalitySearch, LocalitySearchService and
 * PermissionCtaTracker; its decompiled definition is app/ui/DefinitionFactory 7,
 * LocalityDataSource(ApiService)). Nothing reads it yet, so it holds only the service.
 */
class LocationProvider(
    private val apiService: ApiService
)
