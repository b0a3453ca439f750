package select;

/**
 * Marker interface with no members. Its meaning comes from the implementing types.
 */
public interface SelectMarker
{
}
