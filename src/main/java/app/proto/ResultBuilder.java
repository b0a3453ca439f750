/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class ResultBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ResultBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
