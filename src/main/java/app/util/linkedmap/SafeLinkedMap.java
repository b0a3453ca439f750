/*
 * Keeps entries in a doubly linked chain from head to tail, with a count in size. removeEntry
 * first notifies each live registered listener and then unlinks the entry. equals, hashCode and
 * toString all walk the chain through iterator, so each of them also registers a new iterator in
 * the weak listener map. Lookups scan linearly unless a subclass overrides findEntry.
 */
package app.util.linkedmap;

import java.util.Iterator;
import java.util.WeakHashMap;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

/**
 * An ordered associative container whose iterators stay valid when entries are removed;
 * the iterators are held weakly and told about each removal
 * @param <K> the type of keys maintained by this map
 * @param <V> the type of mapped values
 */
public class SafeLinkedMap<K,V> implements Iterable<LinkedEntry<K, V>> {

	public LinkedEntry<K, V> head;
	public LinkedEntry<K, V> tail;
	public final WeakHashMap<EntryRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
	public int size = 0;

	public LinkedEntry<K, V> findEntry(Object k){
		// Linear scan using the stored key's equals; a null or absent key walks the whole chain
		// and returns null.
		var entry = head;
		while (entry != null && !entry.key.equals(k)) entry = entry.next;
		return entry;
	}

	public V removeEntry(Object k){
		var entry = findEntry(k);
		if (entry == null) return null;
		size--;
		// Listeners run before any link changes, so they can still read the removed entry's prev
		// and next to reposition themselves. WeakHashMap drops iterators no longer referenced
		// elsewhere.
		if (!iterators.isEmpty()){
			var iterator = iterators.keySet().iterator();
			while (iterator.hasNext()){
				iterator.next().onEntryRemoved(entry);
			}
		}

		// Unlinks from both sides; a missing neighbour means the entry was an end, so head or tail
		// moves instead. For example, removing B from A, B, C sets A.next to C and C.prev to A.
		var prev = entry.prev;
		if (prev != null) prev.next = entry.next;
		else head = entry.next;

		var next = entry.next;
		if (next != null) next.prev = prev;
		else tail = prev;

		// Clearing the links detaches the entry, so a caller still holding it cannot walk back
		// into the map.
		entry.next = entry.prev = null;
		return entry.value;
	}

	@Contract(pure = true, value = "null -> false")
	@Override
	public final boolean equals(@Nullable Object o) {
		if (o == this) return true;
		if (!(o instanceof SafeLinkedMap<?,?> that)) return false;
		// Unequal sizes end the check early; otherwise entries are compared pairwise in order, so
		// the same pairs in different orders are not equal.
		if (size != that.size) return false;
		var it1 = iterator();
		var it2 = that.iterator();
		while (it1.hasNext() && it2.hasNext()){
			var entry1 = it1.next();
			var entry2 = it2.next();
			if ((entry1 == null && entry2 != null) || (entry1 != null && !entry1.equals(entry2))) return false;
		}
		return !it1.hasNext() && !it2.hasNext();
	}

	@Contract(pure = true)
	@Override
	public final int hashCode() {
		// Sums entry hashes, so order does not affect the result: entries hashing to 5 and 7 give
		// 12 either way. int overflow wraps.
		int h = 0;
		var it = iterator();
		while (it.hasNext()) {
			final var entry = it.next();
			h += entry.hashCode();
		}
		return h;
	}

	@Contract(mutates = "this")
	@Override
	public final Iterator<LinkedEntry<K, V>> iterator() {
		// direction 0 walks from head towards tail
		final var iterator = new DirectionalEntryIterator<>(head, tail, 0);
		// Registered as a weak key so that later removals notify it for as long as it is
		// referenced elsewhere.
		iterators.put(iterator, false);
		return iterator;
	}

	@Contract(pure = true)
	@Override
	public final String toString(){
		var sb = new StringBuilder("[");
		var iterator = iterator();
		while (iterator.hasNext()){
			sb.append(iterator.next().toString());
			if (iterator.hasNext()) sb.append(", ");
		}
		return sb.append("]").toString();
	}
}
