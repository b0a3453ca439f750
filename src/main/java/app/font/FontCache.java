/*
 * Keeps named FontTable entries and loads each one's data on its first lookup.
 */
package app.font;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import app.fontdata.FontTable;

public final class FontCache {

    public HashMap entries;
    public int entryCount;

    public Set orderedKeys;

    /**
     * Synchronized so concurrent lookups never run load on one entry at the same time; an unknown
     * key returns null.
     */
    public final synchronized FontTable lookupEntry(String key) throws IOException {
        FontTable entry = (FontTable) this.entries.get(key);
        // Loads the entry's data on first access.
        if (entry != null && !entry.loaded) {
            entry.load(this);
        }
        return entry;
    }
}
