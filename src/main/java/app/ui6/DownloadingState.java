/*
 * A download state without fields. Every DownloadingState instance is equal to every other, hashes
 * to 0 and prints as Downloading(progress=0).
 */
package app.ui6;

public final class DownloadingState extends EmptyBase {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=0)";
    }
}
