package app.markdown;

/**
 * Gives one ComparatorAdapter on each call; whether it is new or shared is up to the implementer.
 */
public interface ValueSource {
    ComparatorAdapter get();
}
