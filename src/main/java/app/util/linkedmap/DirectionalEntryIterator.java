/*
 * Walks linked entries from a start entry up to an inclusive end entry, stepping along next or
 * prev links. It is also a removal listener, so unlinking an entry mid-walk adjusts both the
 * cursor and the end instead of leaving either on a detached node. next hands out the cursor and
 * advances it, stopping once the end has been returned.
 */
package app.util.linkedmap;

import java.util.Iterator;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

// Direction 0 follows the next links; any other value follows the prev links.
public final class DirectionalEntryIterator<K,V> extends EntryRemovalListener<K,V> implements Iterator<LinkedEntry<K,V>> {
	public final int direction;
	/**
	 * Inclusive last entry to visit; when null, the walk stops after the following call to next.
	 */
	public LinkedEntry<K, V> expectedEnd;
	public LinkedEntry<K, V> nextEntry;

	@Contract(pure = true)
	public DirectionalEntryIterator(@Nullable LinkedEntry<K,V> initialEntry, @Nullable LinkedEntry<K,V> expectedEnd, int direction){
		this.direction = direction;
		this.expectedEnd = expectedEnd;
		nextEntry = initialEntry;
	}

	@Contract(mutates = "this")
	@Override
	public final void onEntryRemoved(LinkedEntry<K,V> removedEntry) {
		// If the removed entry is both the cursor and the end, nothing remains to visit, so both
		// become null before the checks below.
		if (expectedEnd == removedEntry && removedEntry == nextEntry){
			expectedEnd = nextEntry = null;
		}
		// A removed end is replaced by its neighbour back towards the start. For example, walking
		// A, B, C forward with the cursor on B, removing C makes B the end, so B is still returned
		// and then the walk stops. This reads links before the map unlinks the entry.
		if (expectedEnd == removedEntry){
			expectedEnd = switch (direction){
				case 0 -> expectedEnd.prev;
				default -> expectedEnd.next;
			};
		}
		if (nextEntry == removedEntry){
			// A removed cursor moves one step onward, or becomes null if it was the end. With A,
			// B, C and the cursor on B, removing B moves the cursor to C.
			nextEntry = nextEntry == expectedEnd || expectedEnd == null ? null : nextInDirection(nextEntry);
		}
	}
	@Contract(pure = true)
	public final LinkedEntry<K,V> nextInDirection(LinkedEntry<K,V> nextEntry) {
		return switch (direction){
			case 0  -> nextEntry.next;
			default -> nextEntry.prev;
		};
	}
	@Contract(pure = true)
	@Override
	public final boolean hasNext() {
		return nextEntry != null;
	}

	@Contract(mutates = "this")
	@Override
	public final LinkedEntry<K, V> next() {
		var current = nextEntry;
		nextEntry = current == expectedEnd || expectedEnd == null ? null : nextInDirection(current);
		return current;
	}
}
