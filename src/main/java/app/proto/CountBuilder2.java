/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class CountBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public CountBuilder2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
