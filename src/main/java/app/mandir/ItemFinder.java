/*
 * Looks up a PoojaItem by its id string and returns null for an id that is not in the map.
 */
package app.mandir;

public final class ItemFinder {
    public static PoojaItem findById(String str) {
        return PoojaItem.idMap.get(str);
    }
}
