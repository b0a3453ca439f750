/*
 * Turns sets of library versions into space-separated "name/version" text, fixing one such text at
 * construction. describe appends the entries currently held in the holder's shared set to that
 * text. The shared set is read only inside blocks synchronized on the set itself.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSummary {
    public final String versions;
    public final DelegatingHolder holder;

    public VersionSummary(Set<LibraryVersion> versions, DelegatingHolder holder) {
        this.versions = formatVersions(versions);
        this.holder = holder;
    }

    /**
     * Example: a set holding a/1 and b/2 gives "a/1 b/2" in the set's iteration order; the space
     * goes only between entries, and an empty set yields an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iter = versions.iterator();
        while (iter.hasNext()) {
            LibraryVersion libraryVersion = iter.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public final String describe() {
        String str = this.versions;
        Set<LibraryVersion> current;
        synchronized ((HashSet) holder.libraryVersions) {
            current = Collections.unmodifiableSet(
                    new HashSet<LibraryVersion>((HashSet) holder.libraryVersions));
        }
        // With nothing held, only the construction-time text is returned, so no trailing space is
        // added.
        if (current.isEmpty()) {
            return str;
        } else {
            Set<LibraryVersion> snapshot;
            synchronized ((HashSet) holder.libraryVersions) {
                snapshot = current;
            }
            // The copy was taken under the lock, so the printed entries match what the
            // emptiness check saw.
            return str + ' ' + formatVersions(snapshot);
        }
    }
}
