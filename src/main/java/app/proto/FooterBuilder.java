/*
 * Builder that only hands the given message to the superclass constructor.
 */
package app.proto;

public final class FooterBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public FooterBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
