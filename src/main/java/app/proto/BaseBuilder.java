/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class BaseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public BaseBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
