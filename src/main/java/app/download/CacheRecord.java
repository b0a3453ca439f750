/*
 * Holds one cached value with its modification time, staleness flag and content length, plus a hit
 * counter.
 */
package app.download;

public final class CacheRecord {
    /**
     * The only non-final field, so the count can change in place while the rest of the record
     * stays fixed.
     */
    public int hitCount;
    public final long lastModified;
    public final boolean isStale;
    public final long contentLength;
    public final Object value;

    public CacheRecord(final long lastModified, final boolean isStale, final long contentLength, final Object value) {
        this.lastModified = lastModified;
        this.isStale = isStale;
        this.contentLength = contentLength;
        this.value = value;
    }
}
