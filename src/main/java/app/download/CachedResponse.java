/*
 * Splits a pair into a byte payload and its response metadata, casting each half, so a pair
 * holding other types throws ClassCastException here.
 */
package app.download;

import app.music.util.ReflectLogger;

import app.support.ResponseMetadata;

public final class CachedResponse {
    public final byte[] data;
    public final ResponseMetadata metadata;

    public CachedResponse(final ReflectLogger pair) {
        this.data = (byte[])pair.data;
        this.metadata = (ResponseMetadata)pair.metadata;
    }
}
