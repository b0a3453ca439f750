/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class HeaderBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public HeaderBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
