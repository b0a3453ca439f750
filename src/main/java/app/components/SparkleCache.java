/*
 * Shared LRU cache that holds at most 24 entries under LruCache's default size of one per entry.
 */
package app.components;

import android.util.LruCache;

public abstract class SparkleCache {
     public static final LruCache cache = new LruCache(24);
}
