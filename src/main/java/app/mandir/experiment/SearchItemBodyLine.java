/*
 * Value pairing a body line index with the start index of a query substring in that line. Two
 * instances are equal only when both indexes match.
 */
package app.mandir.experiment;

public final class SearchItemBodyLine {
    public final int indexBodyLine;
    public final int indexStartOfQuerySubString;

    public SearchItemBodyLine(int indexBodyLine, int indexStartOfQuerySubString) {
        this.indexBodyLine = indexBodyLine;
        this.indexStartOfQuerySubString = indexStartOfQuerySubString;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchItemBodyLine)) {
            return false;
        }
        SearchItemBodyLine other = (SearchItemBodyLine) o;
        if (indexBodyLine != other.indexBodyLine) {
            return false;
        }
        return indexStartOfQuerySubString == other.indexStartOfQuerySubString;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 × indexBodyLine +
        // indexStartOfQuerySubString. For example, (2, 5) gives 67.
        int result = Integer.hashCode(indexBodyLine) * 31;
        return Integer.hashCode(indexStartOfQuerySubString) + result;
    }

    @Override
    public final String toString() {
        return "SearchItemBodyLine(indexBodyLine=" + indexBodyLine + ", indexStartOfQuerySubString=" + indexStartOfQuerySubString + ")";
    }
}
