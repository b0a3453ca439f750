package bhakti2

import bhakti.BhaktiApi

/**
 * Holds the one [BhaktiApi] (Koin builds it from the shared client); the Bhakti feed's paging
 * source is made from it on each refresh.
 */
class BhaktiApiHolder(val bhaktiApi: BhaktiApi)
