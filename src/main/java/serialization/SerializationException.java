/*
 * Extends IllegalArgumentException, so handlers for that type or for RuntimeException also catch
 * it; both constructors pass straight to the parent.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) { super(message); }

    public SerializationException(String message, Throwable cause) { super(message, cause); }
}
