/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class StatusBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public StatusBuilder2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
