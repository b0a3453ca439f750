/*
 * Read-only list of four page sizes: 25, 50, 75 and 100.
 */
package app.analytics5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PageSizes {
    public static final List<Integer> PAGE_SIZES = CollectionsKt.listOf(new Integer[]{25, 50, 75, 100});
}
