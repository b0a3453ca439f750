/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class OptionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public OptionBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
