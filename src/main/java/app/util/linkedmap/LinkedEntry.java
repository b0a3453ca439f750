/*
 * Immutable key-value node of a doubly linked list, whose next and prev links are its only mutable
 * state and are set by the owning map. Equality and hashing use only key and value, never the
 * links, so two entries in different maps or positions can be equal.
 */
package app.util.linkedmap;

import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkedEntry<TKey, TValue> implements Map.Entry<TKey, TValue> {
    @Contract(pure = true)
    public LinkedEntry(final TKey key, final TValue value) {
        this.key = key;
        this.value = value;
    }

    @NotNull
    public final TKey key;
    @NotNull
    public final TValue value;
    public LinkedEntry<TKey, TValue> next, prev;

    @Contract(pure = true, value = "null -> false")
    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntry<?, ?> that)) {
            return false;
        }
		// Both calls dereference key and value, so equals and hashCode rely on them being
		// non-null; a null key or value throws NullPointerException here.
		return key.equals(that.key) && value.equals(that.value);
	}

    @Contract(pure = true)
    @Override
    public final TKey getKey() {
        return key;
    }

    @Contract(pure = true)
    @Override
    public final TValue getValue() {
        return value;
    }

    @Contract(pure = true)
    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the formula Map.Entry defines; for example, key hash 6
        // and value hash 3 give 5.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final TValue setValue(final TValue value) {
        // Values are final, so replacement is refused for every argument, including one equal to
        // the current value.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Contract(pure = true)
    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
