package image.loader;

import options.Options;

import network.Resource;

/**
 * Transforms one resource into another.
 */
public interface ResourceTransformer {
    /**
     * Implementations may return the input itself, or null for null input.
     */
    Resource transform(Resource resource, Options options);
}
