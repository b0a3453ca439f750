/*
 * Lookup table from a SearchResultType ordinal to a switch case number: OFFERING gives 1, PUJA
 * gives 2, UNKNOWN gives 3, and any other constant gives 0.
 */
package app.search;

import search.SearchResultType;

public abstract class ResultTypeSwitchMap {
    public static final int[] $SwitchMap$search$SearchResultType;

    static {
        int[] iArr = new int[SearchResultType.values().length];
        // A NoSuchFieldError means the loaded enum lacks that constant. The entry is then skipped
        // and stays 0, so class setup still succeeds.
        try {
            iArr[SearchResultType.OFFERING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SearchResultType.PUJA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SearchResultType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$search$SearchResultType = iArr;
    }
}
