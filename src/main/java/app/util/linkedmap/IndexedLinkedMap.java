/*
 * Linked map answering key lookups from a HashMap index instead of a linear scan.
 */
package app.util.linkedmap;

import java.util.HashMap;

public final class IndexedLinkedMap<K,V> extends SafeLinkedMap<K,V> {
    public final HashMap<Object, LinkedEntry<K,V>> indexByKey = new HashMap<>();

    @Override
    public final LinkedEntry<K,V> findEntry(Object k) {
        return indexByKey.get(k);
    }

    @Override
    public final V removeEntry(Object k) {
        // The inherited removal locates the entry through the overridden findEntry, so the key is
        // dropped from the index only afterwards.
        final var res = super.removeEntry(k);
        indexByKey.remove(k);
        return res;
    }
}
