/*
 * Immutable pair of session numbers with value equality. Two instances are equal when both
 * sessionNumber and sessionOfTheDay match, and toString lists both fields.
 */
package app.lifecycle;

public final class SessionCounts {
    public final int sessionNumber;
    public final int sessionOfTheDay;

    public SessionCounts(int n, int n2) {
        this.sessionNumber = n;
        this.sessionOfTheDay = n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionCounts)) {
            return false;
        }
        SessionCounts sessionCounts = (SessionCounts)object;
        if (this.sessionNumber != sessionCounts.sessionNumber) {
            return false;
        }
        return this.sessionOfTheDay == sessionCounts.sessionOfTheDay;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this equals 31 * sessionNumber +
        // sessionOfTheDay; for example, (2, 1) hashes to 63.
        return Integer.hashCode(this.sessionOfTheDay) + Integer.hashCode(this.sessionNumber) * 31;
    }

    @Override
    public final String toString() {
        return "SessionCounts(sessionNumber=" + this.sessionNumber + ", sessionOfTheDay=" + this.sessionOfTheDay + ")";
    }
}
