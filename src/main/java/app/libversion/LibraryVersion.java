/*
 * Immutable pair of a library name and a version string with value equality, hashing and a
 * readable text form; the constructor rejects a null version and stores the name as given.
 */
package app.libversion;

public final class LibraryVersion {
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            return (this.libraryName.equals(other.libraryName) && this.version.equals(other.version));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Mixes the name and then the version by multiply-xor with 1000003, and stays consistent
        // with equals, which compares the same two fields.
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

    public final String libraryName;
    public final String version;
}
