/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class ErrorBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ErrorBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
