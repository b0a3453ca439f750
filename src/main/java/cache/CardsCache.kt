package cache

/**
 * The mandir cache as Koin hands it out (GodsCacheRepository); callers cast it to
 * GodsCacheRepository to read it.
 */
interface CardsCache
