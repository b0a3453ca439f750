/*
 * Base type for decoded SCTE-35 splice commands stored as metadata entries. toString names the
 * runtime class, e.g. "SCTE-35 splice command: type=SpliceNullCommand".
 */
package scte35;

import metadata.MetadataEntry;

public abstract class SpliceCommand implements MetadataEntry {
    @Override // java.lang.Object
    public String toString() {
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
