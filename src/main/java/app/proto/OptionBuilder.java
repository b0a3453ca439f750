package app.proto;

public final class OptionBuilder extends com.google.protobuf.v_2 {
    public OptionBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
