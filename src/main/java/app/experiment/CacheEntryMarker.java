package app.experiment;

/**
 * Empty interface; it adds no members, so implementers take on no methods.
 */
public interface CacheEntryMarker {
}
