/*
 * Immutable value type whose equality, hash code and text form depend only on isNext, so any two
 * arrows with the same direction compare equal and hash alike.
 */
package app.navigation;

/**
 * Direction of a date-navigation arrow: next when {@code isNext} is true,
 * previous otherwise.
 */
public final class DateArrow {
    public final boolean isNext;

    public DateArrow(boolean isNext) {
        this.isNext = isNext;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateArrow)) {
            return false;
        }
        return isNext == ((DateArrow) o).isNext;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isNext);
    }

    @Override
    public final String toString() {
        return "DateArrow(isNext=" + isNext + ")";
    }
}
