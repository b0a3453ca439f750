package app.util.linkedmap;

// Notified by the map before an entry is unlinked.
public abstract class EntryRemovalListener<K,V> {
	/**
	 * Called while the entry's next and prev links are still intact.
	 */
	public abstract void onEntryRemoved(LinkedEntry<K,V> entry);
}
