/*
 * Lists the pooja item kinds, each with a lowercase id. At class load it builds, once, a map from
 * id to constant that ItemFinder.findById reads.
 */
package app.mandir;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PoojaItem {
    AARTI("aarti"),
    FLOWER("flower"),
    INSTRUMENT("instrument"),
    THALI("thali"),
    MUSIC("music"),
    TELTAZA("teltaza");

    private static final EnumEntries ENTRIES;
    @NotNull
    public static final ItemFinder Companion = new ItemFinder();

    @NotNull
    static final Map<String, PoojaItem> idMap;

    @NotNull
    private final String id;

    static {
        EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
        ENTRIES = entries;
        Iterable iterable = (Iterable) entries;
        // The capacity is derived from the entry count through MapsKt.mapCapacity and then raised
        // to at least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps declaration order. If two items shared an id, the later constant
        // would replace the earlier one.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable) {
            linkedHashMap.put(((PoojaItem) obj).id, obj);
        }
        idMap = linkedHashMap;
    }

    PoojaItem(String str) {
        this.id = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
