/*
 * Walks a SafeLinkedMap from its head, re-reading the current entry's next link on every step
 * rather than fixing an end in advance. Any entry linked after the current one by the time next is
 * called is therefore reached. Removing the current entry steps it back to its predecessor, or to
 * the start state when there is none, so the following next call returns the successor or the new
 * head.
 */
package app.util.linkedmap;

import java.util.Iterator;

import org.jetbrains.annotations.Contract;

public final class ForwardEntryIterator<K,V> extends EntryRemovalListener<K,V> implements Iterator<LinkedEntry<K,V>> {
	public final SafeLinkedMap<K, V> map;
	public LinkedEntry<K, V> current;
	public boolean atStart;

	@Contract(pure = true)
	public ForwardEntryIterator(SafeLinkedMap<K, V> map){
		this.map = map;
		atStart = true;
	}

	@Contract(mutates = "this")
	@Override
	public final void onEntryRemoved(LinkedEntry<K,V> removedEntry){
		if (removedEntry == current) {
			atStart = (current = current.prev) == null;
		}
	}

	@Contract(pure = true)
	@Override
	public final boolean hasNext(){
		// Before the first call, or after the first entry was removed, this tests the map's head;
		// otherwise it tests the current entry's successor.
		return atStart ?
				map.head != null :
				current != null && current.next != null;
	}
	@Contract(mutates = "this")
	@Override
	public final LinkedEntry<K, V> next(){
		if (atStart){
			atStart = false;
			current = map.head;
		} else current = current != null ? current.next : null;
		return current;
	}
}
