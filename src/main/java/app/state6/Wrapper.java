/*
 * Immutable holder that accepts only a Serializable but exposes it as Object.
 */
package app.state6;

import java.io.Serializable;

public final class Wrapper {
    public final Object value;

    public Wrapper(Serializable value) {
        this.value = value;
    }
}
