/*
 * Immutable holder tying a data class and a resource class to a ResourceTransformer; it contains
 * no logic.
 */
package image.loader;

public final class DecoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceTransformer transformer;
    public final Class<?> resourceClass;

    public DecoderEntry(Class<T> dataClass, Class<?> resourceClass,
                 ResourceTransformer transformer) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transformer = transformer;
    }
}
