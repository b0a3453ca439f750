/*
 * Stateless key: any two ConstantKey instances are equal, and all share one hash code.
 */
package app.markdown;

public final class ConstantKey {

    @Override
    public final boolean equals(Object other) {

        return this == other || other != null && ConstantKey.class == other.getClass();

    }

    @Override
    public final int hashCode() {

        return Boolean.hashCode(false);

    }
}
